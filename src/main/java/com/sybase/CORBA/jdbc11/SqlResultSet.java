package com.sybase.CORBA.jdbc11;

import TabularResults.Column;
import TabularResults.ResultSet;

import com.sybase.djc.util.BigDecimalUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Hashtable;

/**
 * Read-only, forward-only JDBC result set over a column-oriented tabular result. Each column holds
 * one typed value array plus a null indicator array, both indexed by the zero-based row. All
 * update, scroll and Calendar-based methods throw.
 */
class SqlResultSet extends SqlResultSetJSE
{
    private ResultSet	_results;
    /**
     * Zero-based index of the current row. It starts at -1, before the first row, so a value can
     * only be read after next() has returned true.
     */
    private int		_row;
    /**
     * This is the type of the last column read by get(). It is overwritten with Types.NULL when
     * that value is null, and bad() puts it in its error message.
     */
    private int		_type;
    /**
     * Set by every call to get(), so wasNull() reports on the most recently read column only.
     */
    private boolean	_wasNull;
    /**
     * Cache from the column name exactly as passed to findColumn to its one-based index. It is
     * created on the first lookup.
     */
    private Hashtable	_names;

    SqlResultSet(ResultSet results)
    {
	_results	= results;
	_row		= -1;
    }

    /**
     * Every read path goes through here. A null _results is the only marker of a closed result
     * set.
     */
    private void open() throws SQLException
    {
	if (_results == null)
	    throw new SQLException("result set is closed");
    }

    private SQLException bad(String typeSuffix)
    {
	return new SQLException("get" + typeSuffix + ": type = " + _type);
    }

    /**
     * Validates the index and cursor position, then records _type and _wasNull for the chosen
     * column. Every typed getter calls this first and switches on _type. That order matters,
     * because _type is left over from the previous read until this runs.
     */
    private Column get(int columnIndex)
	throws SQLException
    {
	open();

	// columnIndex is one-based. With 3 columns, only 1 to 3 are accepted.
	if ((columnIndex < 1) ||
            (columnIndex > _results.columns.length))
	    throw new SQLException("get: invalid column (" + columnIndex + ")");

	if (_row < 0)
	    throw new SQLException("get: cursor positioned before first row");

	if (_row >= _results.rows)
	    throw new SQLException("get: cursor positioned after last row");

	Column column = _results.columns[columnIndex - 1];
	// The union discriminator holds a java.sql.Types code. It picks which typed value array is
	// valid for this column.
	_type = column.values.discriminator();
	// Rows beyond the null indicator array are treated as not null.
	if ( column.nulls.length <= _row ) {
	    _wasNull = false;
	} else {
	    _wasNull = column.nulls[_row];
	    // A null value is reported as Types.NULL. Each getter then returns 0, false or null
	    // without touching the value arrays.
	    if (_wasNull)
		_type = Types.NULL;
	}

	return column;
    }

    /**
     * Turns a parse failure into an SQLException that carries the offending text. For example,
     * "12.5" or "abc" both fail here.
     */
    private int getInt(String typeSuffix, String value)
	throws SQLException
    {
	try
	{
	    return Integer.parseInt(value);
	}
	catch (NumberFormatException ee)
	{
	    throw new SQLException("get" + typeSuffix + ": value = " + value);
	}
    }


    /**
     * Reads the raw string value of the current row. Callers must only use it once _type is a
     * character type.
     */
    private String getString(Column column) {
        return column.values.stringValues()[_row];
    }

    /**
     * Shared conversion for boolean, byte, short and int. The column value is widened or parsed to
     * int first, then checked against [min, max]. For example, with getByte a value of 200 is
     * rejected, and with getBoolean only 0 and 1 pass.
     */
    private int getInt(int    columnIndex,
		       String typeSuffix,
		       int    min,
		       int    max)
	throws SQLException
    {
	Column	column = get(columnIndex);
	int	value;

	switch (_type)
	{
	case Types.BIT:
	    value = column.values.booleanValues()[_row] ? 1 : 0;
	    break;

	case Types.TINYINT:
	    value = (int) column.values.octetValues()[_row];
	    break;

	case Types.SMALLINT:
	    value = (int) column.values.shortValues()[_row];
	    break;

	case Types.INTEGER:
	    value = column.values.longValues()[_row];
	    break;

	// Casting a float to int truncates toward zero. 3.9 becomes 3 and -3.9 becomes -3.
	case Types.REAL:
	    value = (int) column.values.floatValues()[_row];
	    break;

	case Types.FLOAT:
	case Types.DOUBLE:
	    value = (int) column.values.doubleValues()[_row];
	    break;

	case Types.NULL:
	    value = 0;
	    break;

	// These types go through their plain decimal text and are then parsed as an int. Plain text
	// avoids exponent notation. A value with a fractional part, such as 12.50, fails the parse and
	// throws instead of truncating.
	case Types.BIGINT:
	case Types.DECIMAL:
	case Types.NUMERIC:
	    value = getInt(typeSuffix, BigDecimalUtil.toPlainString(getBigDecimal(column)));
	    break;

	// Character values must be a whole number in int syntax. Surrounding spaces or a decimal point
	// cause an SQLException.
	case Types.CHAR:
	case Types.VARCHAR:
	case Types.LONGVARCHAR:
	    value = getInt(typeSuffix, getString(column));
	    break;

	default:
	    throw bad(typeSuffix);
	}

	// The range check runs after conversion, so it also applies to parsed strings and decimal
	// values. "300" read with getByte throws.
	if ((value < min) || (value > max))
	    throw new SQLException("get" + typeSuffix + ": value = " + value);

	return value;
    }

    private long getLong(String typeSuffix, String value)
	throws SQLException
    {
	try
	{
	    return Long.parseLong(value);
	}
	catch (NumberFormatException ee)
	{
	    throw new SQLException("get" + typeSuffix + ": value = " + value);
	}
    }

    /**
     * The value is read from the decimal array and parsed from its plain text. Only whole-number
     * decimals within the long range succeed.
     */
    private long getLong(String typeSuffix, Column column)
	throws SQLException
    {
	return getLong(typeSuffix, BigDecimalUtil.toPlainString(getBigDecimal(column)));
    }

    /**
     * Used for BIGINT as well as DECIMAL and NUMERIC. The code reads all three from the decimal
     * value array.
     */
    private BigDecimal getBigDecimal(Column column) throws SQLException
    {
	return SQL.getBigDecimal(column.values.decimalValues()[_row]);
    }

    /** Move to the next row of the result set. <p>
     *
     * @return true if there is a next row, false otherwise.
     * @exception SQLException Thrown on failure.
     */
    public boolean next()
	throws SQLException
    {
	// Advances only while another row exists. When it returns false the cursor stays on the last
	// row instead of moving past it. With 0 rows it always returns false and the cursor stays
	// before the first row.
	if (_row + 1 < _results.rows)
	{
	    _row++;
	    return true;
	}
	else
	    return false;
    }

    /** Close the result set.  After being closed, any attempts to get values
     * from the result set will fail. <p>
     *
     * @exception SQLException Thrown on failure.
     */
    public void close()
	throws SQLException
    {
	// Dropping the results makes every later read fail the open() check. Calling close() again has
	// no further effect.
	_results = null;
    }

    /** Check the last data value to see if it was SQL null. <p>
     *
     * @exception SQLException Thrown on failure.
     */
    public boolean wasNull()
	throws SQLException
    {
	// The flag refers to the last column read through get(). Before any read it is false.
	open();
	return _wasNull;
    }

    /** Get a column value from a result set. <p>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @exception SQLException Thrown on failure.
     */
    public String getString(int columnIndex)
	throws SQLException
    {
	// Delegates to getObject so every type that has an object form can be read as a string. SQL
	// null yields null.
	Object value = getObject(columnIndex);

	if (value == null)
	    return null;
	else if (value instanceof BigDecimal)
	    return BigDecimalUtil.toPlainString((BigDecimal) value);
	else
	    return value.toString();
	}

    /** Get a result set column as boolean.  The value must be 0 or 1.
     * Strings are parsed as integers.  Values outside the boolean range
     * trigger exceptions. <p>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @exception SQLException Thrown on failure.
     */
    public boolean getBoolean(int columnIndex)
	throws SQLException
    {
	// Goes through the int conversion with range [0, 1]. A character value of "2" or "true" throws
	// instead of mapping to a boolean.
	return getInt(columnIndex, "Boolean", 0, 1) != 0;
    }

    /** Get a result set column as byte.  Strings are parsed as integers.
     * Values outside the byte range trigger exceptions. <p>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @exception SQLException Thrown on failure.
     */
    public byte getByte(int columnIndex)
	throws SQLException
    {
	// The cast cannot lose data, because getInt has already limited the value to the byte range.
	return (byte) getInt(columnIndex, "Byte", Byte.MIN_VALUE, Byte.MAX_VALUE);
    }

    /** Get a result set column as short.  Strings are parsed as integers.
     * Values outside the short range trigger exceptions. <p>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @exception SQLException Thrown on failure.
     */
    public short getShort(int columnIndex)
	throws SQLException
    {
	// The cast cannot lose data, because getInt has already limited the value to the short range.
	return (short) getInt(columnIndex, "Short", Short.MIN_VALUE, Short.MAX_VALUE);
    }

    /** Get a result set column as int.  Strings are parsed as integers;
     * strings that do not parse trigger exceptions. <p>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @exception SQLException Thrown on failure.
     */
    public int getInt(int columnIndex)
	throws SQLException
    {
	return getInt(columnIndex, "Int", Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /** Get a result set column as long.  Strings are parsed as long
     * integers; strings that do not parse trigger exceptions. <p>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @exception SQLException Thrown on failure.
     */
    public long getLong(int columnIndex)
	throws SQLException
    {
	// Same conversion rules as the int path, except there is no range check beyond what the long
	// parse enforces. Floating values are truncated toward zero.
	Column column = get(columnIndex);

	switch (_type)
	{
	case Types.BIT:
	    return column.values.booleanValues()[_row] ? 1 : 0;

	case Types.TINYINT:
	    return column.values.octetValues()[_row];

	case Types.SMALLINT:
	    return column.values.shortValues()[_row];

	case Types.INTEGER:
	    return column.values.longValues()[_row];

	case Types.REAL:
	    // Casting a float to long truncates toward zero.
	    return (long) column.values.floatValues()[_row];

	case Types.FLOAT:
	case Types.DOUBLE:
	    return (long) column.values.doubleValues()[_row];

	case Types.NULL:
	    return 0;

	case Types.BIGINT:
	case Types.DECIMAL:
	case Types.NUMERIC:
	    return getLong("Long", column);

	case Types.CHAR:
	case Types.VARCHAR:
	case Types.LONGVARCHAR:
	    return getLong("Long", getString(column));

	default:
	    throw bad("Long");
	}
    }

    /** Get a result set column as float.  Strings are parsed with
     * Float.valueOf. <p>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @exception SQLException Thrown on failure.
     */
    public float getFloat(int columnIndex)
	throws SQLException
    {
	// Integer and decimal values may lose precision when widened to float. For example, an INTEGER
	// of 16777217 becomes 16777216.0f.
	Column column = get(columnIndex);

	switch (_type)
	{
	case Types.BIT:
	    return column.values.booleanValues()[_row] ? 1 : 0;

	case Types.TINYINT:
	    return column.values.octetValues()[_row];

	case Types.SMALLINT:
	    return column.values.shortValues()[_row];

	case Types.INTEGER:
	    return column.values.longValues()[_row];

	case Types.REAL:
	    return column.values.floatValues()[_row];

	case Types.FLOAT:
	case Types.DOUBLE:
	    return (float) column.values.doubleValues()[_row];

	case Types.NULL:
	    return 0;

	case Types.BIGINT:
	case Types.DECIMAL:
	case Types.NUMERIC:
	    return getBigDecimal(column).floatValue();

	case Types.CHAR:
	case Types.VARCHAR:
	case Types.LONGVARCHAR:
	    // This reads the string through the public getString, which runs get() again on the same
	    // column.
	    return (Float.valueOf(getString(columnIndex))).floatValue();

	default:
	    throw bad("Float");
	}
    }

    /** Get a result set column as double.  Strings are parsed with
     * Double.valueOf. <p>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @exception SQLException Thrown on failure.
     */
    public double getDouble(int columnIndex)
	throws SQLException
    {
	Column column = get(columnIndex);

	switch (_type)
	{
	case Types.BIT:
	    return column.values.booleanValues()[_row] ? 1 : 0;

	case Types.TINYINT:
	    return column.values.octetValues()[_row];

	case Types.SMALLINT:
	    return column.values.shortValues()[_row];

	case Types.INTEGER:
	    return column.values.longValues()[_row];

	case Types.REAL:
	    return column.values.floatValues()[_row];

	case Types.FLOAT:
	case Types.DOUBLE:
	    return column.values.doubleValues()[_row];

	case Types.NULL:
	    return 0;

	case Types.BIGINT:
	case Types.DECIMAL:
	case Types.NUMERIC:
	    // Large or very precise decimals are rounded to the nearest double.
	    return getBigDecimal(column).doubleValue();

	case Types.CHAR:
	case Types.VARCHAR:
	case Types.LONGVARCHAR:
	    // This reads the string through the public getString, which runs get() again on the same
	    // column.
	    return (Double.valueOf(getString(columnIndex))).doubleValue();

	default:
	    throw bad("Double");
	}
    }

    /** Get a result set column as BigDecimal. <p>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @param scale The number of digits after the decimal point. <p>
     * @exception SQLException Thrown on failure.
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale)
	throws SQLException
    {
	Column	column = get(columnIndex);

	switch (_type)
	{
	case Types.BIT:
	case Types.TINYINT:
	case Types.SMALLINT:
	case Types.INTEGER:
	case Types.REAL:
	case Types.FLOAT:
	case Types.DOUBLE:
	    // The value goes through a double and is rounded half-even to the requested scale. For
	    // example, with scale 0, 2.5 gives 2 and 3.5 gives 4.
	    return new BigDecimal(getDouble(
                columnIndex)).setScale(scale, BigDecimal.ROUND_HALF_EVEN);

	case Types.BIGINT:
	case Types.DECIMAL:
	case Types.NUMERIC:
	    return getBigDecimal(column);

	case Types.CHAR:
	case Types.VARCHAR:
	case Types.LONGVARCHAR:
	    try
	    {
		BigDecimal value = new BigDecimal(getString(column));
		// Half-even rounding to the requested scale. For example, "1.235" with scale 2 gives 1.24,
		// and "1.245" with scale 2 gives 1.24.
		return value.setScale(scale, BigDecimal.ROUND_HALF_EVEN);
	    }
	    catch (NumberFormatException nfe)
	    {
		// Unparsable text is rethrown as an SQLException. The message includes the original
		// exception text.
		throw new SQLException("getBigDecimal: " + nfe);
	    }

	case Types.NULL:
	    return null;

	default:
	    throw bad("BigDecimal");
	}
    }

    /** Get a result set column as bytes.  The JDBC type must be binary,
     * varbinary, or longvarbinary. <p>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @exception SQLException Thrown on failure.
     */
    public byte [] getBytes(int columnIndex)
	throws SQLException
    {
	Column column = get(columnIndex);

	switch (_type)
	{
	case Types.BINARY:
	case Types.VARBINARY:
	case Types.LONGVARBINARY:
	    // This returns the array held by the column, not a copy made here.
	    return column.values.binaryValues()[_row];

	case Types.NULL:
	    return null;

	default:
	    throw bad("Bytes");
	}
    }

    /** Get a result set column as date.  The JDBC type must be date,
     * timestamp or character. <p>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @exception SQLException Thrown on failure.
     */
    public Date getDate(int columnIndex)
	throws SQLException
    {
	Column column = get(columnIndex);

	switch (_type)
	{
	case Types.TIMESTAMP:
	    // Delegates to getTimestamp for the column. That re-runs get() and takes the TIMESTAMP
	    // branch, so the two methods do not recurse into each other.
	    return new Date(getTimestamp(columnIndex).getTime());

	case Types.DATE:
	    return SQL.getDate(column.values.dateValues()[_row]);

	case Types.CHAR:
	case Types.VARCHAR:
	case Types.LONGVARCHAR:
	    // The text must be in yyyy-mm-dd form, as required by Date.valueOf. Other text throws
	    // IllegalArgumentException.
	    return Date.valueOf(getString(column));

	case Types.NULL:
	    return null;

	default:
	    throw bad("Date");
	}
    }

    /** Get a result set column as time.  The JDBC type must be time,
     * timestamp or character. <p>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @exception SQLException Thrown on failure.
     */
    public Time getTime(int columnIndex)
	throws SQLException
    {
	Column column = get(columnIndex);

	switch (_type)
	{
	case Types.TIMESTAMP:
	    // Delegates to getTimestamp, which takes its own TIMESTAMP branch. The Time keeps the full
	    // millisecond value, date part included.
	    return new Time(getTimestamp(columnIndex).getTime());

	case Types.TIME:
	    return SQL.getTime(column.values.timeValues()[_row]);

	case Types.CHAR:
	case Types.VARCHAR:
	case Types.LONGVARCHAR:
	    // The text must be in hh:mm:ss form, as required by Time.valueOf.
	    return Time.valueOf(getString(column));

	case Types.NULL:
	    return null;

	default:
	    throw bad("Time");
	}
    }

    /** Get a result set column as timestamp.  The JDBC type must be
     * timestamp, date or character. <p>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @exception SQLException Thrown on failure.
     */
    public Timestamp getTimestamp(int columnIndex)
	throws SQLException
    {
	Column column = get(columnIndex);

	switch (_type)
	{
	case Types.TIMESTAMP:
	    return SQL.getTimestamp(column.values.timestampValues()[_row]);

	case Types.DATE:
	    // Delegates to getDate, which takes its own DATE branch, so there is no cycle.
	    return new Timestamp(getDate(columnIndex).getTime());

	case Types.CHAR:
	case Types.VARCHAR:
	case Types.LONGVARCHAR:
	    // The text must be in yyyy-mm-dd hh:mm:ss[.f...] form, as required by Timestamp.valueOf.
	    return Timestamp.valueOf(getString(column));

	case Types.NULL:
	    return null;

	default:
	    throw bad("Timestamp");
	}
    }

    /** Get a result set column as a stream.  Only SQL null is supported;
     * other types trigger exceptions. <p>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @exception SQLException Thrown on failure.
     */
    public InputStream getAsciiStream(int columnIndex)
	throws SQLException
    {
	get(columnIndex);

	// Only SQL null is handled here. Any non-null value of any type throws.
	switch (_type)
	{
	case Types.NULL:
	    return null;

	default:
	    throw bad("AsciiStream");
	}
    }

    /** Get a result set column as a stream.  Only SQL null is supported;
     * other types trigger exceptions. <p>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @exception SQLException Thrown on failure.
     */
    public InputStream getUnicodeStream(int columnIndex)
	throws SQLException
    {
	get(columnIndex);

	// Only SQL null is handled here. Any non-null value of any type throws.
	switch (_type)
	{
	case Types.NULL:
	    return null;

	default:
	    throw bad("UnicodeStream");
	}
    }

    /** Get a result set column as a stream.  The JDBC type must be binary,
     * varbinary, or longvarbinary. <p>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @exception SQLException Thrown on failure.
     */
    public InputStream getBinaryStream(int columnIndex)
	throws SQLException
    {
	Column column = get(columnIndex);

	switch (_type)
	{
	case Types.BINARY:
	case Types.VARBINARY:
	case Types.LONGVARBINARY:
	    // The stream wraps the column's byte array directly.
	    return new ByteArrayInputStream(
                column.values.binaryValues()[_row]);

	case Types.NULL:
	    return null;

	default:
	    throw bad("BinaryStream");
	}
    }

    /** Get a result set column as a Java object.  The JDBC types map to their
     * respective object wrappers, except as follows:
     * <pre>
     * char		String
     * varchar		String
     * longvarchar	String
     * numeric		BigDecimal
     * decimal		BigDecimal
     * bit		Boolean
     * tinyint		Byte
     * smallint		Short
     * integer		Integer
     * bigint		Long
     * real		Float
     * float		Double
     * double		Double
     * binary		byte[]
     * varbinary	byte[]
     * longvarbinary	byte[]
     * date		Date
     * time		Time
     * timestamp	Timestamp
     * </pre>
     *
     * @param columnIndex The result set column.  The first column is one.
     * @exception SQLException Thrown on failure.
     */
    public Object getObject(int columnIndex)
	throws SQLException
    {
	// Single source for getString(int). Any type added here also becomes readable as a string
	// there.
	Column column = get(columnIndex);

	switch (_type)
	{
	case Types.BIT:
	    // The shared Boolean constants are returned instead of allocating a new object.
	    return column.values.booleanValues()[_row] ? Boolean.TRUE : Boolean.FALSE;

	case Types.TINYINT:
	    return new Byte(column.values.octetValues()[_row]);

	case Types.SMALLINT:
	    return new Short(column.values.shortValues()[_row]);

	case Types.INTEGER:
	    return new Integer(column.values.longValues()[_row]);

	case Types.BIGINT:
	    // BIGINT values are stored as decimals, so a value with a fractional part or out of long
	    // range throws here.
	    return new Long(getLong("Object", column));

	case Types.REAL:
	    return new Float(column.values.floatValues()[_row]);

	case Types.FLOAT:
	case Types.DOUBLE:
	    return new Double(column.values.doubleValues()[_row]);

	case Types.NULL:
	    return null;

	case Types.DECIMAL:
	case Types.NUMERIC:
	    return getBigDecimal(column);

	case Types.CHAR:
	case Types.VARCHAR:
	case Types.LONGVARCHAR:
	    return getString(column);

	case Types.BINARY:
	case Types.VARBINARY:
	case Types.LONGVARBINARY:
	    return column.values.binaryValues()[_row];

	case Types.DATE:
	    return SQL.getDate(column.values.dateValues()[_row]);

	case Types.TIME:
	    return SQL.getTime(column.values.timeValues()[_row]);

	case Types.TIMESTAMP:
	    return SQL.getTimestamp(column.values.timestampValues()[_row]);

	default:
	    throw bad("Object");
	}
    }

    /** Get a result set column as String. <p>
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public String getString(String columnName)
	throws SQLException
    {
	return getString(findColumn(columnName));
    }

    /** Get a result set column as boolean. <p>
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public boolean getBoolean(String columnName)
        throws SQLException
    {
	return getBoolean(findColumn(columnName));
    }

    /** Get a result set column as byte. <p>
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public byte getByte(String columnName)
	throws SQLException
    {
	return getByte(findColumn(columnName));
    }

    /** Get a result set column as short. <p>
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public short getShort(String columnName)
	throws SQLException
    {
	return getShort(findColumn(columnName));
    }

    /** Get a result set column as int. <p>
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public int getInt(String columnName)
        throws SQLException
    {
	return getInt(findColumn(columnName));
    }

    /** Get a result set column as long. <p>
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public long getLong(String columnName)
	throws SQLException
    {
	return getLong(findColumn(columnName));
    }

    /** Get a result set column as float. <p>
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public float getFloat(String columnName)
	throws SQLException
    {
	return getFloat(findColumn(columnName));
    }

    /** Get a result set column as double. <p>
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public double getDouble(String columnName)
	throws SQLException
    {
	return getDouble(findColumn(columnName));
    }

    /** Get a result set column as BigDecimal. <p>
     *
     * @param columnName The result set column name.
     * @param scale The number of digits after the decimal point.
     * @exception SQLException Thrown on failure.
     */
    public BigDecimal getBigDecimal(String columnName, int scale)
	throws SQLException
    {
	return getBigDecimal(findColumn(columnName), scale);
    }

    /** Get a result set column as bytes.  The JDBC type must be binary,
     * varbinary, or longvarbinary. <p>
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public byte [] getBytes(String columnName)
	throws SQLException
    {
	return getBytes(findColumn(columnName));
    }

    /** Get a result set column as date.  The JDBC type must be date,
     * timestamp or character. <p>
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public Date getDate(String columnName)
	throws SQLException
    {
	return getDate(findColumn(columnName));
    }

    /** Get a result set column as time.  The JDBC type must be time,
     * timestamp or character. <p>
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public Time getTime(String columnName)
	throws SQLException
    {
	return getTime(findColumn(columnName));
    }

    /** Get a result set column as timestamp.  The JDBC type must be
     * timestamp, date or character. <p>
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public Timestamp getTimestamp(String columnName)
	throws SQLException
    {
	return getTimestamp(findColumn(columnName));
    }

    /** Get a result set column as a stream.  Only SQL null is supported;
     * other types trigger exceptions. <p>
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public InputStream getAsciiStream(String columnName)
	throws SQLException
    {
	return getAsciiStream(findColumn(columnName));
    }

    /** Get a result set column as a stream.  Only SQL null is supported;
     * other types trigger exceptions. <p>
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public InputStream getUnicodeStream(String columnName)
	throws SQLException
    {
	return getUnicodeStream(findColumn(columnName));
    }

    /** Get a result set column as a stream.  The JDBC type must be binary,
     * varbinary, or longvarbinary. <p>
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public InputStream getBinaryStream(String columnName)
	throws SQLException
    {
	return getBinaryStream(findColumn(columnName));
    }

    /** Get a result set column as a Java object.  The JDBC types map to their
     * respective object wrappers, except as follows:
     * <pre>
     * char		String
     * varchar		String
     * longvarchar	String
     * numeric		BigDecimal
     * decimal		BigDecimal
     * bit		Boolean
     * tinyint		Byte
     * smallint		Short
     * integer		Integer
     * bigint		Long
     * real		Float
     * float		Double
     * double		Double
     * binary		byte[]
     * varbinary	byte[]
     * longvarbinary	byte[]
     * date		Date
     * time		Time
     * timestamp	Timestamp
     * </pre>
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public Object getObject(String columnName)
	throws SQLException
    {
	return getObject(findColumn(columnName));
    }

    /** Warnings are not reported by this result set; always returns
     * null. <p>
     *
     * @exception SQLException Thrown on failure.
     */
    public SQLWarning getWarnings()
	throws SQLException
    {
	return null;
    }

    /** Clear all warnings reported by this result set. <p>
     *
     * @exception SQLException Thrown on failure.
     */
    public void clearWarnings()
	throws SQLException
    {
    }

    /** Get the name of the SQL cursor used by this result set.  SQL standard
     * positioned updates or deletes use a cursor name to a cursor opened by a
     * select statement.
     *
     * @exception SQLException Thrown on failure.
     */
    public String getCursorName()
	throws SQLException
    {
	throw new SQLException("getCursorName: positioned update is not supported");
    }

    /** Return a new SqlMetaData for the columns of this result set.
     *
     * @exception SQLException Thrown on failure.
     */
    public ResultSetMetaData getMetaData()
	throws SQLException
    {
	// Builds metadata from the column descriptions. It does not call open(), so it does not use
	// the closed check the getters rely on.
	return new SqlMetaData(_results.columns);
    }

    /** Get a result set column number from its name.
     *
     * @param columnName The result set column name.
     * @exception SQLException Thrown on failure.
     */
    public int findColumn(String columnName)
	throws SQLException
    {
	// Returns a one-based index. An exact, case-sensitive match is preferred over a
	// case-insensitive one. For example, with columns "id" and "ID", asking for "ID" returns the
	// second column.
	open();

	// On the first call the cache is only created. The lookup is skipped because the cache is
	// still empty.
	if (_names == null)
	    _names = new Hashtable();
	else
	{
	    // The cache is keyed by the caller's spelling, so "Name" and "NAME" are cached as separate
	    // entries even when they resolve to the same column.
	    Integer number = (Integer) _names.get(columnName);

	    if (number != null)
		return number.intValue();
	}

	for (int c = 0; c < _results.columns.length; c++)
	    if (_results.columns[c].name.equals(columnName))
	    {
		_names.put(columnName, new Integer(c + 1));
		return c + 1;
	    }

	// Fallback pass, reached only when no name matches exactly. When several columns differ only
	// in case, the first such column wins.
	for (int c = 0; c < _results.columns.length; c++)
	    if (_results.columns[c].name.equalsIgnoreCase(columnName))
	    {
		_names.put(columnName, new Integer(c + 1));
		return c + 1;
	    }

	// Failed lookups are not cached, so every call with an unknown name scans the columns again.
	throw new SQLException("Invalid column '" + columnName + "'");
    }

    public java.io.Reader getCharacterStream(int columnIndex)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getCharacterStream() not Implemented");
    }

    public java.io.Reader getCharacterStream(String columnName)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getCharacterStream() not Implemented");
    }

    public BigDecimal getBigDecimal(int columnIndex)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getBigDecimal() not Implemented");
    }

    public BigDecimal getBigDecimal(String columnName)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getBigDecimal() not Implemented");
    }

    public boolean isBeforeFirst()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.isBeforeFirst() not Implemented");
    }

    public boolean isAfterLast()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.isAfterLast() not Implemented");
    }

    public boolean isFirst()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.isFirst() not Implemented");
    }

    public boolean isLast()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.isFirst() not Implemented");
    }

    public int getRow()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getRow() not Implemented");
    }

    public int getFetchDirection()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getFetchDirection() not Implemented");
    }

    public void setFetchDirection(int direction)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.setFetchDirection() not Implemented");
    }

    public int getFetchSize()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getFetchSize() not Implemented");
    }

    public void setFetchSize(int rows)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.setFetchSize() not Implemented");
    }

    public int getType()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getType() not Implemented");
    }

    public int getConcurrency()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getConcurrency() not Implemented");
    }

    public java.sql.Statement getStatement()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getStatement() not Implemented");
    }

    public Ref getRef()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getRef() not Implemented");
    }

    public Blob getBlob()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getBlob() not Implemented");
    }

    public Clob getClob()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getClob() not Implemented");
    }

    public Array getArray()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getArray() not Implemented");
    }

    public boolean absolute(int row)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.absolute() not Implemented");
    }

    public void afterLast()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.afterFirst() not Implemented");
    }

    public void beforeFirst()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.beforeFirst() not Implemented");
    }

    public boolean first()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.first() not Implemented");
    }

    public boolean last()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getArray() not Implemented");
    }

    public boolean previous()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.previous() not Implemented");
    }

    public boolean relative(int row)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.relative() not Implemented");
    }

    public boolean rowDeleted()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.rowDeleted() not Implemented");
    }

    public boolean rowInserted()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.rowInserted() not Implemented");
    }

    public boolean rowUpdated()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.rowUpdated() not Implemented");
    }

    public void updateNull(int columnIndex)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateNull() not Implemented");
    }

    public void updateBoolean(int columnIndex, boolean x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateBoolean() not Implemented");
    }

    public void updateByte(int columnIndex, byte x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateByte() not Implemented");
    }

    public void updateShort(int columnIndex, short x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateShort() not Implemented");
    }

    public void updateInt(int columnIndex, int x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateInt() not Implemented");
    }

    public void updateLong(int columnIndex, long x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateLong() not Implemented");
    }

    public void updateFloat(int columnIndex, float x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateFloat() not Implemented");
    }

    public void updateDouble(int columnIndex, double x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateDouble() not Implemented");
    }

    public void updateBigDecimal(int columnIndex, BigDecimal x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateBigDecimal() not Implemented");
    }

    public void updateString(int columnIndex, String x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateString() not Implemented");
    }

    public void updateBytes(int columnIndex, byte[] x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateBytes() not Implemented");
    }

    public void updateDate(int columnIndex, java.sql.Date x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateDate() not Implemented");
    }

    public void updateTime(int columnIndex, java.sql.Time x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateTime() not Implemented");
    }

    public void updateTimestamp(int columnIndex, java.sql.Timestamp x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateTimestamp() not Implemented");
    }

    public void updateAsciiStream(int columnIndex, java.io.InputStream x, int length)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateAsciiStream() not Implemented");
    }

    public void updateBinaryStream(int columnIndex, java.io.InputStream x, int length)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateBinaryStream() not Implemented");
    }

    public void updateCharacterStream(int columnIndex, java.io.Reader x, int length)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateCharacterStream() not Implemented");
    }

    public void updateObject(int columnIndex, Object x, int scale)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateObject() not Implemented");
    }

    public void updateObject(int columnIndex, Object x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateObject() not Implemented");
    }

    public void updateNull(String columnIndex)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateNull() not Implemented");
    }

    public void updateBoolean(String columnIndex, boolean x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateBoolean() not Implemented");
    }

    public void updateByte(String columnIndex, byte x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateByte() not Implemented");
    }

    public void updateShort(String columnIndex, short x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateShort() not Implemented");
    }

    public void updateInt(String columnIndex, int x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateInt() not Implemented");
    }

    public void updateLong(String columnIndex, long x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateLong() not Implemented");
    }

    public void updateFloat(String columnIndex, float x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateFloat() not Implemented");
    }

    public void updateDouble(String columnIndex, double x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateDouble() not Implemented");
    }

    public void updateBigDecimal(String columnIndex, BigDecimal x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateBigDecimal() not Implemented");
    }

    public void updateString(String columnIndex, String x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateString() not Implemented");
    }

    public void updateBytes(String columnIndex, byte[] x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateBytes() not Implemented");
    }

    public void updateDate(String columnIndex, java.sql.Date x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateDate() not Implemented");
    }

    public void updateTime(String columnIndex, java.sql.Time x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateTime() not Implemented");
    }

    public void updateTimestamp(String columnIndex, java.sql.Timestamp x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateTimestamp() not Implemented");
    }

    public void updateAsciiStream(String columnIndex, java.io.InputStream x, int length)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateAsciiStream() not Implemented");
    }

    public void updateBinaryStream(String columnIndex, java.io.InputStream x, int length)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateBinaryStream() not Implemented");
    }

    public void updateCharacterStream(String columnIndex, java.io.Reader x, int length)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateCharacterStream() not Implemented");
    }

    public void updateObject(String columnIndex, Object x, int scale)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateObject() not Implemented");
    }

    public void updateObject(String columnIndex, Object x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateObject() not Implemented");
    }


    public void insertRow()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.insertRow() not Implemented");
    }

    public void updateRow()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateRow() not Implemented");
    }

    public void deleteRow()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.deleteRow() not Implemented");
    }

    public void refreshRow()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.refreshRow() not Implemented");
    }

    public void cancelRowUpdates()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.cancelRowUpdates() not Implemented");
    }

    public void moveToInsertRow()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.moveToInsertRow() not Implemented");
    }

    public void moveToCurrentRow()
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.moveToCurrentRow() not Implemented");
    }

    public Object getObject(int columnIndex,
	                    java.util.Map map)
        throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getObject() not Implemented");
    }

     public Object getObject(String colName,
	                     java.util.Map map)
        throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getObject() not Implemented");
    }

    public java.sql.Ref getRef(int columnIndex)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getRef() not Implemented");
    }

    public java.sql.Ref getRef(String columnName)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getRef() not Implemented");
    }

    public java.sql.Blob getBlob(int columnIndex)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getBlob() not Implemented");
    }

    public java.sql.Blob getBlob(String columnName)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getBlob() not Implemented");
    }

    public java.sql.Clob getClob(int columnIndex)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getClob() not Implemented");
    }

    public java.sql.Clob getClob(String columnName)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getClob() not Implemented");
    }

    public java.sql.Array getArray(int columnIndex)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getArray() not Implemented");
    }

    public java.sql.Array getArray(String columnName)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getArray() not Implemented");
    }

    public java.sql.Date getDate(int columnIndex,
	                         Calendar cal)
        throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getArray() not Implemented");
    }

    public java.sql.Date getDate(String columnName,
	                         Calendar cal)
        throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getArray() not Implemented");
    }

    public java.sql.Time getTime(int columnIndex,
	                         Calendar cal)
        throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getTime() not Implemented");
    }

    public java.sql.Time getTime(String columnName,
	                         Calendar cal)
        throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getTime() not Implemented");
    }

    public java.sql.Timestamp getTimestamp(int columnIndex,
	                         Calendar cal)
        throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getTimestamp() not Implemented");
    }

    public java.sql.Timestamp getTimestamp(String columnName,
	                         Calendar cal)
        throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getTimestamp() not Implemented");
    }

    public java.net.URL getURL(int columnIndex)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getURL() not Implemented");
    }

    public java.net.URL getURL(String columnName)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.getURL() not Implemented");
    }

    public void updateRef(int columnIndex, Ref x)
	throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateRef() not Implemented");
    }

     public void updateRef(String columnName, Ref x)
        throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateRef() not Implemented");
    }

     public void updateBlob(int columnIndex, Blob x)
        throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateBlob() not Implemented");
    }

    public void updateBlob(String columnName, Blob x)
        throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateBlob() not Implemented");
    }

    public void updateClob(int columnIndex, Clob x)
        throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateClob() not Implemented");
    }

    public void updateClob(String columnName, Clob x)
        throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateClob() not Implemented");
    }

    public void updateArray(int columnIndex, Array x)
        throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateArray() not Implemented");
    }

    public void updateArray(String columnName, Array x)
        throws java.sql.SQLException
    {
	throw new java.sql.SQLException("SqlResultSet.updateArray() not Implemented");
    }

}
