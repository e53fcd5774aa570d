/*
 * Defines the short constant 32, a single bit distinct from the other FLAG constants, so it can be
 * combined with them.
 */
package XDT;

public interface FLAG_CHAR_AS_STRING
{
    public static final short value = (short)32;

}
