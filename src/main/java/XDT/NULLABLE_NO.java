/*
 * Short constant 0, which RowSetUtil uses for columns that allow no nulls and for columns that are
 * not writable.
 */
package XDT;

public interface NULLABLE_NO
{
    public static final short value = 0;
}
