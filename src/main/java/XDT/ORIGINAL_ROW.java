/*
 * Declares the short constant ORIGINAL_ROW.value, equal to 0, as an interface field.
 */
package XDT;

public interface ORIGINAL_ROW
{
    public static final short value = 0;
}
