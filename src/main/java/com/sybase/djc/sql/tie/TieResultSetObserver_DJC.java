/*
 * Passes every call made on this object straight to the same-named method of the inherited field
 * _rs, with the same arguments, and returns the result unchanged. No method here adds checks,
 * caching, conversion or exception handling. Any SQLException or runtime exception from _rs
 * reaches the caller as is. Cursor position, pending column changes, the insert row and the
 * warning chain all live in _rs, so the call-order rules of java.sql.ResultSet apply exactly as
 * they would on _rs itself. The class is final, so no subclass can change these forwards.
 */
package com.sybase.djc.sql.tie;

/**
 * The _rs field is not declared here, so it must be set on the superclass side before any method
 * below runs; if it is still null, each call throws NullPointerException.
 */
public final class TieResultSetObserver_DJC extends TieResultSetObserver {

/**
 * Row numbers follow the ResultSet rules: a positive value counts from the first row and a
 * negative one from the last. So absolute(1) acts like first(), absolute(-1) acts like last(), and
 * absolute(0) leaves the cursor before the first row. The result is true only when the cursor
 * lands on a row.
 */
public boolean absolute(int row)
	throws java.sql.SQLException {
        final boolean result = _rs.absolute(row);
	return (result);
    }

    /**
     * On a forward-only result set the JDBC contract makes this throw SQLException, and that
     * exception passes straight through to the caller.
     */
    public void afterLast()
	throws java.sql.SQLException {
        _rs.afterLast();
    }

    public void beforeFirst()
	throws java.sql.SQLException {
        _rs.beforeFirst();
    }

    /**
     * Drops the column changes made through the update methods on the current row; it can only
     * undo them before updateRow, because updateRow has already sent them.
     */
    public void cancelRowUpdates()
	throws java.sql.SQLException {
        _rs.cancelRowUpdates();
    }

    /**
     * After this call, getWarnings on _rs returns null until a new warning is reported.
     */
    public void clearWarnings()
	throws java.sql.SQLException {
        _rs.clearWarnings();
    }

    /**
     * Once _rs is closed, the JDBC contract makes most further forwarded calls throw SQLException;
     * isClosed and a repeated close are the calls that stay valid.
     */
    public void close()
	throws java.sql.SQLException {
        _rs.close();
    }

    /**
     * Removes the current row from _rs and from the database behind it; it is not allowed while
     * the cursor sits on the insert row.
     */
    public void deleteRow()
	throws java.sql.SQLException {
        _rs.deleteRow();
    }

    /**
     * Returns the 1-based index that _rs maps the label to. When several columns share a label the
     * first one wins, and an unknown label throws SQLException.
     */
    public int findColumn(String columnLabel)
	throws java.sql.SQLException {
        final int result = _rs.findColumn(columnLabel);
	return (result);
    }

    /**
     * Returns false when _rs has no rows, which gives a cheap emptiness check on a scrollable
     * result set.
     */
    public boolean first()
	throws java.sql.SQLException {
        final boolean result = _rs.first();
	return (result);
    }

    public java.sql.Array getArray(int columnIndex)
	throws java.sql.SQLException {
        final java.sql.Array result = _rs.getArray(columnIndex);
	return (result);
    }

    public java.sql.Array getArray(String columnLabel)
	throws java.sql.SQLException {
        final java.sql.Array result = _rs.getArray(columnLabel);
	return (result);
    }

    /**
     * The returned stream must be read to the end before any other column getter is called on _rs,
     * because the next getter call implicitly closes it. This class forwards each call at once, so
     * keeping that order is up to the caller.
     */
    public java.io.InputStream getAsciiStream(int columnIndex)
	throws java.sql.SQLException {
        final java.io.InputStream result = _rs.getAsciiStream(columnIndex);
	return (result);
    }

    public java.io.InputStream getAsciiStream(String columnLabel)
	throws java.sql.SQLException {
        final java.io.InputStream result = _rs.getAsciiStream(columnLabel);
	return (result);
    }

    /**
     * The scale gives the number of digits after the decimal point. The annotation only silences
     * the compiler warning for calling the deprecated ResultSet method; it has no effect at run
     * time.
     */
    @SuppressWarnings("deprecation")
	public java.math.BigDecimal getBigDecimal(int columnIndex, int scale)
	throws java.sql.SQLException {
        final java.math.BigDecimal result = _rs.getBigDecimal(columnIndex, scale);
	return (result);
    }

    public java.math.BigDecimal getBigDecimal(String columnLabel)
	throws java.sql.SQLException {
        final java.math.BigDecimal result = _rs.getBigDecimal(columnLabel);
	return (result);
    }

    @SuppressWarnings("deprecation")
	public java.math.BigDecimal getBigDecimal(String columnLabel, int scale)
	throws java.sql.SQLException {
        final java.math.BigDecimal result = _rs.getBigDecimal(columnLabel, scale);
	return (result);
    }

    /**
     * Follows the same rule as the ASCII stream getters: read the stream fully before reading
     * another column, or the data is lost when _rs closes it.
     */
    public java.io.InputStream getBinaryStream(int columnIndex)
	throws java.sql.SQLException {
        final java.io.InputStream result = _rs.getBinaryStream(columnIndex);
	return (result);
    }

    public java.io.InputStream getBinaryStream(String columnLabel)
	throws java.sql.SQLException {
        final java.io.InputStream result = _rs.getBinaryStream(columnLabel);
	return (result);
    }

    public java.sql.Blob getBlob(int columnIndex)
	throws java.sql.SQLException {
        final java.sql.Blob result = _rs.getBlob(columnIndex);
	return (result);
    }

    public java.sql.Blob getBlob(String columnLabel)
	throws java.sql.SQLException {
        final java.sql.Blob result = _rs.getBlob(columnLabel);
	return (result);
    }

    /**
     * For SQL NULL this returns false, which cannot be told apart from a stored false without
     * calling wasNull next.
     */
    public boolean getBoolean(String columnLabel)
	throws java.sql.SQLException {
        final boolean result = _rs.getBoolean(columnLabel);
	return (result);
    }

    public byte getByte(String columnLabel)
	throws java.sql.SQLException {
        final byte result = _rs.getByte(columnLabel);
	return (result);
    }

    public byte[] getBytes(String columnLabel)
	throws java.sql.SQLException {
        final byte[] result = _rs.getBytes(columnLabel);
	return (result);
    }

    public java.io.Reader getCharacterStream(int columnIndex)
	throws java.sql.SQLException {
        final java.io.Reader result = _rs.getCharacterStream(columnIndex);
	return (result);
    }

    public java.io.Reader getCharacterStream(String columnLabel)
	throws java.sql.SQLException {
        final java.io.Reader result = _rs.getCharacterStream(columnLabel);
	return (result);
    }

    public java.sql.Clob getClob(int columnIndex)
	throws java.sql.SQLException {
        final java.sql.Clob result = _rs.getClob(columnIndex);
	return (result);
    }

    public java.sql.Clob getClob(String columnLabel)
	throws java.sql.SQLException {
        final java.sql.Clob result = _rs.getClob(columnLabel);
	return (result);
    }

    /**
     * The update methods further down only work when this reports CONCUR_UPDATABLE; with
     * CONCUR_READ_ONLY they throw SQLException from _rs.
     */
    public int getConcurrency()
	throws java.sql.SQLException {
        final int result = _rs.getConcurrency();
	return (result);
    }

    public String getCursorName()
	throws java.sql.SQLException {
        final String result = _rs.getCursorName();
	return (result);
    }

    /**
     * The calendar supplies the time zone that _rs uses to build the date when the database stores
     * none; the same Calendar instance is handed on.
     */
    public java.sql.Date getDate(int columnIndex, java.util.Calendar cal)
	throws java.sql.SQLException {
        final java.sql.Date result = _rs.getDate(columnIndex, cal);
	return (result);
    }

    public java.sql.Date getDate(String columnLabel)
	throws java.sql.SQLException {
        final java.sql.Date result = _rs.getDate(columnLabel);
	return (result);
    }

    public java.sql.Date getDate(String columnLabel, java.util.Calendar cal)
	throws java.sql.SQLException {
        final java.sql.Date result = _rs.getDate(columnLabel, cal);
	return (result);
    }

    /**
     * Like the other primitive getters, this returns 0 for SQL NULL; use wasNull right after it to
     * tell a real zero from a missing value.
     */
    public double getDouble(String columnLabel)
	throws java.sql.SQLException {
        final double result = _rs.getDouble(columnLabel);
	return (result);
    }

    /**
     * Reports the fetch direction hint currently held by _rs, the value last set through
     * setFetchDirection or the statement default.
     */
    public int getFetchDirection()
	throws java.sql.SQLException {
        final int result = _rs.getFetchDirection();
	return (result);
    }

    public int getFetchSize()
	throws java.sql.SQLException {
        final int result = _rs.getFetchSize();
	return (result);
    }

    public float getFloat(String columnLabel)
	throws java.sql.SQLException {
        final float result = _rs.getFloat(columnLabel);
	return (result);
    }

    /**
     * Returns HOLD_CURSORS_OVER_COMMIT or CLOSE_CURSORS_AT_COMMIT, which tells whether _rs stays
     * open after the transaction commits.
     */
    public int getHoldability()
	throws java.sql.SQLException {
        final int result = _rs.getHoldability();
	return (result);
    }

    /**
     * A SQL NULL column yields 0 here, so a caller that needs to tell a real 0 from a missing
     * value must call wasNull immediately after.
     */
    public int getInt(String columnLabel)
	throws java.sql.SQLException {
        final int result = _rs.getInt(columnLabel);
	return (result);
    }

    public long getLong(String columnLabel)
	throws java.sql.SQLException {
        final long result = _rs.getLong(columnLabel);
	return (result);
    }

    /**
     * The metadata object comes straight from _rs; its column indexes are 1-based, matching those
     * accepted by the index-based getters here.
     */
    public java.sql.ResultSetMetaData getMetaData()
	throws java.sql.SQLException {
        final java.sql.ResultSetMetaData result = _rs.getMetaData();
	return (result);
    }

    public java.io.Reader getNCharacterStream(int columnIndex)
	throws java.sql.SQLException {
        final java.io.Reader result = _rs.getNCharacterStream(columnIndex);
	return (result);
    }

    public java.io.Reader getNCharacterStream(String columnLabel)
	throws java.sql.SQLException {
        final java.io.Reader result = _rs.getNCharacterStream(columnLabel);
	return (result);
    }

    public java.sql.NClob getNClob(int columnIndex)
	throws java.sql.SQLException {
        final java.sql.NClob result = _rs.getNClob(columnIndex);
	return (result);
    }

    public java.sql.NClob getNClob(String columnLabel)
	throws java.sql.SQLException {
        final java.sql.NClob result = _rs.getNClob(columnLabel);
	return (result);
    }

    public String getNString(int columnIndex)
	throws java.sql.SQLException {
        final String result = _rs.getNString(columnIndex);
	return (result);
    }

    public String getNString(String columnLabel)
	throws java.sql.SQLException {
        final String result = _rs.getNString(columnLabel);
	return (result);
    }

    /**
     * The map links SQL user-defined type names to Java classes for custom mapping. It is a raw
     * Map, so the compiler checks neither its keys nor its values.
     */
    public Object getObject(int columnIndex, java.util.Map map)
	throws java.sql.SQLException {
        final Object result = _rs.getObject(columnIndex, map);
	return (result);
    }

    public Object getObject(String columnLabel)
	throws java.sql.SQLException {
        final Object result = _rs.getObject(columnLabel);
	return (result);
    }

    public Object getObject(String columnLabel, java.util.Map map)
	throws java.sql.SQLException {
        final Object result = _rs.getObject(columnLabel, map);
	return (result);
    }

    public java.sql.Ref getRef(int columnIndex)
	throws java.sql.SQLException {
        final java.sql.Ref result = _rs.getRef(columnIndex);
	return (result);
    }

    public java.sql.Ref getRef(String columnLabel)
	throws java.sql.SQLException {
        final java.sql.Ref result = _rs.getRef(columnLabel);
	return (result);
    }

    /**
     * Returns 0 when there is no current row, for example before the first row, after the last
     * row, or on the insert row.
     */
    public int getRow()
	throws java.sql.SQLException {
        final int result = _rs.getRow();
	return (result);
    }

    public java.sql.RowId getRowId(int columnIndex)
	throws java.sql.SQLException {
        final java.sql.RowId result = _rs.getRowId(columnIndex);
	return (result);
    }

    public java.sql.RowId getRowId(String columnLabel)
	throws java.sql.SQLException {
        final java.sql.RowId result = _rs.getRowId(columnLabel);
	return (result);
    }

    public java.sql.SQLXML getSQLXML(int columnIndex)
	throws java.sql.SQLException {
        final java.sql.SQLXML result = _rs.getSQLXML(columnIndex);
	return (result);
    }

    public java.sql.SQLXML getSQLXML(String columnLabel)
	throws java.sql.SQLException {
        final java.sql.SQLXML result = _rs.getSQLXML(columnLabel);
	return (result);
    }

    public short getShort(String columnLabel)
	throws java.sql.SQLException {
        final short result = _rs.getShort(columnLabel);
	return (result);
    }

    /**
     * Returns the statement of _rs as is, without wrapping it. Under the JDBC contract this is
     * null when the result set was not produced by a statement, for example by a metadata query.
     */
    public java.sql.Statement getStatement()
	throws java.sql.SQLException {
        final java.sql.Statement result = _rs.getStatement();
	return (result);
    }

    public String getString(String columnLabel)
	throws java.sql.SQLException {
        final String result = _rs.getString(columnLabel);
	return (result);
    }

    /**
     * Works like the Calendar-based getDate: the calendar's time zone is used to build the time
     * value when the database keeps none.
     */
    public java.sql.Time getTime(int columnIndex, java.util.Calendar cal)
	throws java.sql.SQLException {
        final java.sql.Time result = _rs.getTime(columnIndex, cal);
	return (result);
    }

    public java.sql.Time getTime(String columnLabel)
	throws java.sql.SQLException {
        final java.sql.Time result = _rs.getTime(columnLabel);
	return (result);
    }

    public java.sql.Time getTime(String columnLabel, java.util.Calendar cal)
	throws java.sql.SQLException {
        final java.sql.Time result = _rs.getTime(columnLabel, cal);
	return (result);
    }

    public java.sql.Timestamp getTimestamp(int columnIndex, java.util.Calendar cal)
	throws java.sql.SQLException {
        final java.sql.Timestamp result = _rs.getTimestamp(columnIndex, cal);
	return (result);
    }

    public java.sql.Timestamp getTimestamp(String columnLabel)
	throws java.sql.SQLException {
        final java.sql.Timestamp result = _rs.getTimestamp(columnLabel);
	return (result);
    }

    public java.sql.Timestamp getTimestamp(String columnLabel, java.util.Calendar cal)
	throws java.sql.SQLException {
        final java.sql.Timestamp result = _rs.getTimestamp(columnLabel, cal);
	return (result);
    }

    /**
     * Returns TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE or TYPE_SCROLL_SENSITIVE. Only the two
     * scroll types allow the cursor moves such as absolute, previous and beforeFirst.
     */
    public int getType()
	throws java.sql.SQLException {
        final int result = _rs.getType();
	return (result);
    }

    public java.net.URL getURL(int columnIndex)
	throws java.sql.SQLException {
        final java.net.URL result = _rs.getURL(columnIndex);
	return (result);
    }

    public java.net.URL getURL(String columnLabel)
	throws java.sql.SQLException {
        final java.net.URL result = _rs.getURL(columnLabel);
	return (result);
    }

    /**
     * The annotation hides only the compile-time warning for the deprecated ResultSet call; the
     * stream must still be read fully before the next column is read.
     */
    @SuppressWarnings("deprecation")
	public java.io.InputStream getUnicodeStream(int columnIndex)
	throws java.sql.SQLException {
        final java.io.InputStream result = _rs.getUnicodeStream(columnIndex);
	return (result);
    }

    @SuppressWarnings("deprecation")
	public java.io.InputStream getUnicodeStream(String columnLabel)
	throws java.sql.SQLException {
        final java.io.InputStream result = _rs.getUnicodeStream(columnLabel);
	return (result);
    }

    /**
     * Returns the first warning in the chain of _rs, or null. The JDBC contract clears the chain
     * each time a new row is read, so check it before moving the cursor.
     */
    public java.sql.SQLWarning getWarnings()
	throws java.sql.SQLException {
        final java.sql.SQLWarning result = _rs.getWarnings();
	return (result);
    }

    /**
     * The cursor must be on the insert row (see moveToInsertRow), and every column without a
     * default value must have been set through the update methods first; otherwise _rs throws
     * SQLException.
     */
    public void insertRow()
	throws java.sql.SQLException {
        _rs.insertRow();
    }

    /**
     * Returns false for a result set with no rows, because the cursor is then neither before the
     * first row nor after the last.
     */
    public boolean isAfterLast()
	throws java.sql.SQLException {
        final boolean result = _rs.isAfterLast();
	return (result);
    }

    public boolean isBeforeFirst()
	throws java.sql.SQLException {
        final boolean result = _rs.isBeforeFirst();
	return (result);
    }

    public boolean isClosed()
	throws java.sql.SQLException {
        final boolean result = _rs.isClosed();
	return (result);
    }

    public boolean isFirst()
	throws java.sql.SQLException {
        final boolean result = _rs.isFirst();
	return (result);
    }

    public boolean isLast()
	throws java.sql.SQLException {
        final boolean result = _rs.isLast();
	return (result);
    }

    /**
     * The question goes to _rs, so the answer concerns _rs and whatever it wraps; this forwarding
     * object is not itself compared with iface.
     */
    public boolean isWrapperFor(Class iface)
	throws java.sql.SQLException {
        final boolean result = _rs.isWrapperFor(iface);
	return (result);
    }

    public boolean last()
	throws java.sql.SQLException {
        final boolean result = _rs.last();
	return (result);
    }

    /**
     * Returns from the insert row to the row the cursor was on before moveToInsertRow; when the
     * cursor is not on the insert row, the call has no effect.
     */
    public void moveToCurrentRow()
	throws java.sql.SQLException {
        _rs.moveToCurrentRow();
    }

    /**
     * Remembers the current position in _rs. The update methods then fill the insert row,
     * insertRow writes it, and moveToCurrentRow goes back to the remembered position.
     */
    public void moveToInsertRow()
	throws java.sql.SQLException {
        _rs.moveToInsertRow();
    }

    public boolean previous()
	throws java.sql.SQLException {
        final boolean result = _rs.previous();
	return (result);
    }

    /**
     * Reloads the current row from the database and discards update calls not yet sent; call
     * updateRow first to keep them. It is not allowed on the insert row.
     */
    public void refreshRow()
	throws java.sql.SQLException {
        _rs.refreshRow();
    }

    /**
     * Moves by an offset from the current row: relative(0) is valid and stays put, and
     * relative(-1) acts like previous(). The result is false once the cursor passes either end.
     */
    public boolean relative(int row)
	throws java.sql.SQLException {
        final boolean result = _rs.relative(row);
	return (result);
    }

    /**
     * Whether a deleted row is still visible and reported here depends on the driver behind _rs;
     * check the database metadata rather than assume it.
     */
    public boolean rowDeleted()
	throws java.sql.SQLException {
        final boolean result = _rs.rowDeleted();
	return (result);
    }

    public boolean rowInserted()
	throws java.sql.SQLException {
        final boolean result = _rs.rowInserted();
	return (result);
    }

    public boolean rowUpdated()
	throws java.sql.SQLException {
        final boolean result = _rs.rowUpdated();
	return (result);
    }

    /**
     * Takes FETCH_FORWARD, FETCH_REVERSE or FETCH_UNKNOWN as a hint only; on a forward-only result
     * set any value other than FETCH_FORWARD throws SQLException.
     */
    public void setFetchDirection(int direction)
	throws java.sql.SQLException {
        _rs.setFetchDirection(direction);
    }

    /**
     * A value of 0 lets the driver choose how many rows to fetch per round trip; a negative value
     * makes _rs throw SQLException.
     */
    public void setFetchSize(int rows)
	throws java.sql.SQLException {
        _rs.setFetchSize(rows);
    }

    /**
     * Because the parameter is a raw Class, the result is typed as Object and the caller must cast
     * it. The object is unwrapped from _rs, not from this class.
     */
    public Object unwrap(Class iface)
	throws java.sql.SQLException {
        final Object result = _rs.unwrap(iface);
	return (result);
    }

    /**
     * Like every update method below, this only changes the current row or the insert row inside
     * _rs; nothing reaches the database until updateRow or insertRow is called.
     */
    public void updateArray(int columnIndex, java.sql.Array value)
	throws java.sql.SQLException {
        _rs.updateArray(columnIndex, value);
    }

    public void updateArray(String columnLabel, java.sql.Array value)
	throws java.sql.SQLException {
        _rs.updateArray(columnLabel, value);
    }

    /**
     * Without a length, _rs reads the stream until it ends; the stream must stay open until
     * updateRow or insertRow, since the driver may read it only then.
     */
    public void updateAsciiStream(int columnIndex, java.io.InputStream inputStream)
	throws java.sql.SQLException {
        _rs.updateAsciiStream(columnIndex, inputStream);
    }

    /**
     * The int and long length overloads are chosen at compile time from the caller's argument
     * type: passing 10 selects this one, while 10L selects the next.
     */
    public void updateAsciiStream(int columnIndex, java.io.InputStream inputStream, int length)
	throws java.sql.SQLException {
        _rs.updateAsciiStream(columnIndex, inputStream, length);
    }

    public void updateAsciiStream(int columnIndex, java.io.InputStream inputStream, long length)
	throws java.sql.SQLException {
        _rs.updateAsciiStream(columnIndex, inputStream, length);
    }

    public void updateAsciiStream(String columnLabel, java.io.InputStream inputStream)
	throws java.sql.SQLException {
        _rs.updateAsciiStream(columnLabel, inputStream);
    }

    public void updateAsciiStream(String columnLabel, java.io.InputStream inputStream, int length)
	throws java.sql.SQLException {
        _rs.updateAsciiStream(columnLabel, inputStream, length);
    }

    public void updateAsciiStream(String columnLabel, java.io.InputStream inputStream, long length)
	throws java.sql.SQLException {
        _rs.updateAsciiStream(columnLabel, inputStream, length);
    }

    public void updateBigDecimal(int columnIndex, java.math.BigDecimal value)
	throws java.sql.SQLException {
        _rs.updateBigDecimal(columnIndex, value);
    }

    public void updateBigDecimal(String columnLabel, java.math.BigDecimal value)
	throws java.sql.SQLException {
        _rs.updateBigDecimal(columnLabel, value);
    }

    /**
     * The binary stream overloads follow the same pattern as the ASCII ones: no length reads to
     * the end, and the int or long form is picked by the argument type.
     */
    public void updateBinaryStream(int columnIndex, java.io.InputStream inputStream)
	throws java.sql.SQLException {
        _rs.updateBinaryStream(columnIndex, inputStream);
    }

    public void updateBinaryStream(int columnIndex, java.io.InputStream inputStream, int length)
	throws java.sql.SQLException {
        _rs.updateBinaryStream(columnIndex, inputStream, length);
    }

    public void updateBinaryStream(int columnIndex, java.io.InputStream inputStream, long length)
	throws java.sql.SQLException {
        _rs.updateBinaryStream(columnIndex, inputStream, length);
    }

    public void updateBinaryStream(String columnLabel, java.io.InputStream inputStream)
	throws java.sql.SQLException {
        _rs.updateBinaryStream(columnLabel, inputStream);
    }

    public void updateBinaryStream(String columnLabel, java.io.InputStream inputStream, int length)
	throws java.sql.SQLException {
        _rs.updateBinaryStream(columnLabel, inputStream, length);
    }

    public void updateBinaryStream(String columnLabel, java.io.InputStream inputStream, long length)
	throws java.sql.SQLException {
        _rs.updateBinaryStream(columnLabel, inputStream, length);
    }

    /**
     * Builds the BLOB value from the stream, read to its end, instead of from an existing Blob
     * object as in the Blob overload below.
     */
    public void updateBlob(int columnIndex, java.io.InputStream inputStream)
	throws java.sql.SQLException {
        _rs.updateBlob(columnIndex, inputStream);
    }

    public void updateBlob(int columnIndex, java.io.InputStream inputStream, long length)
	throws java.sql.SQLException {
        _rs.updateBlob(columnIndex, inputStream, length);
    }

    public void updateBlob(int columnIndex, java.sql.Blob blob)
	throws java.sql.SQLException {
        _rs.updateBlob(columnIndex, blob);
    }

    public void updateBlob(String columnLabel, java.io.InputStream inputStream)
	throws java.sql.SQLException {
        _rs.updateBlob(columnLabel, inputStream);
    }

    public void updateBlob(String columnLabel, java.io.InputStream inputStream, long length)
	throws java.sql.SQLException {
        _rs.updateBlob(columnLabel, inputStream, length);
    }

    public void updateBlob(String columnLabel, java.sql.Blob blob)
	throws java.sql.SQLException {
        _rs.updateBlob(columnLabel, blob);
    }

    public void updateBoolean(int columnIndex, boolean value)
	throws java.sql.SQLException {
        _rs.updateBoolean(columnIndex, value);
    }

    public void updateBoolean(String columnLabel, boolean value)
	throws java.sql.SQLException {
        _rs.updateBoolean(columnLabel, value);
    }

    public void updateByte(int columnIndex, byte value)
	throws java.sql.SQLException {
        _rs.updateByte(columnIndex, value);
    }

    public void updateByte(String columnLabel, byte value)
	throws java.sql.SQLException {
        _rs.updateByte(columnLabel, value);
    }

    public void updateBytes(int columnIndex, byte[] value)
	throws java.sql.SQLException {
        _rs.updateBytes(columnIndex, value);
    }

    public void updateBytes(String columnLabel, byte[] value)
	throws java.sql.SQLException {
        _rs.updateBytes(columnLabel, value);
    }

    /**
     * Character streams are read as characters, not bytes, so any length given to the overloads
     * below counts characters.
     */
    public void updateCharacterStream(int columnIndex, java.io.Reader reader)
	throws java.sql.SQLException {
        _rs.updateCharacterStream(columnIndex, reader);
    }

    public void updateCharacterStream(int columnIndex, java.io.Reader reader, int length)
	throws java.sql.SQLException {
        _rs.updateCharacterStream(columnIndex, reader, length);
    }

    public void updateCharacterStream(int columnIndex, java.io.Reader reader, long length)
	throws java.sql.SQLException {
        _rs.updateCharacterStream(columnIndex, reader, length);
    }

    public void updateCharacterStream(String columnLabel, java.io.Reader reader)
	throws java.sql.SQLException {
        _rs.updateCharacterStream(columnLabel, reader);
    }

    public void updateCharacterStream(String columnLabel, java.io.Reader reader, int length)
	throws java.sql.SQLException {
        _rs.updateCharacterStream(columnLabel, reader, length);
    }

    public void updateCharacterStream(String columnLabel, java.io.Reader reader, long length)
	throws java.sql.SQLException {
        _rs.updateCharacterStream(columnLabel, reader, length);
    }

    public void updateClob(int columnIndex, java.io.Reader reader)
	throws java.sql.SQLException {
        _rs.updateClob(columnIndex, reader);
    }

    public void updateClob(int columnIndex, java.io.Reader reader, long length)
	throws java.sql.SQLException {
        _rs.updateClob(columnIndex, reader, length);
    }

    public void updateClob(int columnIndex, java.sql.Clob clob)
	throws java.sql.SQLException {
        _rs.updateClob(columnIndex, clob);
    }

    public void updateClob(String columnLabel, java.io.Reader reader)
	throws java.sql.SQLException {
        _rs.updateClob(columnLabel, reader);
    }

    public void updateClob(String columnLabel, java.io.Reader reader, long length)
	throws java.sql.SQLException {
        _rs.updateClob(columnLabel, reader, length);
    }

    public void updateClob(String columnLabel, java.sql.Clob clob)
	throws java.sql.SQLException {
        _rs.updateClob(columnLabel, clob);
    }

    public void updateDate(int columnIndex, java.sql.Date value)
	throws java.sql.SQLException {
        _rs.updateDate(columnIndex, value);
    }

    public void updateDate(String columnLabel, java.sql.Date value)
	throws java.sql.SQLException {
        _rs.updateDate(columnLabel, value);
    }

    public void updateDouble(int columnIndex, double value)
	throws java.sql.SQLException {
        _rs.updateDouble(columnIndex, value);
    }

    public void updateDouble(String columnLabel, double value)
	throws java.sql.SQLException {
        _rs.updateDouble(columnLabel, value);
    }

    public void updateFloat(int columnIndex, float value)
	throws java.sql.SQLException {
        _rs.updateFloat(columnIndex, value);
    }

    public void updateFloat(String columnLabel, float value)
	throws java.sql.SQLException {
        _rs.updateFloat(columnLabel, value);
    }

    public void updateInt(int columnIndex, int value)
	throws java.sql.SQLException {
        _rs.updateInt(columnIndex, value);
    }

    public void updateInt(String columnLabel, int value)
	throws java.sql.SQLException {
        _rs.updateInt(columnLabel, value);
    }

    public void updateLong(int columnIndex, long value)
	throws java.sql.SQLException {
        _rs.updateLong(columnIndex, value);
    }

    public void updateLong(String columnLabel, long value)
	throws java.sql.SQLException {
        _rs.updateLong(columnLabel, value);
    }

    public void updateNCharacterStream(int columnIndex, java.io.Reader reader)
	throws java.sql.SQLException {
        _rs.updateNCharacterStream(columnIndex, reader);
    }

    public void updateNCharacterStream(int columnIndex, java.io.Reader reader, long length)
	throws java.sql.SQLException {
        _rs.updateNCharacterStream(columnIndex, reader, length);
    }

    public void updateNCharacterStream(String columnLabel, java.io.Reader reader)
	throws java.sql.SQLException {
        _rs.updateNCharacterStream(columnLabel, reader);
    }

    public void updateNCharacterStream(String columnLabel, java.io.Reader reader, long length)
	throws java.sql.SQLException {
        _rs.updateNCharacterStream(columnLabel, reader, length);
    }

    public void updateNClob(int columnIndex, java.io.Reader reader)
	throws java.sql.SQLException {
        _rs.updateNClob(columnIndex, reader);
    }

    public void updateNClob(int columnIndex, java.io.Reader reader, long length)
	throws java.sql.SQLException {
        _rs.updateNClob(columnIndex, reader, length);
    }

    public void updateNClob(int columnIndex, java.sql.NClob nClob)
	throws java.sql.SQLException {
        _rs.updateNClob(columnIndex, nClob);
    }

    public void updateNClob(String columnLabel, java.io.Reader reader)
	throws java.sql.SQLException {
        _rs.updateNClob(columnLabel, reader);
    }

    public void updateNClob(String columnLabel, java.io.Reader reader, long length)
	throws java.sql.SQLException {
        _rs.updateNClob(columnLabel, reader, length);
    }

    public void updateNClob(String columnLabel, java.sql.NClob nClob)
	throws java.sql.SQLException {
        _rs.updateNClob(columnLabel, nClob);
    }

    public void updateNString(int columnIndex, String value)
	throws java.sql.SQLException {
        _rs.updateNString(columnIndex, value);
    }

    public void updateNString(String columnLabel, String value)
	throws java.sql.SQLException {
        _rs.updateNString(columnLabel, value);
    }

    /**
     * Sets the column to SQL NULL; this is the way to store NULL through a primitive-typed column,
     * because updateInt and similar take values that cannot be null.
     */
    public void updateNull(int columnIndex)
	throws java.sql.SQLException {
        _rs.updateNull(columnIndex);
    }

    public void updateNull(String columnLabel)
	throws java.sql.SQLException {
        _rs.updateNull(columnLabel);
    }

    public void updateObject(int columnIndex, Object value)
	throws java.sql.SQLException {
        _rs.updateObject(columnIndex, value);
    }

    /**
     * The scale applies only to DECIMAL and NUMERIC values, where it gives the digits after the
     * decimal point; for other types _rs ignores it.
     */
    public void updateObject(int columnIndex, Object value, int scale)
	throws java.sql.SQLException {
        _rs.updateObject(columnIndex, value, scale);
    }

    public void updateObject(String columnLabel, Object value)
	throws java.sql.SQLException {
        _rs.updateObject(columnLabel, value);
    }

    public void updateObject(String columnLabel, Object value, int scale)
	throws java.sql.SQLException {
        _rs.updateObject(columnLabel, value, scale);
    }

    public void updateRef(int columnIndex, java.sql.Ref ref)
	throws java.sql.SQLException {
        _rs.updateRef(columnIndex, ref);
    }

    public void updateRef(String columnLabel, java.sql.Ref ref)
	throws java.sql.SQLException {
        _rs.updateRef(columnLabel, ref);
    }

    /**
     * Sends the pending column changes of the current row to the database. It throws SQLException
     * on the insert row, which insertRow handles instead.
     */
    public void updateRow()
	throws java.sql.SQLException {
        _rs.updateRow();
    }

    public void updateRowId(int columnIndex, java.sql.RowId rowId)
	throws java.sql.SQLException {
        _rs.updateRowId(columnIndex, rowId);
    }

    public void updateRowId(String columnLabel, java.sql.RowId rowId)
	throws java.sql.SQLException {
        _rs.updateRowId(columnLabel, rowId);
    }

    public void updateSQLXML(int columnIndex, java.sql.SQLXML xmlObject)
	throws java.sql.SQLException {
        _rs.updateSQLXML(columnIndex, xmlObject);
    }

    public void updateSQLXML(String columnLabel, java.sql.SQLXML xmlObject)
	throws java.sql.SQLException {
        _rs.updateSQLXML(columnLabel, xmlObject);
    }

    public void updateShort(int columnIndex, short value)
	throws java.sql.SQLException {
        _rs.updateShort(columnIndex, value);
    }

    public void updateShort(String columnLabel, short value)
	throws java.sql.SQLException {
        _rs.updateShort(columnLabel, value);
    }

    public void updateString(int columnIndex, String value)
	throws java.sql.SQLException {
        _rs.updateString(columnIndex, value);
    }

    public void updateString(String columnLabel, String value)
	throws java.sql.SQLException {
        _rs.updateString(columnLabel, value);
    }

    public void updateTime(int columnIndex, java.sql.Time value)
	throws java.sql.SQLException {
        _rs.updateTime(columnIndex, value);
    }

    public void updateTime(String columnLabel, java.sql.Time value)
	throws java.sql.SQLException {
        _rs.updateTime(columnLabel, value);
    }

    public void updateTimestamp(int columnIndex, java.sql.Timestamp value)
	throws java.sql.SQLException {
        _rs.updateTimestamp(columnIndex, value);
    }

    public void updateTimestamp(String columnLabel, java.sql.Timestamp value)
	throws java.sql.SQLException {
        _rs.updateTimestamp(columnLabel, value);
    }

    /**
     * Reports only on the last column read from _rs, so it must come straight after the getter in
     * question. Every getter here reads from _rs directly, so the order of reads is the same as
     * the caller's.
     */
    public boolean wasNull()
	throws java.sql.SQLException {
        final boolean result = _rs.wasNull();
	return (result);
    }

    /**
     * Conversion to the requested type is done entirely by _rs; an unsupported type throws
     * SQLException, and the generic signature removes the need for a cast at the call site.
     */
    public <T> T getObject(int columnIndex, Class<T> type) throws java.sql.SQLException {
        return _rs.getObject(columnIndex, type);
    }

    public <T> T getObject(String columnLabel, Class<T> type) throws java.sql.SQLException {
        return _rs.getObject(columnLabel, type);
    }
}
