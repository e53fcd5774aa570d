/*
 * Defines the short constant 8, one bit that does not overlap any other FLAG value, so it can be
 * combined with them.
 */
package XDT;

public interface FLAG_SEARCHABLE
{
    public static final short value = (short)8;

}
