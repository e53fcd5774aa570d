/*
 * Defines the short constant 64, the highest single bit among these FLAG constants, so it combines
 * with the others.
 */
package XDT;

public interface FLAG_UNIQUE
{
    public static final short value = (short)64;

}
