/*
 * Defines the short constant 4, a single bit distinct from the other FLAG constants, so it can be
 * ORed with them.
 */
package XDT;

public interface FLAG_CURRENCY
{
    public static final short value = (short)4;

}
