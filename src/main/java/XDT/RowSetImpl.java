/*
 * Implements a RowSet over an in-memory list of DataRow objects, whose cells are DataValue objects
 * tagged by a type discriminator. Instances come from the static component through getInstance,
 * which can be seeded with a DataTable; init copies that table's rows and columns into lists on
 * first use. A single cursor index moves over the list, with -1 before the first row, the row
 * count after the last, and -2 on a separate insert row kept as its own list of cells. Getters
 * read the current cell's discriminator and convert the value. Updates write into that same
 * DataValue and clear the cached DataTable, which getDataTable later rebuilds from the lists and
 * column settings through getColumnList.
 */
package XDT;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.util.Base16Binary;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

import javax.sql.RowSet;

abstract public class
    RowSetImpl implements RowSet
{
    /**
     * Both getInstance methods cast what this returns to RowSetImpl.
     */
    public static final Component
	component = new Component(RowSetImpl.class);

    public static RowSetImpl
    getInstance()
    {
	RowSetImpl rs = (RowSetImpl) component.getInstance();
	// With no DataTable, init leaves the row list null; insertRow creates it when the first row is
	// added.
	rs.init();
	return rs;
    }

    public static RowSetImpl
    getInstance(DataTable dt)
    {
	RowSetImpl rs = (RowSetImpl) component.getInstance();
	// The table must be set before init, because init copies from it only while the row list is
	// still null.
	rs._dataTable = dt;
	rs.init();
	return rs;
    }

    /**
     * Passed by the getters that take no calendar; the index-based date, time and timestamp
     * getters never read their calendar argument.
     */
    private static final Calendar
	GREGORIAN_CALENDAR = GregorianCalendar.getInstance();

    private static final Property[]
	NO_PROPERTIES = new Property [0];

    /**
     * Cursor positions outside the row range; the position after the last row is not a constant
     * but the row count itself.
     */
    private static final int
	BEFORE_FIRST_ROW = -1,
	INSERT_ROW_INDEX = -2;

    private int _rowIndex = BEFORE_FIRST_ROW;
    /**
     * Position saved by moveToInsertRow and restored by moveToCurrentRow.
     */
    private int _saveIndex;

    /**
     * Either the source table copied by init or the table built by getDataTable; each write sets
     * it to null so the next getDataTable rebuilds it.
     */
    private DataTable _dataTable;
    /**
     * Rows the cursor indexes, 0-based; null until init copies a table or insertRow adds the first
     * row.
     */
    private ArrayList _rowList;
    /**
     * Cells of the insert row, 0-based by column; getDataValue fills missing cells up to the index
     * asked for.
     */
    private ArrayList _insertRow;
    /**
     * Per-column names, 0-based, set by setColumnName and read by findColumn and getColumnList.
     */
    private ArrayList _columnNameList;
    private ArrayList _columnTypeList;
    /**
     * Per-column DataColumn objects, filled by init from the table or by setColumnMetaData.
     */
    private ArrayList _columnMetaData;
    /**
     * Zero lets getColumnList work out the count from the rows or the column lists.
     */
    private int _columnCount;
    /**
     * Set by each read through getReadableDataValue.
     */
    private boolean _wasNull = false;

    public int
    getRowCount()
    {
	// Includes rows marked deleted, since deleteRow only changes a row's type.
	return _rowList.size();
    }

    public DataTable
    getDataTable()
    {
	try
	{
	    // Rebuilt only when no table is cached; getWritableDataValue clears it on every write.
	    if (_dataTable == null)
	    {
		init();
		_dataTable = new DataTable();
		// With no row list the table gets an empty row array rather than null.
		if (_rowList == null)
		    _dataTable.rows = new DataRow [0];
		else
		    _dataTable.rows = (DataRow[])(DataRow[])_rowList.toArray(
			new DataRow [_rowList.size()]);
		// getColumnList throws SQLException when a column's name or type cannot be found; that is
		// rethrown below as SystemException.
		_dataTable.columns = getColumnList();
		_dataTable.properties = NO_PROPERTIES;
	    }
	    return _dataTable;
	}
	catch (SQLException ex)
	{
	    throw new SystemException(ex);
	}
    }

    public void
    setColumnCount(int count)
	throws SQLException
    {
	_columnCount = count;
    }

    public void
    setColumnMetaData(int index, DataColumn column)
	throws SQLException
    {
	// Indexes are 1-based; the value is stored at index - 1, and setItem pads the list with nulls
	// up to it.
	if (index < 1)
	    throw new SQLException("column index = " + index);
	if (_columnMetaData == null)
	    _columnMetaData = new ArrayList();
	setItem(_columnMetaData, index - 1, column);
    }

    public void
    setColumnName(int index, String name)
	throws SQLException
    {
	if (index < 1)
	    throw new SQLException("column index = " + index);
	if (_columnNameList == null)
	    _columnNameList = new ArrayList();
	setItem(_columnNameList, index - 1, name);
    }

    public void
    setColumnType(int index, int type)
	throws SQLException
    {
	if (index < 1)
	    throw new SQLException("column index = " + index);
	if (_columnTypeList == null)
	    _columnTypeList = new ArrayList();
	// getColumnList takes a value from 1001 to 1019 as an XDT code and any other value as a
	// java.sql.Types code.
	setItem(_columnTypeList, index - 1, new Integer(type));
    }

    public boolean
    absolute(int index)
	throws SQLException
    {
	init();
	disallowInsertRow();
	// A negative index counts back from the end: with 5 rows, -1 becomes 4. With 5 rows, 0, -6 or
	// less land before the first row and 6 or more land after the last.
	if (index < 0)
	    index = _rowList.size() + index;
	else
	    index = index - 1;
	// The cursor is 0-based and a positive index is 1-based, so absolute(1) moves to the first row
	// and absolute(0) to before the first.
	if (index < 0)
	    beforeFirst();
	else if (index >= _rowList.size())
	    afterLast();
	else
	    _rowIndex = index;

	// False when the cursor ended up before the first or after the last row.
	return (_rowIndex >= 0 && _rowIndex < _rowList.size());
    }

    public void
    afterLast()
	throws SQLException
    {
	init();
	// With 5 rows this sets the index to 5; unlike absolute it does not call disallowInsertRow.
	_rowIndex = _rowList.size();
    }

    public void
    beforeFirst()
	throws SQLException
    {
	init();
	_rowIndex = BEFORE_FIRST_ROW;
    }

    public void
    close()
	throws SQLException
    {
    }

    public void
    deleteRow()
	throws SQLException
    {
	// getCurrentRow throws on the insert row and returns null off the row range, in which case
	// nothing changes.
	DataRow row = getCurrentRow();
	if (row != null)
	    row.type = 2; // deleted
    }

    public int
    findColumn(String name)
	throws SQLException
    {
	// Names match with equals, so case counts; the first match wins, so a duplicate name resolves
	// to its lowest index.
	init();
	// Searches the column meta data first...
	if (_columnMetaData != null)
	{
	    int nc = _columnMetaData.size();
	    for (int i = 0; i < nc; ++i)
	    {
		DataColumn column =
		    (DataColumn) _columnMetaData.get(i);
		if (column.name.equals(name))
		    return i + 1;
	    }
	}
	// ...then the names set with setColumnName.
	if (_columnNameList != null)
	{
	    int nc = _columnNameList.size();
	    for (int i = 0; i < nc; ++i)
	    {
		String column = (String) _columnNameList.get(i);
		if (column.equals(name))
		    return i + 1;
	    }
	}
	throw new SQLException("column \"" + name + "\" was not found");
    }

    public boolean
    first()
	throws SQLException
    {
	init();
	disallowInsertRow();
	// An empty list leaves the cursor where it was.
	if (_rowList.size() == 0)
	    return false;
	_rowIndex = 0;
	return true;
    }

    public BigDecimal
    getBigDecimal(String column)
	throws SQLException
    {
	// The scale passed here is never read by getBigDecimal(int, int).
	return getBigDecimal(findColumn(column), 0);
    }

    public BigDecimal
    getBigDecimal(String column, int scale)
	throws SQLException
    {
	return getBigDecimal(findColumn(column), scale);
    }

    public BigDecimal
    getBigDecimal(int index)
	throws SQLException
    {
	return getBigDecimal(index, 0);
    }

    // XDT type codes: 0 null, 1001 binary, 1002 string, 1003 boolean,
    // 1004 float, 1005 double, 1006 byte, 1007 short, 1008 int,
    // 1009 long, 1010 decimal, 1011 integer, 1012 date, 1013 time,
    // 1014 datetime.

    public BigDecimal
    getBigDecimal(int index, int scale)
	throws SQLException
    {
	// getReadableDataValue throws for an unset insert-row cell and records wasNull.
	DataValue dv = getReadableDataValue(index);
	int type = dv.discriminator();
	switch (type)
	{
	case 0:
	    return null;
	case 1002:
	case 1004:
	case 1005:
	case 1006:
	case 1007:
	case 1008:
	case 1009:
	case 1010:
	case 1011:
	    // Goes through getString's text, e.g. a 1008 cell holding 42 gives "42" and then 42, and a
	    // 1005 cell holding 1.0E10 gives "1.0E10", which BigDecimal also parses; text that is not
	    // a number throws NumberFormatException.
	    return new BigDecimal(getString(index));
	default:
	    throw new SQLException("getBigDecimal: " + getString(index) +
			       " (type = " + type + ")");
	}
    }

    public boolean
    getBoolean(String column)
	throws SQLException
    {
	return getBoolean(findColumn(column));
    }

    public boolean
    getBoolean(int index)
	throws SQLException
    {
	DataValue dv = getReadableDataValue(index);
	int type = dv.discriminator();
	switch (type)
	{
	case 0:
	    // SQL null reads as false, with wasNull then true.
	    return false;
	case 1003:
	    return dv.booleanValue();
	case 1008:
	    // Any nonzero integer is true; float, double, decimal and string cells fall to the default
	    // branch and throw.
	    return dv.intValue() != 0;
	case 1009:
	    return dv.longValue() != 0;
	case 1007:
	    return dv.shortValue() != 0;
	case 1006:
	    return dv.byteValue() != 0;
	default:
	    throw new SQLException("getBoolean: " + getString(index) +
			       " (type = " + type + ")");
	}
    }

    public byte
    getByte(String column)
	throws SQLException
    {
	return getByte(findColumn(column));
    }

    public byte
    getByte(int index)
	throws SQLException
    {
	DataValue dv = getReadableDataValue(index);
	int type = dv.discriminator();
	switch (type)
	{
	case 0:
	    // SQL null reads as 0, as in the other primitive getters.
	    return (byte) 0;
	case 1006:
	    return dv.byteValue();
	case 1010:
	    // Decimal, integer and string cells are parsed, so "300" or "1.5" throws
	    // NumberFormatException, while the cast branches narrow silently, e.g. an int 300 becomes
	    // 44.
	    return Byte.parseByte(dv.decimalValue());
	case 1005:
	    return (byte) dv.doubleValue();
	case 1004:
	    return (byte) dv.floatValue();
	case 1008:
	    return (byte) dv.intValue();
	case 1011:
	    return Byte.parseByte(dv.integerValue());
	case 1009:
	    return (byte) dv.longValue();
	case 1007:
	    return (byte) dv.shortValue();
	case 1002:
	    return Byte.parseByte(dv.stringValue());
	default:
	    throw new SQLException("getByte: " + getString(index) +
			       " (type = " + type + ")");
	}
    }

    public byte[] getBytes(String column)
	throws SQLException
    {
	return getBytes(findColumn(column));
    }

    public byte[] getBytes(int index)
	throws SQLException
    {
	DataValue dv = getReadableDataValue(index);
	int type = dv.discriminator();
	switch (type)
	{
	case 0:
	    // SQL null yields null, not an empty array.
	    return null;
	case 1001:
	    return dv.binaryValue();
	default:
	    throw new SQLException("getBytes: " + getString(index) +
			       " (type = " + type + ")");
	}
    }

    public Date
    getDate(String column)
	throws SQLException
    {
	return getDate(findColumn(column), GREGORIAN_CALENDAR);
    }

    public Date
    getDate(String column, Calendar cal)
	throws SQLException
    {
	return getDate(findColumn(column), cal);
    }

    public Date
    getDate(int index)
	throws SQLException
    {
	return getDate(index, GREGORIAN_CALENDAR);
    }

    public Date
    getDate(int index, Calendar cal)
	throws SQLException
    {
	DataValue dv = getReadableDataValue(index);
	int type = dv.discriminator();
	switch (type)
	{
	case 0:
	    return null;
	case 1012:
	    return ConvertXDT.getSqlDate(new DateValue(dv.dateValue(), false));
	case 1014:
	    // Datetime and time cells reuse getTimestamp and getTime and keep their milliseconds in
	    // the Date.
	    return new Date(getTimestamp(index).getTime());
	case 1013:
	    return new Date(getTime(index).getTime());
	case 1002:
	    // Date.valueOf needs yyyy-[m]m-[d]d text and otherwise throws IllegalArgumentException.
	    return Date.valueOf(dv.stringValue());
	default:
	    throw new SQLException("getDate: " + getString(index) +
			       " (type = " + type + ")");
	}
    }

    public double
    getDouble(String column)
	throws SQLException
    {
	return getDouble(findColumn(column));
    }

    public double
    getDouble(int index)
	throws SQLException
    {
	DataValue dv = getReadableDataValue(index);
	int type = dv.discriminator();
	switch (type)
	{
	case 0:
	    return 0.0;
	case 1006:
	    return dv.byteValue();
	case 1007:
	    return dv.shortValue();
	case 1008:
	    return dv.intValue();
	case 1009:
	    return dv.longValue();
	case 1010:
	    // Decimal and integer text is parsed as a double, so digits beyond double precision are
	    // lost.
	    return Double.parseDouble(dv.decimalValue());
	case 1011:
	    return Double.parseDouble(dv.integerValue());
	case 1005:
	    return dv.doubleValue();
	case 1004:
	    return dv.floatValue();
	case 1002:
	    return Double.parseDouble(dv.stringValue());
	default:
	    throw new SQLException("getInt: " + getString(index) +
			       " (type = " + type + ")");
	}
    }

    public int
    getFetchSize()
	throws SQLException
    {
	// Fixed at 500; setFetchSize keeps nothing.
	return FETCH_SIZE;
    }

    private static final int
	FETCH_SIZE = 500;

    public float
    getFloat(String column)
	throws SQLException
    {
	return getFloat(findColumn(column));
    }

    public float
    getFloat(int index)
	throws SQLException
    {
	DataValue dv = getReadableDataValue(index);
	int type = dv.discriminator();
	switch (type)
	{
	case 0:
	    return (float) 0.0;
	case 1006:
	    return (float) dv.byteValue();
	case 1007:
	    return (float) dv.shortValue();
	case 1008:
	    return (float) dv.intValue();
	case 1009:
	    return (float) dv.longValue();
	case 1010:
	    // Decimal and integer text is parsed as a float, so digits beyond float precision are
	    // lost.
	    return Float.parseFloat(dv.decimalValue());
	case 1011:
	    return Float.parseFloat(dv.integerValue());
	case 1005:
	    return (float) dv.doubleValue();
	case 1004:
	    return dv.floatValue();
	case 1002:
	    return Float.parseFloat(dv.stringValue());
	default:
	    throw new SQLException("getInt: " + getString(index) +
			       " (type = " + type + ")");
	}
    }

    public int
    getInt(String column)
	throws SQLException
    {
	return getInt(findColumn(column));
    }

    public int
    getInt(int index)
	throws SQLException
    {
	DataValue dv = getReadableDataValue(index);
	int type = dv.discriminator();
	switch (type)
	{
	case 0:
	    return 0;
	case 1006:
	    return (int) dv.byteValue();
	case 1007:
	    return (int) dv.shortValue();
	case 1008:
	    return dv.intValue();
	case 1009:
	    return (int) dv.longValue();
	case 1010:
	    // Integer.parseInt rejects decimal text with a fraction, e.g. "1.5" throws
	    // NumberFormatException, while a double 1.5 is cast down to 1.
	    return Integer.parseInt(dv.decimalValue());
	case 1011:
	    return Integer.parseInt(dv.integerValue());
	case 1005:
	    return (int) dv.doubleValue();
	case 1004:
	    return (int) dv.floatValue();
	case 1002:
	    return Integer.parseInt(dv.stringValue());
	default:
	    throw new SQLException("getInt: " + getString(index) +
			       " (type = " + type + ")");
	}
    }

    public long
    getLong(String column)
	throws SQLException
    {
	return getLong(findColumn(column));
    }

    public long
    getLong(int index)
	throws SQLException
    {
	DataValue dv = getReadableDataValue(index);
	int type = dv.discriminator();
	switch (type)
	{
	case 0:
	    return 0;
	case 1006:
	    return (long) dv.byteValue();
	case 1007:
	    return (long) dv.shortValue();
	case 1008:
	    return (long) dv.intValue();
	case 1009:
	    return dv.longValue();
	case 1010:
	    // As in getInt, parsed branches throw on a fraction or overflow, while cast branches
	    // truncate.
	    return Long.parseLong(dv.decimalValue());
	case 1011:
	    return Long.parseLong(dv.integerValue());
	case 1005:
	    return (long) dv.doubleValue();
	case 1004:
	    return (long) dv.floatValue();
	case 1002:
	    return Long.parseLong(dv.stringValue());
	default:
	    throw new SQLException("getLong: " + getString(index) +
			       " (type = " + type + ")");
	}
    }

    public ResultSetMetaData
    getMetaData()
	throws SQLException
    {
	DataTable dt = getDataTable();
	// Built from getDataTable's columns, so this can rebuild the table and then throws
	// SystemException, not SQLException, when a column name or type is unknown.
	return MetaDataImpl.getInstance(dt.columns);
    }

    public Object
    getObject(String column)
	throws SQLException
    {
	return getObject(findColumn(column), (Map) null);
    }

    public Object
    getObject(String column, Map map)
	throws SQLException
    {
	return getObject(findColumn(column), map);
    }

    public Object
    getObject(int index)
	throws SQLException
    {
	return getObject(index, (Map) null);
    }

    public Object
    getObject(int index, Map map)
	throws SQLException
    {
	DataValue dv = getReadableDataValue(index);
	return ConvertXDT.getObject(dv);

	// Note: the type map is not used.
    }

    public short
    getShort(String column)
	throws SQLException
    {
	return getShort(findColumn(column));
    }

    public short
    getShort(int index)
	throws SQLException
    {
	DataValue dv = getReadableDataValue(index);
	int type = dv.discriminator();
	switch (type)
	{
	case 0:
	    return 0;
	case 1006:
	    return ((short) dv.byteValue());
	case 1007:
	    return dv.shortValue();
	case 1008:
	    return ((short) dv.intValue());
	case 1009:
	    return ((short) dv.longValue());
	case 1010:
	    // Parsed branches throw on values outside -32768 to 32767, while cast branches wrap, e.g.
	    // an int 40000 becomes -25536.
	    return Short.parseShort(dv.decimalValue());
	case 1011:
	    return Short.parseShort(dv.integerValue());
	case 1005:
	    return (short) dv.doubleValue();
	case 1004:
	    return (short) dv.floatValue();
	case 1002:
	    return Short.parseShort(dv.stringValue());
	default:
	    throw new SQLException("getShort: " + getString(index) +
			       " (type = " + type + ")");
	}
    }

    public String
    getString(String column)
	throws SQLException
    {
	return getString(findColumn(column));
    }

    public String
    getString(int index)
	throws SQLException
    {
	DataValue dv = getReadableDataValue(index);
	int type = dv.discriminator();
	switch (type)
	{
	case 0:
	    // SQL null yields null, not an empty string.
	    return null;
	case 1003:
	    return String.valueOf(dv.booleanValue());
	case 1006:
	    return String.valueOf(dv.byteValue());
	case 1007:
	    return String.valueOf(dv.shortValue());
	case 1008:
	    return String.valueOf(dv.intValue());
	case 1009:
	    return String.valueOf(dv.longValue());
	case 1010:
	    return dv.decimalValue();
	case 1011:
	    return dv.integerValue();
	case 1005:
	    return String.valueOf(dv.doubleValue());
	case 1004:
	    return String.valueOf(dv.floatValue());
	case 1002:
	    return dv.stringValue();
	case 1012:
	    // Date, time and datetime cells go through the matching getter, so their text is the
	    // toString form of the java.sql type.
	    return getDate(index).toString();
	case 1013:
	    return getTime(index).toString();
	case 1014:
	    return getTimestamp(index).toString();
	case 1001:
	    // Binary cells become "0x" followed by Base16Binary's text of the bytes.
	    return "0x" + Base16Binary.toString(dv.binaryValue());
	default:
	    throw new SQLException("getString: " + getString(index) +
			       " (type = " + type + ")");
	}
    }

    public Time
    getTime(String column)
	throws SQLException
    {
	return getTime(findColumn(column), GREGORIAN_CALENDAR);
    }

    public Time
    getTime(String column, Calendar cal)
	throws SQLException
    {
	return getTime(findColumn(column), cal);
    }

    public Time
    getTime(int index)
	throws SQLException
    {
	return getTime(index, GREGORIAN_CALENDAR);
    }

    public Time
    getTime(int index, Calendar cal)
	throws SQLException
    {
	DataValue dv = getReadableDataValue(index);
	int type = dv.discriminator();
	switch (type)
	{
	case 0:
	    return null;
	case 1012:
	    return new Time(getDate(index).getTime());
	case 1014:
	    return new Time(getTimestamp(index).getTime());
	case 1013:
	    return ConvertXDT.getSqlTime(new TimeValue(dv.timeValue(), false));
	case 1002:
	    // Time.valueOf needs hh:mm:ss text and otherwise throws IllegalArgumentException.
	    return Time.valueOf(dv.stringValue());
	default:
	    throw new SQLException("getTime: " + getString(index) +
			       " (type = " + type + ")");
	}
    }

    public Timestamp
    getTimestamp(String column)
	throws SQLException
    {
	return getTimestamp(findColumn(column), GREGORIAN_CALENDAR);
    }

    public Timestamp
    getTimestamp(String column, Calendar cal)
	throws SQLException
    {
	return getTimestamp(findColumn(column), cal);
    }

    public Timestamp
    getTimestamp(int index)
	throws SQLException
    {
	return getTimestamp(index, GREGORIAN_CALENDAR);
    }

    public Timestamp
    getTimestamp(int index, Calendar cal)
	throws SQLException
    {
	DataValue dv = getReadableDataValue(index);
	int type = dv.discriminator();
	switch (type)
	{
	case 0:
	    return null;
	case 1012:
	    return new Timestamp(getDate(index).getTime());
	case 1014:
	    return ConvertXDT.getSqlTimestamp(
		new DateTimeValue(dv.dateTimeValue(), false));
	case 1013:
	    return new Timestamp(getTime(index).getTime());
	case 1002:
	    // Timestamp.valueOf needs yyyy-mm-dd hh:mm:ss[.f...] text and otherwise throws
	    // IllegalArgumentException.
	    return Timestamp.valueOf(dv.stringValue());
	default:
	    throw new SQLException("getTimestamp: " +
				   getString(index) +
				   " (type = " + type + ")");
	}
    }

    public int
    getType()
	throws SQLException
    {
	// The value is fixed and does not limit which moves the cursor methods accept.
	return ResultSet.TYPE_FORWARD_ONLY;
    }

    public void
    insertRow()
	throws SQLException
    {
	// Requires moveToInsertRow to have created the insert-row list first.
	int n = _insertRow.size();
	DataRow row = new DataRow();
	row.type = 1; // inserted
	// The new row holds the same DataValue objects that were written while on the insert row.
	row.values = (DataValue[])(DataValue[])_insertRow.toArray(
	    new DataValue [n]);
	for (int i = 0; i < n; ++i)
	{
	    DataValue dv = row.values[i];
	    // Discriminator 0 with nullValue -1 means the cell was never written; updateNull sets
	    // nullValue 0, so an explicit null passes. Cells past the highest column touched do not
	    // exist, so the row can be shorter than the table.
	    if (dv.discriminator() == 0 &&
		dv.nullValue() == -1)
	    {
		throw new SQLException("data value was not set; " +
				       "column index = " + (i + 1));

	    }
	}
	if (_rowList == null)
	    _rowList = new ArrayList();
	// Appended at the end, so it is visited after all existing rows.
	_rowList.add(row);
	// A new list keeps the next inserted row from sharing cells with this one; the cursor stays on
	// the insert row.
	_insertRow = new ArrayList(n);
    }

    public boolean
    isAfterLast()
	throws SQLException
    {
	// With 3 rows, after last is index 3.
	return _rowIndex == _rowList.size();
    }

    public boolean
    isBeforeFirst()
	throws SQLException
    {
	return _rowIndex == BEFORE_FIRST_ROW;
    }

    public boolean
    isFirst()
	throws SQLException
    {
	return _rowIndex == 0;
    }

    public boolean
    isLast()
	throws SQLException
    {
	// With 3 rows, the last index is 2.
	return _rowIndex == _rowList.size() - 1;
    }

    public boolean
    last()
	throws SQLException
    {
	init();
	disallowInsertRow();
	if (_rowList.size() == 0)
	    return false;
	_rowIndex = _rowList.size() - 1;
	return true;
    }

    public void
    moveToCurrentRow()
	throws SQLException
    {
	init();
	// Only leaves the insert row; anywhere else the cursor stays.
	if (_rowIndex == INSERT_ROW_INDEX)
	{
	    _rowIndex = _saveIndex;
	    _saveIndex = BEFORE_FIRST_ROW;
	}
    }

    public void
    moveToInsertRow()
	throws SQLException
    {
	init();
	// Initial capacity only: the cached table's column count, else 4; the list still grows as
	// cells are touched.
	int nc = 4;
	if (_dataTable != null)
	    nc = _dataTable.columns.length;
	// An existing insert list is kept, so values written before leaving the insert row are still
	// there on return.
	if (_insertRow == null)
	    _insertRow = new ArrayList(nc);
	// A second call does not overwrite the saved position with -2.
	if (_rowIndex != INSERT_ROW_INDEX)
	{
	    _saveIndex = _rowIndex;
	    _rowIndex = INSERT_ROW_INDEX;
	}
    }

    public boolean
    next()
	throws SQLException
    {
	init();
	disallowInsertRow();
	// From before the first row, first() moves to index 0, or returns false on an empty list and
	// leaves the cursor at -1.
	if (isBeforeFirst())
	    return first();
	if (isAfterLast())
	    return false;
	// With 3 rows, moving on from index 2 gives 3, which is after last, so false is returned.
	++_rowIndex;
	return !isAfterLast();
    }

    public boolean
    previous()
	throws SQLException
    {
	init();
	disallowInsertRow();
	if (isBeforeFirst())
	    return false;
	// From after last, last() moves to the final row.
	if (isAfterLast())
	    return last();
	// From index 0 the cursor becomes -1 and false is returned.
	--_rowIndex;
	return !isBeforeFirst();
    }

    public boolean
    rowDeleted()
	throws SQLException
    {
	// The insert row has no DataRow of its own, so it reports false.
	if (_rowIndex == INSERT_ROW_INDEX)
	    return false;
	DataRow row = getCurrentRow();
	// The codes are the ones set by insertRow (1), deleteRow (2) and updateRow (3).
	return row.type == 2;
    }

    public boolean
    rowInserted()
	throws SQLException
    {
	if (_rowIndex == INSERT_ROW_INDEX)
	    return false;
	DataRow row = getCurrentRow();
	return row.type == 1;
    }

    public boolean
    rowUpdated()
	throws SQLException
    {
	if (_rowIndex == INSERT_ROW_INDEX)
	    return false;
	DataRow row = getCurrentRow();
	return row.type == 3;
    }

    public void
    setFetchDirection(int fetchDirection)
	throws SQLException
    {
    }

    public void
    setFetchSize(int fetchSize)
	throws SQLException
    {
    }

    public void
    updateBigDecimal(String column, BigDecimal value)
	throws SQLException
    {
	updateBigDecimal(findColumn(column), value);
    }

    public void
    updateBigDecimal(int index, BigDecimal value)
	throws SQLException
    {
	DataValue dv = getWritableDataValue(index);
	// A null argument stores nullValue 1010 rather than the 0 that updateNull uses.
	if (value == null)
	    dv.nullValue((short) 1010);
	else
	    dv.decimalValue(value.toString());
    }

    public void
    updateBoolean(String column, boolean value)
	throws SQLException
    {
	updateBoolean(findColumn(column), value);
    }

    public void
    updateBoolean(int index, boolean value)
	throws SQLException
    {
	DataValue dv = getWritableDataValue(index);
	// Like every update, this changes the cell in place; the row is only marked updated when
	// updateRow is called.
	dv.booleanValue(value);
    }

    public void
    updateByte(String column, byte value)
	throws SQLException
    {
	updateByte(findColumn(column), value);
    }

    public void
    updateByte(int index, byte value)
	throws SQLException
    {
	DataValue dv = getWritableDataValue(index);
	dv.byteValue(value);
    }

    public void updateBytes(String column, byte[] value)
	throws SQLException
    {
	updateBytes(findColumn(column), value);
    }

    public void updateBytes(int index, byte[] value)
	throws SQLException
    {
	DataValue dv = getWritableDataValue(index);
	// A null argument stores nullValue 1001.
	if (value == null)
	    dv.nullValue((short) 1001);
	else
	    dv.binaryValue(value);
    }

    public void
    updateDate(String column, Date value)
	throws SQLException
    {
	updateDate(findColumn(column), value);
    }

    public void
    updateDate(int index, Date value)
	throws SQLException
    {
	DataValue dv = getWritableDataValue(index);
	// A null argument stores nullValue 1012; otherwise the cell takes the value field of
	// ConvertXDT's DateValue.
	if (value == null)
	    dv.nullValue((short) 1012);
	else
	    dv.dateValue(ConvertXDT.getDateValue(value).value);
    }

    public void
    updateDouble(String column, double value)
	throws SQLException
    {
	updateDouble(findColumn(column), value);
    }

    public void
    updateDouble(int index, double value)
	throws SQLException
    {
	DataValue dv = getWritableDataValue(index);
	dv.doubleValue(value);
    }

    public void
    updateFloat(String column, float value)
	throws SQLException
    {
	updateFloat(findColumn(column), value);
    }

    public void
    updateFloat(int index, float value)
	throws SQLException
    {
	DataValue dv = getWritableDataValue(index);
	dv.floatValue(value);
    }

    public void
    updateInt(String column, int value)
	throws SQLException
    {
	updateInt(findColumn(column), value);
    }

    public void
    updateInt(int index, int value)
	throws SQLException
    {
	DataValue dv = getWritableDataValue(index);
	dv.intValue(value);
    }

    public void
    updateLong(String column, long value)
	throws SQLException
    {
	updateLong(findColumn(column), value);
    }

    public void
    updateLong(int index, long value)
	throws SQLException
    {
	DataValue dv = getWritableDataValue(index);
	dv.longValue(value);
    }

    public void
    updateNull(String column)
	throws SQLException
    {
	updateNull(findColumn(column));
    }

    public void
    updateNull(int index)
	throws SQLException
    {
	DataValue dv = getWritableDataValue(index);
	// nullValue 0 marks an explicit SQL null, which insertRow accepts, unlike the -1 left on
	// untouched insert-row cells.
	dv.nullValue((short) 0);
    }

    public void
    updateObject(String column, Object value)
	throws SQLException
    {
	updateObject(findColumn(column), value);
    }
    
    public void
    updateObject(String column, Object value, int scale)
	throws SQLException
    {
	updateObject(findColumn(column), value, scale);
    }

    public void
    updateObject(int index, Object value)
	throws SQLException
    {
	// Scale 0 leaves a BigInteger value unscaled.
	updateObject(index, value, 0);
    }

    public void
    updateObject(int index, Object value, int scale)
	throws SQLException
    {
	if (value == null)
	{
	    updateNull(index);
	}
	else if (value instanceof Number)
	{
	    // Checked in order; only the BigInteger branch uses scale, e.g. 12345 with scale 2 becomes
	    // 123.45, and any other Number type is parsed from its toString text.
	    if (value instanceof Float)
		updateFloat(index, ((Float) value).floatValue());
	    else if (value instanceof Double)
		updateDouble(index, ((Double) value).doubleValue());
	    else if (value instanceof Byte)
		updateByte(index, ((Byte) value).byteValue());
	    else if (value instanceof Short)
		updateShort(index, ((Short) value).shortValue());
	    else if (value instanceof Integer)
		updateInt(index, ((Integer) value).intValue());
	    else if (value instanceof Long)
		updateLong(index, ((Long) value).longValue());
	    else if (value instanceof BigDecimal)
		updateBigDecimal(index, (BigDecimal) value);
	    else if (value instanceof BigInteger)
		updateBigDecimal(index,
				 new BigDecimal((BigInteger) value, scale));
	    else
		updateBigDecimal(index, new BigDecimal(value.toString()));
	}
	else if (value instanceof java.util.Date)
	{
	    // java.sql.Date, Time and Timestamp all extend java.util.Date, so they are tested here
	    // first; a plain java.util.Date is stored as a Timestamp with the same milliseconds.
	    if (value instanceof Date)
		updateDate(index, (Date) value);
	    else if (value instanceof Time)
		updateTime(index, (Time) value);
	    else if (value instanceof Timestamp)
		updateTimestamp(index, (Timestamp) value);
	    else
		updateTimestamp(index,
				new Timestamp(((java.util.Date) value).getTime()));
	}
	else if (value instanceof byte[])
	{
	    updateBytes(index, (byte[]) value);
	}
	else if (value instanceof Boolean)
	{
	    updateBoolean(index, ((Boolean) value).booleanValue());
	}
	else
	{
	    // Any other object is stored as its toString text, e.g. a Character 'x' becomes "x".
	    updateString(index, value.toString());
	}
    }

    public void
    updateRow()
	throws SQLException
    {
	// Throws on the insert row through getCurrentRow.
	DataRow row = getCurrentRow();
	// The change is already made to the shared DataValue; this only marks the row as updated,
	// unless it is already marked inserted or deleted.
	if (row != null && row.type != 1 && row.type != 2)
	    row.type = 3; // updated
    }

    public void
    updateShort(String column, short value)
	throws SQLException
    {
	updateShort(findColumn(column), value);
    }

    public void
    updateShort(int index, short value)
	throws SQLException
    {
	DataValue dv = getWritableDataValue(index);
	dv.shortValue(value);
    }

    public void
    updateString(String column, String value)
	throws SQLException
    {
	updateString(findColumn(column), value);
    }

    public void
    updateString(int index, String value)
	throws SQLException
    {
	DataValue dv = getWritableDataValue(index);
	// A null argument stores nullValue 1002.
	if (value == null)
	    dv.nullValue((short) 1002);
	else
	    dv.stringValue(value);
    }

    public void
    updateTime(String column, Time value)
	throws SQLException
    {
	updateTime(findColumn(column), value);
    }

    public void
    updateTime(int index, Time value)
	throws SQLException
    {
	DataValue dv = getWritableDataValue(index);
	// A null argument stores nullValue 1013; otherwise the cell takes the value field of
	// ConvertXDT's time value.
	if (value == null)
	    dv.nullValue((short) 1013);
	else
	    dv.timeValue(ConvertXDT.getTimeValue(value).value);
    }

    public void
    updateTimestamp(String column, Timestamp value)
	throws SQLException
    {
	updateTimestamp(findColumn(column), value);
    }

    public void
    updateTimestamp(int index, Timestamp value)
	throws SQLException
    {
	DataValue dv = getWritableDataValue(index);
	// A null argument stores nullValue 1014; otherwise the cell takes the value field of
	// ConvertXDT's datetime value.
	if (value == null)
	    dv.nullValue((short) 1014);
	else
	    dv.dateTimeValue(ConvertXDT.getDateTimeValue(value).value);
    }

    public boolean
    wasNull()
	throws SQLException
    {
	// Reflects the last successful read; updates and cursor moves leave it as it is.
	return _wasNull;
    }

    // Protected methods...

    protected void
    setItem(ArrayList list, int i, Object x)
    {
	// Pads with nulls up to i and then replaces that item, e.g. setting index 3 on an empty list
	// gives [null, null, null, x].
	while (list.size() <= i)
	    list.add(null);
	list.set(i, x);
    }

    protected void
    disallowInsertRow()
	throws SQLException
    {
	// Without this check, next would move the cursor from -2 to -1, return true and lose the saved
	// position.
	if (_rowIndex == INSERT_ROW_INDEX)
	    throw new SQLException("method not permitted when cursor " +
				   "is positioned on insert row");
    }

    protected DataRow
    getCurrentRow()
	throws SQLException
    {
	init();
	disallowInsertRow();
	// Null for -1 and for the row count or beyond.
	if (_rowIndex < 0 || _rowIndex >= _rowList.size())
	    return null;
	else
	    return (DataRow) _rowList.get(_rowIndex);
    }

    protected DataColumn[]
    getColumnList()
	throws SQLException
    {
	int nr = (_rowList == null) ? 0 : _rowList.size();
	// The count comes first from setColumnCount, then from the first row's value count, then from
	// the last non-null of the name, type and metadata lists, e.g. with no count and no rows, 2
	// names and 3 types give 3 columns.
	int nc = _columnCount;
	if (nc == 0 && nr > 0)
	{
	    DataRow row = (DataRow) _rowList.get(0);
	    nc = row.values.length;
	}
	if (nc == 0)
	{
	    if (_columnNameList != null)
		nc = _columnNameList.size();
	    if (_columnTypeList != null)
		nc = _columnTypeList.size();
	    if (_columnMetaData != null)
		nc = _columnMetaData.size();
	}
	DataColumn[] columns = new DataColumn [nc];
	for (int ci = 0; ci < nc; ++ci)
	{
	    DataColumn column = null;
	    // A metadata entry wins; a null entry is replaced by a new DataColumn with isNullable and
	    // isWritable set to 2.
	    if (_columnMetaData != null)
		column = (DataColumn) _columnMetaData.get(ci);
	    if (column == null)
	    {
		column = new DataColumn();
		column.isNullable = 2;
		column.isWritable = 2;
	    }
	    // Metadata columns are changed in place below, so the list keeps the name and types filled
	    // in here.
	    columns[ci] = column;
	    // A name from metadata wins over one set with setColumnName.
	    if (column.name == null)
		column.name = (String) _columnNameList.get(ci);
	    if (column.type == 0 &&
		_columnTypeList != null)
	    {
		Integer type = (Integer) _columnTypeList.get(ci);
		if (type != null)
		{
		    // E.g. 1008 is kept as an XDT code, while Types.INTEGER (4) maps to 1008 and keeps 4
		    // as sqlType.
		    int ct = type.intValue();
		    // values in the XDT range are taken as XDT types,
		    // others as SQL types...
		    if (ct > 1000 &&
			ct < 1020)
		    {
			column.type = (short) ct;
		    }
		    else
		    {
			// 0 for an SQL type with no mapping, which leaves the type to the row scan below.
			column.type = getColumnType(ct);
			column.sqlType = ct;
		    }
		}
	    }
	    if (column.type == 0)
	    {
		// Takes the discriminator of the first non-null cell in the column; a column that is null
		// in every row stays 0 and throws below.
		for (int ri = 0; ri < nr; ++ri)
		{
		    DataRow row = (DataRow) _rowList.get(ri);
		    DataValue dv = row.values[ci];
		    short ct = dv.discriminator();
		    if (ct != 0)
		    {
			column.type = ct;
			break;
		    }
		}
	    }
	    if (column.name == null)
		throw new SQLException("column name is " +
				       "unknown; column index = " +
				       (ci + 1) + " (use " +
				       "XDT.RowSetImpl" +
				       ".setColumnName to set it)");
	    if (column.type == 0)
		throw new SQLException("column type is " +
				       "unknown; column index = " +
				       (ci + 1) + " (use " +
				       "XDT.RowSetImpl" +
				       ".setColumnType to set it)");
	    // Defaults from the XDT type, e.g. 1007 gives Types.SMALLINT.
	    if (column.sqlType == 0)
		column.sqlType = getSqlType(column.type);
	}
	return columns;
    }

    protected short
    getColumnType(int sqlType)
    {
	// 0 means no XDT mapping, e.g. for STRUCT, REF or OTHER.
	switch (sqlType)
	{
	case Types.BIGINT: return 1009;
	case Types.BINARY: return 1001;
	case Types.BIT: return 1003;
	case Types.BOOLEAN: return 1003;
	case Types.BLOB: return 1001;
	case Types.CHAR: return 1002;
	case Types.CLOB: return 1002;
	case Types.DATE: return 1012;
	case Types.DECIMAL: return 1010;
	case Types.DISTINCT: return 0;
	case Types.DOUBLE: return 1005;
	case Types.FLOAT: return 1004;
	case Types.INTEGER: return 1008;
	case Types.LONGVARBINARY: return 1001;
	case Types.LONGVARCHAR: return 1002;
	case Types.NULL: return 0;
	case Types.NUMERIC: return 1010;
	case Types.OTHER: return 0;
	case Types.REAL: return 1004;
	case Types.REF: return 0;
	case Types.SMALLINT: return 1007;
	case Types.STRUCT: return 0;
	case Types.TIME: return 1013;
	case Types.TIMESTAMP: return 1014;
	case Types.TINYINT: return 1006;
	case Types.VARBINARY: return 1001;
	case Types.VARCHAR: return 1002;
	default: return 0;
	}
    }

    protected short
    getSqlType(int xdt)
    {
	// Picks one SQL type where several map in: 1001 gives VARBINARY though BINARY, BLOB and
	// LONGVARBINARY also map to 1001, and 1011 shares DECIMAL with 1010.
	switch (xdt)
	{
	case 1003: return (short) Types.BOOLEAN;
	case 1006: return (short) Types.TINYINT;
	case 1007: return (short) Types.SMALLINT;
	case 1008: return (short) Types.INTEGER;
	case 1009: return (short) Types.BIGINT;
	case 1010: return (short) Types.DECIMAL;
	case 1011: return (short) Types.DECIMAL;
	case 1004: return (short) Types.REAL;
	case 1005: return (short) Types.DOUBLE;
	case 1002: return (short) Types.VARCHAR;
	case 1001: return(short) Types.VARBINARY;
	case 1012: return (short) Types.DATE;
	case 1013: return (short) Types.TIME;
	case 1014: return (short) Types.TIMESTAMP;
	default: return 0;
	}
    }

    protected DataValue
    getDataValue(int columnIndex)
	throws SQLException
    {
	// 1-based; 0 or less throws before any row is touched.
	if (columnIndex < 1)
	    throw new SQLException("column index = " + columnIndex);
	int ci = columnIndex - 1;
	if (_rowIndex == INSERT_ROW_INDEX)
	{
	    // unset insert row values are marked as undefined (-1)
	    while (ci >= _insertRow.size())
	    {
		DataValue dv = new DataValue();
		dv.nullValue((short) -1);
		_insertRow.add(dv);
	    }
	    // A read past the written cells also pads the insert row, and getReadableDataValue then
	    // rejects it.
	    return (DataValue) _insertRow.get(ci);
	}
	else if (_rowIndex >= 0 && _rowIndex < _rowList.size())
	{
	    DataRow row = (DataRow) _rowList.get(_rowIndex);
	    // A row can be shorter than the column count, so the index is checked against this row's
	    // own length.
	    if (columnIndex > row.values.length)
		throw new SQLException("column index = " +
				       columnIndex + " (row size = " +
				       row.values.length + ")");
	    return row.values[ci];
	}
	else
	{
	    // Reached before the first or after the last row.
	    throw new SQLException("row index = " + _rowIndex);
	}
    }

    protected DataValue
    getReadableDataValue(int columnIndex)
	throws SQLException
    {
	init();
	DataValue dv = getDataValue(columnIndex);
	// -1 is the marker getDataValue puts on untouched insert-row cells.
	if (dv.discriminator() == 0 &&
	    dv.nullValue() == -1)
	{
	    throw new SQLException("data value was not previously set; " +
				   "column index = " + columnIndex);
	}
	// Set only after the check passes, so a failed read leaves the previous wasNull in place.
	_wasNull = (dv.discriminator() == 0);
	return dv;
    }

    protected DataValue
    getWritableDataValue(int columnIndex)
	throws SQLException
    {
	init();
	// The DataRow objects are shared with any earlier table, so the change shows there too;
	// dropping the cache makes getDataTable rebuild and sends moveToInsertRow back to its capacity
	// of 4.
	_dataTable = null;
	DataValue dv = getDataValue(columnIndex);
	return dv;
    }

    protected void
    init()
    {
	// Copies only while the row list is null and a table is set, so later calls do nothing, even
	// for a table with no rows.
	if (_rowList == null)
	{
	    DataTable dt = _dataTable;
	    if (dt != null)
	    {
		int nr = dt.rows.length;
		_rowList = new ArrayList(nr);
		// Row references are added, so changes through the cursor show in the source table's
		// DataRow objects.
		for (int i = 0; i < nr; ++i)
		    _rowList.add(dt.rows[i]);
		int nc = dt.columns.length;
		_columnMetaData = new ArrayList(nc);
		for (int i = 0; i < nc; ++i)
		{
		    DataColumn column = dt.columns[i];
		    // Fills a missing sqlType on the source table's own column objects.
		    if (column.sqlType == 0)
			column.sqlType = getSqlType(column.type);
		    _columnMetaData.add(dt.columns[i]);
		}
	    }
	}
    }
}
