/*
 * Short constant 1, which RowSetUtil uses both for nullable columns and for writable ones.
 */
package XDT;

public interface NULLABLE_YES
{
    public static final short value = 1;
}
