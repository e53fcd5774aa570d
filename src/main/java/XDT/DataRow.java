package XDT;

/**
 * One row of a DataTable: its state (0 original, 1 inserted, 2 deleted, 3 updated), its
 * properties and one value per column.
 */
public final class DataRow
    implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * The row state code, not an XDT type code.
     */
    public int type;
    public Property[] properties;
    public DataValue[] values;

    public DataRow() { }

    public DataRow(int type, Property[] properties, DataValue[] values) {
        this.type = type;
        this.properties = properties;
        this.values = values;
    }

} // DataRow
