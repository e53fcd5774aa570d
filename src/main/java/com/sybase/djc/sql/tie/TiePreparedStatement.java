package com.sybase.djc.sql.tie;

import com.sybase.djc.Component;
import com.sybase.djc.MethodNotImplementedException;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.sql.SqlInfo;
import com.sybase.djc.sql.SqlTrace;
import com.sybase.djc.util.ByteCache;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.LongCache;
import com.sybase.djc.util.ShortCache;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.HashMap;

/**
 * Prepared statement that answers a single-parameter query from a prefetched result set when one
 * matches, and otherwise prepares and runs the real statement.
 */
@SuppressWarnings("unused")
abstract public class TiePreparedStatement implements PreparedStatement {

    public static final Component component = new Component(TiePreparedStatement.class);

    /**
     * Get instance of TiePreparedStatment from encapsulating DA
     * 
     * @param conn driver wrapper TieConnection
     * @param sqlInfo   id and discriminator for SQL statement
     * @param rsMap map of prefetched result sets to TiePreparedStatement results
     * @return  instance of TiePreparedStatement
     */
    public static TiePreparedStatement getInstance(TieConnection conn, SqlInfo sqlInfo, HashMap rsMap) throws SQLException {
        // The component supplies the concrete subclass, so the abstract class is never constructed
        // directly; init must run before any other call.
        TiePreparedStatement runQuery = (TiePreparedStatement)component.getInstance();
        runQuery.init(conn, sqlInfo, rsMap);
        return runQuery;
    }

    /**
     * Read once at class load, so changing the trace property later has no effect on this class.
     */
    private static final boolean SQL_TRACE = SystemProperties.sqlTrace();
    
    /** Connection owning this statement */
    protected TieConnection _conn;

    /** Identifier of SQL statement corresponding to this prepared statement */
    protected SqlInfo _sqlInfo;

    /** Map of pre-fetched result sets for this (prepared) statement */
    protected HashMap _rsMap;

    /** Prepared statement - not created until we need it */
    protected PreparedStatement _ps;

    /**
     * Parameter passed to setXxx(), boxed as an Object (Boolean, Byte, Integer, Long etc.)
     * so that it can key the lookup of prefetched result sets.
     */
    protected Object _parameter;

    /** Runnable to call Statement.setXxx() - created only when needed */
    protected TieRunnable _setParameter;

    /** Close the underlying statement, if one was created */
    public void close() throws SQLException {
        // _ps is only created when executeQuery misses the prefetch map, so it may still be null
        // here.
        if (_ps != null) {
            _ps.close();
        }
    }

    /** Perform query */
    public ResultSet executeQuery() throws SQLException {
        // Key for ps to retrieve prefetched result set is Set setXxx() parameter value
        TieResultSet rs = (TieResultSet)_rsMap.get(_parameter);
        // A null parameter or a value never prefetched both fall through to the real statement.
        if (rs != null) {
            // We have a pre-created result set to use
            if (SQL_TRACE) {
            	SqlTrace.getInstance()
            		.traceSql(
            			_conn._dataSource.getInstanceName(), formatUsingPrefetchedResultSet());
            }
            // Counts rows served without a round trip; the prefetched set is returned as is, not
            // copied.
            _conn._prefetchedRowsUsed += rs.getRows().size();
            return rs;
        } else {
            // No pre-created result set - have to use real ps
            if (SQL_TRACE) {
            	SqlTrace.getInstance().traceSql(
            		_conn._dataSource.getInstanceName(), formatNoPrefetchedResultSet());
            }
            // Counts only queries that actually go to the database.
            _conn._queryRoundTrips++;
            if (_ps != null) {
                _ps.close();
            }
            // JIT driver: pass the statement id along with the SQL
            if (_conn._jitDriver) {
                // Each miss prepares a new statement, replacing the previous one in _ps.
                _ps = _conn._conn.prepareStatement(_sqlInfo.sql,
                                                   SqlInfo.CACHE_SELECT,
                                                   _sqlInfo.id);
            } else {
                // Vanilla JDBC driver approach
                _ps = _conn._conn.prepareStatement(_sqlInfo.sql);
            }
            // Requires a setXxx call before executeQuery; with none, _setParameter is null and
            // this throws NullPointerException.
            _setParameter.run();
            return _ps.executeQuery();
        }
    }

    /**
     * Returns null when no real statement was ever prepared, as happens when every query was
     * answered from the prefetch map.
     */
    public SQLWarning getWarnings() throws SQLException {
        if (_ps != null) {
            return _ps.getWarnings();
        }
        return null;
    }

    public void setBigDecimal(int index, final BigDecimal value) throws SQLException {
        // The setter is deferred because _ps does not exist until a prefetch miss; the index
        // argument is ignored and position 1 is always used, so only one parameter is supported.
        _setParameter = new TieRunnable() {
                public void run() throws SQLException {
                    _ps.setBigDecimal(1, value);
                }
            };
        // The value itself keys the prefetch map, so the lookup matches by equals and hashCode of
        // the boxed value.
        _parameter = value;
    }

    public void setBoolean(int index, final boolean value) throws SQLException {
        _setParameter = new TieRunnable() {
                public void run() throws SQLException {
                    _ps.setBoolean(1, value);
                }
            };
        // Box the value so it can key the prefetched result set lookup
        _parameter = (value) ? Boolean.TRUE : Boolean.FALSE;
    }

    public void setByte(int index, final byte value) throws SQLException {
        _setParameter = new TieRunnable() {
                public void run() throws SQLException {
                    _ps.setByte(1, value);
                }
            };
        // Box the value so it can key the prefetched result set lookup
        _parameter = ByteCache.get(value);
    }

    /**
     * Arrays use identity equals and hashCode, so a byte[] key only matches the very same array
     * instance.
     */
    public void setBytes(int index, final byte[] value) throws SQLException {
        _setParameter = new TieRunnable() {
                public void run() throws SQLException {
                    _ps.setBytes(1, value);
                }
            };
        _parameter = value;
    }

    public void setDate(int index, final Date value) throws SQLException {
        _setParameter = new TieRunnable() {
                public void run() throws SQLException {
                    _ps.setDate(1, value);
                }
            };
        _parameter = value;
    }

    public void setDouble(int index, final double value) throws SQLException {
        _setParameter = new TieRunnable() {
                public void run() throws SQLException {
                    _ps.setDouble(1, value);
                }
            };
        // Double equality follows Double.equals, so 0.0 and -0.0 are different keys.
        _parameter = new Double(value);
    }

    public void setFloat(int index, final float value) throws SQLException {
        _setParameter = new TieRunnable() {
                public void run() throws SQLException {
                    _ps.setFloat(1, value);
                }
            };
        _parameter = new Float(value);
    }

    public void setInt(int index, final int value) throws SQLException {
        _setParameter = new TieRunnable() {
                public void run() throws SQLException {
                    _ps.setInt(1, value);
                }
            };
        // Boxed through a cache rather than new Integer; the map lookup still relies on equals,
        // not identity.
        _parameter = IntegerCache.get(value);
    }

    public void setLong(int index, final long value) throws SQLException {
        _setParameter = new TieRunnable() {
                public void run() throws SQLException {
                    _ps.setLong(1, value);
                }
            };
        _parameter = LongCache.get(value);
    }

    public void setObject(int index, final Object value) throws SQLException {
        _setParameter = new TieRunnable() {
                public void run() throws SQLException {
                    _ps.setObject(1, value);
                }
            };
        _parameter = value;
    }

    public void setShort(int index, final short value) throws SQLException {
        _setParameter = new TieRunnable() {
                public void run() throws SQLException {
                    _ps.setShort(1, value);
                }
            };
        _parameter = ShortCache.get(value);
    }

    public void setString(int index, final String value) throws SQLException {
        _setParameter = new TieRunnable() {
                public void run() throws SQLException {
                    _ps.setString(1, value);
                }
            };
        _parameter = value;
    }

    public void setTime(int index, final Time value) throws SQLException {
        _setParameter = new TieRunnable() {
                public void run() throws SQLException {
                    _ps.setTime(1, value);
                }
            };
        _parameter = value;
    }

    public void setTimestamp(int index, final Timestamp value) throws SQLException {
        _setParameter = new TieRunnable() {
                public void run() throws SQLException {
                    _ps.setTimestamp(1, value);
                }
            };
        _parameter = value;
    }

    /**
     * Only stores references; no statement is prepared here.
     */
    protected void init(TieConnection conn, SqlInfo sqlInfo, HashMap rsMap) throws SQLException {
        _conn = conn;
        _sqlInfo = sqlInfo;
        _rsMap = rsMap;
    }

    /** Target for abstract methods that have no delegate; always throws */
    protected PreparedStatement noDelegate() {
        // Every PreparedStatement method without an explicit body is routed here, so unsupported
        // calls fail at runtime rather than at compile time.
        throw new MethodNotImplementedException();
    }

    /** Get trace message for a query run without a prefetched result set */
    protected abstract String formatNoPrefetchedResultSet();
    
    /** Get trace message for a query answered from a prefetched result set */
    protected abstract String formatUsingPrefetchedResultSet();
}
