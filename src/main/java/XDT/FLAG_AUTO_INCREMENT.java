/*
 * Defines the short constant 1, a single bit, so it can be tested with a mask alongside the other
 * FLAG constants.
 */
package XDT;

public interface FLAG_AUTO_INCREMENT
{
    public static final short value = (short)1;

}
