/*
 * Defines the short constant 16, a single bit distinct from the other FLAG values, so it can be
 * masked.
 */
package XDT;

public interface FLAG_UNSIGNED
{
    public static final short value = (short)16;

}
