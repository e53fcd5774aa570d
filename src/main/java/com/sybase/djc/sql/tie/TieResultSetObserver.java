/*
 * Wraps a live ResultSet and records what the caller reads from it. Each typed getter returns the
 * value from _rs unchanged, stores that getter's code in the query's resultSetExpect, and copies
 * the value into the current TieRow. next() appends the finished row to a TieRowSet and starts a
 * new one, so getRows collects the values that were read. The companion attribute list names _rs
 * for the remaining abstract methods. The query's expect array must already be allocated by
 * setResultSetColumnCount before any getter runs.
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

public abstract class TieResultSetObserver implements ResultSet {

    public static final Component component = new Component(TieResultSetObserver.class);

    public static TieResultSetObserver getInstance(ResultSet rs, TieQuery query) {
        TieResultSetObserver trs = (TieResultSetObserver)component.getInstance();
        trs.init(rs, query);
        return trs;
    }

    protected ResultSet _rs;
    protected TieQuery _query;

    /**
     * Starting TieRow capacity. After each finished row it becomes that row's size, so later rows
     * start at the width of the previous row.
     */
    protected int _rowCapacity = 4;
    protected TieRowSet _rows;
    protected TieRow _row;

    public TieRowSet getRows() {
        return _rows;
    }

    // ResultSet methods

    public BigDecimal getBigDecimal(int index) throws SQLException {
        // This getter and those for bytes, dates, strings, times and timestamps store the returned
        // reference directly; these getters return null for SQL NULL, so no wasNull check is
        // needed. A getter must follow next(), because _row is null before the first call.
        setExpect(index, TieResultSet.expect_getBigDecimal);
        BigDecimal value = _rs.getBigDecimal(index);
        _row.setObject(index, value);
        return value;
    }

    public boolean getBoolean(int index) throws SQLException {
        setExpect(index, TieResultSet.expect_getBoolean);
        boolean value = _rs.getBoolean(index);
        // For primitives, false or 0 may stand for SQL NULL, so wasNull decides whether null or
        // the boxed value is stored.
        if (_rs.wasNull()) {
            _row.setObject(index, null);
        }
        else {
            _row.setObject(index, value ? Boolean.TRUE : Boolean.FALSE);
        }
        return value;
    }

    public byte getByte(int index) throws SQLException {
        setExpect(index, TieResultSet.expect_getByte);
        byte value = _rs.getByte(index);
        if (_rs.wasNull()) {
            _row.setObject(index, null);
        }
        else {
            _row.setObject(index, ByteCache.get(value));
        }
        return value;
    }

    public byte[] getBytes(int index) throws SQLException {
        setExpect(index, TieResultSet.expect_getBytes);
        byte[] value = _rs.getBytes(index);
        _row.setObject(index, value);
        return value;
    }

    public java.sql.Date getDate(int index) throws SQLException {
        setExpect(index, TieResultSet.expect_getDate);
        java.sql.Date value = _rs.getDate(index);
        _row.setObject(index, value);
        return value;
    }

    public double getDouble(int index) throws SQLException {
        setExpect(index, TieResultSet.expect_getDouble);
        double value = _rs.getDouble(index);
        if (_rs.wasNull()) {
            _row.setObject(index, null);
        }
        else {
            _row.setObject(index, new Double(value));
        }
        return value;
    }

    public float getFloat(int index) throws SQLException {
        setExpect(index, TieResultSet.expect_getFloat);
        float value = _rs.getFloat(index);
        if (_rs.wasNull()) {
            _row.setObject(index, null);
        }
        else {
            _row.setObject(index, new Float(value));
        }
        return value;
    }

    public int getInt(int index) throws SQLException {
        setExpect(index, TieResultSet.expect_getInt);
        int value = _rs.getInt(index);
        if (_rs.wasNull()) {
            _row.setObject(index, null);
        }
        else {
            _row.setObject(index, IntegerCache.get(value));
        }
        return value;
    }

    public long getLong(int index) throws SQLException {
        setExpect(index, TieResultSet.expect_getLong);
        long value = _rs.getLong(index);
        if (_rs.wasNull()) {
            _row.setObject(index, null);
        }
        else {
            _row.setObject(index, LongCache.get(value));
        }
        return value;
    }

    public Object getObject(int index) throws SQLException {
        setExpect(index, TieResultSet.expect_getObject);
        Object value = _rs.getObject(index);
        if (_rs.wasNull()) {
            _row.setObject(index, null);
        }
        else {
            _row.setObject(index, value);
        }
        return value;
    }

    public short getShort(int index) throws SQLException {
        setExpect(index, TieResultSet.expect_getShort);
        short value = _rs.getShort(index);
        if (_rs.wasNull()) {
            _row.setObject(index, null);
        }
        else {
            _row.setObject(index, ShortCache.get(value));
        }
        return value;
    }

    public String getString(int index) throws SQLException {
        setExpect(index, TieResultSet.expect_getString);
        String value = _rs.getString(index);
        _row.setObject(index, value);
        return value;
    }

    public java.sql.Time getTime(int index) throws SQLException {
        setExpect(index, TieResultSet.expect_getTime);
        java.sql.Time value = _rs.getTime(index);
        _row.setObject(index, value);
        return value;
    }

    public java.sql.Timestamp getTimestamp(int index) throws SQLException {
        setExpect(index, TieResultSet.expect_getTimestamp);
        java.sql.Timestamp value = _rs.getTimestamp(index);
        _row.setObject(index, value);
        return value;
    }

    /**
     * The previous row is saved before the new one is created. A row is recorded only when next()
     * is called again, so three rows read through four next() calls leave three rows in _rows. If
     * the caller stops before next() returns false, the last row read is not recorded.
     */
    public boolean next() throws SQLException {
        boolean next = _rs.next();
        if (_row != null) {
            _rows.add(_row);
            _rowCapacity = _row.size();
        }
        if (next) {
            _row = new TieRow(_rowCapacity);
        }
        return next;
    }

    protected void init(ResultSet rs, TieQuery query) {
        _rows = new TieRowSet();
        _rs = rs;
        _query = query;
    }

    /**
     * The index is 1-based. Reading the same column later with a different getter overwrites its
     * code.
     */
    protected void setExpect(int index, int expect) {
        _query.resultSetExpect[index - 1] = expect;
    }
}
