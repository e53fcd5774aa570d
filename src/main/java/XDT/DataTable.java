package XDT;

/**
 * A table of rows, with its column metadata and properties.
 */
public final class DataTable
    implements org.omg.CORBA.portable.IDLEntity
{
    public Property[] properties;
    public DataColumn[] columns;
    /**
     * Each row's values line up with columns by position.
     */
    public DataRow[] rows;

    public DataTable() { }

    public DataTable(Property[] properties, DataColumn[] columns, DataRow[] rows) {
        this.properties = properties;
        this.columns = columns;
        this.rows = rows;
    }

} // DataTable
