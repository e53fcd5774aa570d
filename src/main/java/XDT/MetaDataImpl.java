package XDT;

import com.sybase.djc.Component;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * ResultSetMetaData over the DataColumn array of a DataTable. Column numbers are 1-based.
 */
abstract public class
    MetaDataImpl implements ResultSetMetaData
{
    /**
     * The class is abstract, so instances come from this Component. getInstance then binds each
     * one to its columns.
     */
    public static final Component
	component = new Component(MetaDataImpl.class);

    public static MetaDataImpl
    getInstance(DataColumn[] columns)
    {
	// init must run before the instance is returned, since every getter reads _columns.
	MetaDataImpl md = (MetaDataImpl) component.getInstance();
	md.init(columns);
	return md;
    }

    private DataColumn[] _columns;

    protected void
    init(DataColumn[] columns)
    {
	_columns = columns;
    }

    protected DataColumn
    getColumn(int column)
	throws SQLException
    {
	// With three columns, indexes 1 to 3 are valid. Both 0 and 4 throw, and the message carries
	// the bad index.
	if (column < 1 || column > _columns.length)
	    throw new SQLException("column index = " + column);
	return _columns[column - 1];
    }

    private boolean
    hasFlag(int column, short flag)
	throws SQLException
    {
	// Flags are tested bitwise, so one column can carry several FLAG_ bits.
	return (getColumn(column).flags & flag) != 0;
    }

    public int
    getColumnCount()
	throws SQLException
    {
	return _columns.length;
    }

    public boolean
    isAutoIncrement(int column)
	throws SQLException
    {
	return hasFlag(column, FLAG_AUTO_INCREMENT.value);
    }

    public boolean
    isCaseSensitive(int column)
	throws SQLException
    {
	return hasFlag(column, FLAG_CASE_SENSITIVE.value);
    }

    public boolean
    isSearchable(int column)
	throws SQLException
    {
	return hasFlag(column, FLAG_SEARCHABLE.value);
    }

    public boolean
    isCurrency(int column)
	throws SQLException
    {
	return hasFlag(column, FLAG_CURRENCY.value);
    }

    /**
     * The NULLABLE_ codes are the JDBC columnNoNulls, columnNullable and columnNullableUnknown
     * values.
     */
    public int
    isNullable(int column)
	throws SQLException
    {
	return getColumn(column).isNullable;
    }

    public boolean
    isSigned(int column)
	throws SQLException
    {
	// A column with no flags reports signed.
	return !hasFlag(column, FLAG_UNSIGNED.value);
    }

    public int
    getColumnDisplaySize(int column)
	throws SQLException
    {
	return getColumn(column).displaySize;
    }

    /**
     * The label, or the name when there is no label.
     */
    public String
    getColumnLabel(int column)
	throws SQLException
    {
	DataColumn dc = getColumn(column);
	// An empty label also falls back to the name.
	if (dc.label == null || dc.label.length() == 0)
	    return dc.name;
	return dc.label;
    }

    public String
    getColumnName(int column)
	throws SQLException
    {
	return getColumn(column).name;
    }

    public String
    getSchemaName(int column)
	throws SQLException
    {
	// The call only validates the index. Schema, table and catalog names are not carried, so "" is
	// returned.
	getColumn(column);
	return "";
    }

    public int
    getPrecision(int column)
	throws SQLException
    {
	return getColumn(column).precision;
    }

    public int
    getScale(int column)
	throws SQLException
    {
	return getColumn(column).scale;
    }

    public String
    getTableName(int column)
	throws SQLException
    {
	getColumn(column);
	return "";
    }

    public String
    getCatalogName(int column)
	throws SQLException
    {
	getColumn(column);
	return "";
    }

    public int
    getColumnType(int column)
	throws SQLException
    {
	return getColumn(column).sqlType;
    }

    /**
     * The JDBC name of the column's java.sql.Types code, such as VARCHAR.
     */
    public String
    getColumnTypeName(int column)
	throws SQLException
    {
	int sqlType = getColumn(column).sqlType;
	try
	{
	    // JDBCType.valueOf throws IllegalArgumentException for a code it does not define, which is
	    // reported as OTHER.
	    return java.sql.JDBCType.valueOf(sqlType).getName();
	}
	catch (IllegalArgumentException ex)
	{
	    return "OTHER";
	}
    }

    public boolean
    isReadOnly(int column)
	throws SQLException
    {
	// isReadOnly and isWritable test different codes, so a code equal to neither gives false from
	// both.
	return getColumn(column).isWritable == WRITABLE_NO.value;
    }

    public boolean
    isWritable(int column)
	throws SQLException
    {
	return getColumn(column).isWritable == WRITABLE_YES.value;
    }

    public boolean
    isDefinitelyWritable(int column)
	throws SQLException
    {
	// The index is still checked before the constant answer.
	getColumn(column);
	return false;
    }

    /**
     * The class of the objects RowSetImpl.getObject returns for the column's XDT type.
     */
    public String
    getColumnClassName(int column)
	throws SQLException
    {
	// Uses the same codes as ConvertXDT.getObject. A code not listed reports java.lang.Object.
	switch (getColumn(column).type)
	{
	case 1001: return "[B";
	case 1002: return "java.lang.String";
	case 1003: return "java.lang.Boolean";
	case 1004: return "java.lang.Float";
	case 1005: return "java.lang.Double";
	case 1006: return "java.lang.Byte";
	case 1007: return "java.lang.Short";
	case 1008: return "java.lang.Integer";
	case 1009: return "java.lang.Long";
	case 1010: return "java.math.BigDecimal";
	case 1011: return "java.math.BigInteger";
	case 1012: return "java.sql.Date";
	case 1013: return "java.sql.Time";
	case 1014: return "java.sql.Timestamp";
	default: return "java.lang.Object";
	}
    }
}
