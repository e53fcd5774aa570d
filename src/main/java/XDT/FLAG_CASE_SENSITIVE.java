/*
 * Defines the short constant 2, one bit distinct from the other FLAG values, so the flags can be
 * combined.
 */
package XDT;

public interface FLAG_CASE_SENSITIVE
{
    public static final short value = (short)2;

}
