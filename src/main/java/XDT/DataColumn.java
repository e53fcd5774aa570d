package XDT;

/**
 * Metadata of one DataTable column: type is an XDT type code, sqlType the java.sql.Types
 * code, flags the FLAG_ bits, isNullable and isWritable the NULLABLE_ and WRITABLE_ codes.
 */
public final class DataColumn
    implements org.omg.CORBA.portable.IDLEntity
{
    public String name;
    public String label;
    public short type;
    public short flags;
    public short displaySize;
    /**
     * Passed through unchanged by MetaDataImpl.isNullable.
     */
    public short isNullable;
    public short isWritable;
    public short precision;
    public short scale;
    public int maxLength;
    /**
     * Returned by getColumnType. The XDT type above drives getColumnClassName instead.
     */
    public int sqlType;
    public Property[] properties;

    public DataColumn() { }

    public DataColumn(String name, String label, short type, short flags, short displaySize, short isNullable, short isWritable, short precision, short scale, int maxLength, int sqlType, Property[] properties) {
        this.name = name;
        this.label = label;
        this.type = type;
        this.flags = flags;
        this.displaySize = displaySize;
        this.isNullable = isNullable;
        this.isWritable = isWritable;
        this.precision = precision;
        this.scale = scale;
        this.maxLength = maxLength;
        this.sqlType = sqlType;
        this.properties = properties;
    }

} // DataColumn
