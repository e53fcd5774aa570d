/*
 * Replays rows held in a TieRowSet as a JDBC ResultSet. An instance comes from the Component and
 * is filled by one of two init overloads: one takes an existing TieRowSet, the other drains a live
 * ResultSet, using the query's per-column expect codes to choose each typed getter. next()
 * consumes rows by removing them from the front of the set. Each typed getter first checks the
 * current row for null and records the result for wasNull, then returns the JDBC null, false or
 * zero default when the value is null.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.Component;
import com.sybase.djc.util.ByteCache;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.LongCache;
import com.sybase.djc.util.ShortCache;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

public abstract class TieResultSet implements ResultSet {

    public static final Component component = new Component(TieResultSet.class);

    /**
     * The given rows object is stored as is, so reading this result set removes rows from the
     * caller's set.
     */
    public static TieResultSet getInstance(TieRowSet rows, TieQuery query) {
        TieResultSet trs = (TieResultSet)component.getInstance();
        trs.init(rows, query);
        return trs;
    }

    /**
     * Reads every row of rs during init. The query needs resultSetColumnCount set and a nonzero
     * expect code for each column, or the copy stops with IllegalStateException.
     */
    public static TieResultSet getInstance(ResultSet rs, TieQuery query)
        throws SQLException
    {
        TieResultSet trs = (TieResultSet)component.getInstance();
        trs.init(rs, query);
        return trs;
    }

    protected TieQuery _query;
    protected TieRow _row;
    protected TieRowSet _rows;
    protected boolean _wasNull;

    public TieRowSet getRows() {
        return _rows;
    }

    /**
     * Returns the value in the query's 1-based parameterMatchColumn of the first remaining row, or
     * null when no rows remain. After next() has consumed rows, this is a later row.
     */
    public Object getMatchParameter(TieQuery query) {
        if (_rows.size() == 0) {
            return null;
        }
        else {
            return ((TieRow)_rows.get(0)).get(query.parameterMatchColumn - 1);
        }
    }

    // ResultSet API

    public void close() {
    }

    /**
     * The getters below use 1-based indexes through isNull. A null value gives null for object
     * types, false for boolean and zero for numeric types, matching JDBC.
     */
    public BigDecimal getBigDecimal(int index) throws SQLException {
        if (isNull(index)) {
            return null;
        }
        else {
            return _row.getBigDecimal(index);
        }
    }

    public boolean getBoolean(int index) throws SQLException {
        if (isNull(index)) {
            return false;
        }
        else {
            return _row.getBoolean(index);
        }
    }

    public byte getByte(int index) throws SQLException {
        if (isNull(index)) {
            return 0;
        }
        else {
            return _row.getByte(index);
        }
    }

    public byte[] getBytes(int index) throws SQLException {
        if (isNull(index)) {
            return null;
        }
        else {
            return _row.getBytes(index);
        }
    }

    public java.sql.Date getDate(int index) throws SQLException {
        if (isNull(index)) {
            return null;
        }
        else {
            return _row.getDate(index);
        }
    }

    public double getDouble(int index) throws SQLException {
        if (isNull(index)) {
            return 0;
        }
        else {
            return _row.getDouble(index);
        }
    }

    public float getFloat(int index) throws SQLException {
        if (isNull(index)) {
            return 0.0f;
        }
        else {
            return _row.getFloat(index);
        }
    }

    public int getInt(int index) throws SQLException {
        if (isNull(index)) {
            return 0;
        }
        else {
            return _row.getInt(index);
        }
    }

    public long getLong(int index) throws SQLException {
        if (isNull(index)) {
            return 0;
        }
        else {
            return _row.getLong(index);
        }
    }

    public Object getObject(int index) throws SQLException {
        if (isNull(index)) {
            return null;
        }
        else {
            return _row.getObject(index);
        }
    }

    public short getShort(int index) throws SQLException {
        if (isNull(index)) {
            return 0;
        }
        else {
            return _row.getShort(index);
        }
    }

    public String getString(int index) throws SQLException {
        if (isNull(index)) {
            return null;
        }
        else {
            return _row.getString(index);
        }
    }

    public java.sql.Time getTime(int index) throws SQLException {
        if (isNull(index)) {
            return null;
        }
        else {
            return _row.getTime(index);
        }
    }

    public java.sql.Timestamp getTimestamp(int index) throws SQLException {
        if (isNull(index)) {
            return null;
        }
        else {
            return _row.getTimestamp(index);
        }
    }

    public SQLWarning getWarnings() {
        return null;
    }

    /**
     * Removes the head row, so rows cannot be read twice and getRows afterwards returns only
     * unread rows. Once the set is empty, _row keeps the last row returned.
     */
    public boolean next() throws SQLException {
        if (_rows.size() > 0) {
            _row = (TieRow)_rows.removeFirst();
            return true;
        }
        else {
            return false;
        }
    }

    public boolean wasNull() {
        return _wasNull;
    }

    protected void init(TieRowSet rows, TieQuery query) {
        _query = query;
        _rows = rows;
    }

    /**
     * Codes stored per column in TieQuery.resultSetExpect. 0 is left unused to mean not yet known,
     * which getResultSetExpectComplete depends on.
     */
    public static final int expect_getBigDecimal = 1;
    public static final int expect_getBoolean = 2;
    public static final int expect_getByte = 3;
    public static final int expect_getBytes = 4;
    public static final int expect_getDate = 5;
    public static final int expect_getDouble = 6;
    public static final int expect_getFloat = 7;
    public static final int expect_getInt = 8;
    public static final int expect_getLong = 9;
    public static final int expect_getShort = 10;
    public static final int expect_getString = 11;
    public static final int expect_getTime = 12;
    public static final int expect_getTimestamp = 13;
    public static final int expect_getObject = 14;

    /**
     * For each source row, a new TieRow of resultSetColumnCount columns is appended and then
     * filled column by column. Small integral values are boxed through the caches. If rs has no
     * rows, _rows stays empty and _row stays null.
     */
    protected void init(ResultSet rs, TieQuery query)
        throws SQLException
    {
        _query = query;
        _rows = new TieRowSet();
        int n = _query.resultSetColumnCount;
        while (rs.next()) {
            _row = new TieRow(n);
            _rows.add(_row);
            for (int i = 0; i < n; i++) {
                int expect = _query.resultSetExpect[i];
                int index = i+1;
                switch (expect) {
                case expect_getBigDecimal:
                    _row.setObject(index, rs.getBigDecimal(index));
                    break;
                case expect_getBoolean:
                    _row.setObject(index, rs.getBoolean(index) ? Boolean.TRUE : Boolean.FALSE);
                    break;
                case expect_getByte:
                    _row.setObject(index, ByteCache.get(rs.getByte(index)));
                    break;
                case expect_getBytes:
                    _row.setObject(index, rs.getBytes(index));
                    break;
                case expect_getDate:
                    _row.setObject(index, rs.getDate(index));
                    break;
                case expect_getDouble:
                    _row.setObject(index, new Double(rs.getDouble(index)));
                    break;
                case expect_getFloat:
                    _row.setObject(index, new Float(rs.getFloat(index)));
                    break;
                case expect_getInt:
                    _row.setObject(index, IntegerCache.get(rs.getInt(index)));
                    break;
                case expect_getLong:
                    _row.setObject(index, LongCache.get(rs.getLong(index)));
                    break;
                case expect_getShort:
                    _row.setObject(index, ShortCache.get(rs.getShort(index)));
                    break;
                case expect_getString:
                    _row.setObject(index, rs.getString(index));
                    break;
                case expect_getTime:
                    _row.setObject(index, rs.getTime(index));
                    break;
                case expect_getTimestamp:
                    _row.setObject(index, rs.getTimestamp(index));
                    break;
                case expect_getObject:
                    _row.setObject(index, rs.getObject(index));
                    break;
                // A zero code (a column that was never read while observing) or any unknown code
                // stops the copy.
                default:
                    throw new IllegalStateException("expect = " + expect);
                }
                // Primitive getters return 0 or false for SQL NULL, so wasNull is checked after
                // every read and null is stored instead. This keeps an int column holding NULL
                // distinct from one holding 0.
                if (rs.wasNull()) {
                    _row.setObject(index, null);
                }
            }
        }
    }

    /**
     * Sets _wasNull as a side effect, so wasNull() reflects the most recent getter call. The index
     * is 1-based, while TieRow.get is called 0-based. A current row is required.
     */
    protected boolean isNull(int index) {
        return _wasNull = (_row.get(index - 1) == null);
    }
}
