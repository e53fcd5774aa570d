/*
 * Short constant 2, which RowSetUtil assigns when a column is reported as neither no-nulls nor
 * nullable.
 */
package XDT;

public interface NULLABLE_UNKNOWN
{
    public static final short value = 2;
}
