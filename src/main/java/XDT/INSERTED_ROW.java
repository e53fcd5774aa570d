/*
 * Defines the short constant 1 in its own interface. It has the same value as FLAG_AUTO_INCREMENT,
 * so the two cannot be told apart by value alone.
 */
package XDT;

public interface INSERTED_ROW
{
    public static final short value = (short)1;

}
