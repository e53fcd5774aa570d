/*
 * Turns any JDBC ResultSet into a DataTable. A RowSetImpl is used directly. Any other result set
 * is first copied into a fresh RowSetImpl, column metadata first and then every row, and that
 * instance's getDataTable supplies the result.
 */
package XDT;

public abstract class RowSetUtil
{
    /**
     * One shared zero-length array is given to every copied column; being empty, it has no
     * elements to change.
     */
    private static final Property[] NO_PROPERTIES = new Property[0];

    public static DataTable getDataTable (java.sql.ResultSet rs)
    {
        try
        {
            RowSetImpl rsi;
            if (rs instanceof RowSetImpl)
            {
                rsi = (RowSetImpl) rs;
            }
            else
            {
                rsi = RowSetImpl.getInstance();
                copy(rs, rsi);
            }
            return rsi.getDataTable();
        }
        catch (java.sql.SQLException ex)
        {
            // SQL failures reach CORBA callers as DATA_CONVERSION, carrying the cause from
            // ExceptionUtil.causedBy.
            throw new org.omg.CORBA.DATA_CONVERSION(com.sybase.djc.util.ExceptionUtil.causedBy(ex));
        }
    }

    private static void copy (java.sql.ResultSet from, RowSetImpl to) throws java.sql.SQLException
    {
        java.sql.ResultSetMetaData md = from.getMetaData();
        int nc = md.getColumnCount();
        DataColumn[] columns = new DataColumn[nc];
        // JDBC column indexes start at 1, so the loop runs from 1 through the column count
        // inclusive.
        for (int index = 1; index <= nc; index ++)
        {
            DataColumn column = new DataColumn();
            column.name = md.getColumnName(index);
            column.label = md.getColumnLabel(index);
            column.displaySize = (short) md.getColumnDisplaySize(index);
            int flags = 0;
            // Packs metadata booleans into bits, where 0x10 marks an unsigned column; an
            // auto-increment, searchable, signed column gets 0x01 | 0x08 = 0x09.
            if (md.isAutoIncrement(index)) flags |= 0x01;
            if (md.isCaseSensitive(index)) flags |= 0x02;
            if (md.isCurrency(index)) flags |= 0x04;
            if (md.isSearchable(index)) flags |= 0x08;
            if (!md.isSigned(index)) flags |= 0x10;
            column.flags = (short) flags;
            int nulls = md.isNullable(index);
            if (nulls == java.sql.ResultSetMetaData.columnNoNulls)
            {
                column.isNullable = NULLABLE_NO.value;
            }
            else if (nulls == java.sql.ResultSetMetaData.columnNullable)
            {
                column.isNullable = NULLABLE_YES.value;
            }
            else
            {
                column.isNullable = NULLABLE_UNKNOWN.value;
            }
            // Writability reuses the nullable constants: 1 for writable, 0 otherwise.
            if (md.isWritable(index))
            {
                column.isWritable = NULLABLE_YES.value;
            }
            else
            {
                column.isWritable = NULLABLE_NO.value;
            }
            column.precision = (short) md.getPrecision(index);
            column.scale = (short) md.getScale(index);
            column.sqlType = md.getColumnType(index);
            // The target row set maps the SQL type code to its own column type.
            column.type = to.getColumnType(column.sqlType);
            column.properties = NO_PROPERTIES;
            to.setColumnMetaData(index, column);
        }

        // Rows are copied through the insert row only after every column's metadata has been set,
        // and each value is passed on as getObject returns it.
        to.moveToInsertRow();
        while (from.next())
        {
            for (int index = 1; index <= nc; index ++)
            {
                Object value = from.getObject(index);
                to.updateObject(index, value);
            }
            to.insertRow();
        }
        // Returns from the insert row and places the cursor before the first copied row.
        to.moveToCurrentRow();
        to.beforeFirst();
    }
}
