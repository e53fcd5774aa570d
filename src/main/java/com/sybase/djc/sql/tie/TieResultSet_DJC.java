/*
 * Splits the TieResultSet API in two: every method declared here does nothing but throw
 * MethodNotImplementedException, reading and changing no state. A method declared here overrides
 * any TieResultSet method with the same signature, so these calls fail even where the superclass
 * might answer. Every method not declared here, such as getString(int) or getObject(int), still
 * resolves to TieResultSet. The refused set is all access by column label, row-number and relative
 * positioning, position tests, stream and large-object reads, metadata, statement and capability
 * queries, and every write. The class is final, so no subclass can turn any of these back on.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.MethodNotImplementedException;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * TieResultSet JDBC API methods that are not supported; each one throws
 * MethodNotImplementedException.
 */
public final class TieResultSet_DJC extends TieResultSet {

	/**
	 * There is no random access by row number: absolute, relative, first, last, previous,
	 * beforeFirst and afterLast all throw. A caller that needs row N has to reach it through
	 * methods not declared here and count rows on its own.
	 */
	public boolean absolute(int row)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Jumping past the end is refused too, so code that calls afterLast and then previous to walk
	 * backwards fails at the first call, before any cursor state changes.
	 */
	public void afterLast()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void beforeFirst()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * This throws even though no update could be pending, because every updateXxx method in this
	 * class throws before any value is buffered.
	 */
	public void cancelRowUpdates()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Callers that clear warnings as routine cleanup get the exception here, so that cleanup must
	 * not assume the call succeeds.
	 */
	public void clearWarnings()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Row removal is refused, as are insertRow and updateRow, so no ResultSet write call here
	 * changes the rows seen through this class.
	 */
	public void deleteRow()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Label-to-index lookup is refused, and so is every accessor that takes a columnLabel. Callers
	 * must know the 1-based column position and use the index overloads inherited from
	 * TieResultSet.
	 */
	public int findColumn(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * This throws rather than returning false, so it cannot be used to test for an empty result;
	 * isBeforeFirst throws as well.
	 */
	public boolean first()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * SQL ARRAY values are not exposed by either overload, so such a column can only be read
	 * through an inherited index accessor.
	 */
	public Array getArray(int columnIndex)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Array getArray(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Stream reads are refused in every encoding: ascii, binary, character, national character and
	 * unicode streams all throw. Column data has to be fetched whole through a value accessor, not
	 * read bit by bit.
	 */
	public InputStream getAsciiStream(int columnIndex)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public InputStream getAsciiStream(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Only the form that takes a scale is refused; getBigDecimal(int) with no scale is not
	 * declared here, so it still resolves to TieResultSet.
	 */
	public BigDecimal getBigDecimal(int columnIndex, int scale)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * The label forms throw even where the index form works, so a label can never be turned into a
	 * value through this class.
	 */
	public BigDecimal getBigDecimal(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public BigDecimal getBigDecimal(String columnLabel, int scale)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public InputStream getBinaryStream(int columnIndex)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public InputStream getBinaryStream(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Blob, Clob and NClob locators are never handed out, so there is no large-object handle whose
	 * lifetime a caller must manage. Binary content has to come from an inherited accessor.
	 */
	public Blob getBlob(int columnIndex)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Blob getBlob(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Each primitive getter that takes a columnLabel throws before any lookup. A null, empty or
	 * unknown label therefore gives the same outcome as a valid one.
	 */
	public boolean getBoolean(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public byte getByte(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public byte[] getBytes(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Reader getCharacterStream(int columnIndex)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Reader getCharacterStream(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Clob getClob(int columnIndex)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Clob getClob(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * The capability probes getConcurrency, getType, getHoldability and getCursorName throw
	 * instead of returning a constant, so code that branches on them must catch the exception
	 * first.
	 */
	public int getConcurrency()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public String getCursorName()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * The Calendar overload is refused while getDate(int) stays with TieResultSet. Any time-zone
	 * adjustment must be applied by the caller to the returned value. getTime and getTimestamp are
	 * split the same way.
	 */
	public Date getDate(int columnIndex, Calendar cal)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Date getDate(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Date getDate(String columnLabel, Calendar cal)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public double getDouble(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Fetch tuning is refused in both directions: reading or setting the fetch direction or size
	 * throws. Callers cannot even read a default to restore later.
	 */
	public int getFetchDirection()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public int getFetchSize()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public float getFloat(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public int getHoldability()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public int getInt(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public long getLong(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * No ResultSetMetaData is available, so column count, names and types cannot be found from
	 * this object. Callers need that shape from elsewhere before they read by index.
	 */
	public ResultSetMetaData getMetaData()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Reader getNCharacterStream(int columnIndex)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Reader getNCharacterStream(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public NClob getNClob(int columnIndex)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public NClob getNClob(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * National-character string reads are refused in both forms; text from such a column has to
	 * come through an inherited index accessor.
	 */
	public String getNString(int columnIndex)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public String getNString(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * The type-map form is refused, while plain getObject(int) is not declared here and resolves
	 * to TieResultSet. Any custom type mapping has to be done by the caller on the returned
	 * object.
	 */
	public Object getObject(int columnIndex, Map<String,Class<?>> map)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Object getObject(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Object getObject(String columnLabel, Map<String,Class<?>> map)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Ref getRef(int columnIndex)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Ref getRef(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * The current row number is not reported, so a caller that needs it must keep its own count as
	 * it advances.
	 */
	public int getRow()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Row identifiers are never returned by either overload.
	 */
	public RowId getRowId(int columnIndex)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public RowId getRowId(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public SQLXML getSQLXML(int columnIndex)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public SQLXML getSQLXML(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public short getShort(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * No owning Statement is returned, so cleanup code that closes the statement through this call
	 * fails before it closes anything.
	 */
	public Statement getStatement()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public String getString(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Time getTime(int columnIndex, Calendar cal)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Time getTime(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Time getTime(String columnLabel, Calendar cal)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Timestamp getTimestamp(int columnIndex, Calendar cal)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Timestamp getTimestamp(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public Timestamp getTimestamp(String columnLabel, Calendar cal)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public int getType()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public URL getURL(int columnIndex)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public URL getURL(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * The unicode stream getters are refused in both overloads, like the other stream reads.
	 */
	public InputStream getUnicodeStream(int columnIndex)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public InputStream getUnicodeStream(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Inserting is refused, and moveToInsertRow throws as well, so the insert row can neither be
	 * entered nor committed.
	 */
	public void insertRow()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * The position tests isAfterLast, isBeforeFirst, isFirst and isLast all throw. Loop code must
	 * rely on the boolean result of its advancing call instead of asking where the cursor is.
	 */
	public boolean isAfterLast()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public boolean isBeforeFirst()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Closed state cannot be queried here, so callers that need to know whether they already
	 * closed this result set must keep their own flag.
	 */
	public boolean isClosed()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public boolean isFirst()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public boolean isLast()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Wrapper probing throws instead of answering false, so a framework that calls isWrapperFor
	 * before unwrap stops at the first call. unwrap is refused as well.
	 */
	public boolean isWrapperFor(Class<?> iface)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public boolean last()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * This is paired with moveToInsertRow; both throw, so there is never an insert row to leave.
	 */
	public void moveToCurrentRow()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void moveToInsertRow()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public boolean previous()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Refreshing is refused, so no re-read of the current row can be triggered through this class.
	 */
	public void refreshRow()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public boolean relative(int rows)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * The change queries rowDeleted, rowInserted and rowUpdated throw rather than returning false,
	 * in line with the absence of any write path in this class.
	 */
	public boolean rowDeleted()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public boolean rowInserted()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public boolean rowUpdated()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void setFetchDirection(int direction)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void setFetchSize(int rows)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public <T> T unwrap(Class<T> iface)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Every updateXxx overload, by index or by label and for any value type, throws before
	 * touching the row. A null value or an out-of-range column gives the same exception as a valid
	 * call.
	 */
	public void updateArray(int columnIndex, Array value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateArray(String columnLabel, Array value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * The no-length, int-length and long-length stream variants are all refused alike, so picking
	 * another overload never changes the outcome. The stream argument is neither read nor closed,
	 * so the caller keeps ownership and must close it.
	 */
	public void updateAsciiStream(int columnIndex, InputStream inputStream)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateAsciiStream(int columnIndex, InputStream inputStream, int length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateAsciiStream(int columnIndex, InputStream inputStream, long length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateAsciiStream(String columnLabel, InputStream inputStream)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateAsciiStream(String columnLabel, InputStream inputStream, int length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateAsciiStream(String columnLabel, InputStream inputStream, long length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBigDecimal(int columnIndex, BigDecimal value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBigDecimal(String columnLabel, BigDecimal value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBinaryStream(int columnIndex, InputStream inputStream)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBinaryStream(int columnIndex, InputStream inputStream, int length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBinaryStream(int columnIndex, InputStream inputStream, long length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBinaryStream(String columnLabel, InputStream inputStream)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBinaryStream(String columnLabel, InputStream inputStream, int length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBinaryStream(String columnLabel, InputStream inputStream, long length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Large-object writes are refused whether they come from a stream or from a locator. Any
	 * InputStream or Reader passed in is left unread and still open.
	 */
	public void updateBlob(int columnIndex, InputStream inputStream)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBlob(int columnIndex, InputStream inputStream, long length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBlob(int columnIndex, Blob value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBlob(String columnLabel, InputStream inputStream)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBlob(String columnLabel, InputStream inputStream, long length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBlob(String columnLabel, Blob value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBoolean(int columnIndex, boolean value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBoolean(String columnLabel, boolean value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateByte(int columnIndex, byte value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateByte(String columnLabel, byte value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBytes(int columnIndex, byte[] value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateBytes(String columnLabel, byte[] value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateCharacterStream(int columnIndex, Reader reader)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateCharacterStream(int columnIndex, Reader reader, int length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateCharacterStream(int columnIndex, Reader reader, long length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateCharacterStream(String columnLabel, Reader reader)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateCharacterStream(String columnLabel, Reader reader, int length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateCharacterStream(String columnLabel, Reader reader, long length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateClob(int columnIndex, Reader reader)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateClob(int columnIndex, Reader reader, long length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateClob(int columnIndex, Clob value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateClob(String columnLabel, Reader reader)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateClob(String columnLabel, Reader reader, long length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateClob(String columnLabel, Clob value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateDate(int columnIndex, Date value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateDate(String columnLabel, Date value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateDouble(int columnIndex, double value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateDouble(String columnLabel, double value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateFloat(int columnIndex, float value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateFloat(String columnLabel, float value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateInt(int columnIndex, int value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateInt(String columnLabel, int value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateLong(int columnIndex, long value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateLong(String columnLabel, long value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateNCharacterStream(int columnIndex, Reader reader)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateNCharacterStream(int columnIndex, Reader reader, long length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateNCharacterStream(String columnLabel, Reader reader)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateNCharacterStream(String columnLabel, Reader reader, long length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateNClob(int columnIndex, Reader reader)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateNClob(int columnIndex, Reader reader, long length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateNClob(int columnIndex, NClob value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateNClob(String columnLabel, Reader reader)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateNClob(String columnLabel, Reader reader, long length)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateNClob(String columnLabel, NClob value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateNString(int columnIndex, String value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateNString(String columnLabel, String value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Setting a column to null is refused too, so no value can be cleared through this class.
	 */
	public void updateNull(int columnIndex)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateNull(String columnLabel)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Both the plain and the scaleOrLength forms throw. scaleOrLength is never inspected, so zero
	 * or negative values get no special treatment.
	 */
	public void updateObject(int columnIndex, Object value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateObject(int columnIndex, Object value, int scaleOrLength)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateObject(String columnLabel, Object value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateObject(String columnLabel, Object value, int scaleOrLength)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateRef(int columnIndex, Ref value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateRef(String columnLabel, Ref value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	/**
	 * Committing row changes throws; since no update call succeeds, there is never a pending
	 * change for it to write.
	 */
	public void updateRow()
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateRowId(int columnIndex, RowId value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateRowId(String columnLabel, RowId value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateSQLXML(int columnIndex, SQLXML value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateSQLXML(String columnLabel, SQLXML value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateShort(int columnIndex, short value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateShort(String columnLabel, short value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateString(int columnIndex, String value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateString(String columnLabel, String value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateTime(int columnIndex, Time value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateTime(String columnLabel, Time value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateTimestamp(int columnIndex, Timestamp value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}
	public void updateTimestamp(String columnLabel, Timestamp value)
			throws SQLException {
		throw new MethodNotImplementedException();
	}

	/**
	 * The typed getObject overloads are refused for index and label alike. Conversion to a
	 * requested class has to be done by the caller on the value from the inherited getObject(int).
	 */
	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		throw new MethodNotImplementedException();
	}

	/**
	 * With a label this fails like every other label accessor, whatever the requested type,
	 * including null.
	 */
	public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
		throw new MethodNotImplementedException();
	}
}
