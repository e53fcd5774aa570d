package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.DataStoreException;
import com.sybase.djc.QueryMethod;
import com.sybase.djc.attributes.PersistentObjectAttribute;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.JavaObject;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringCache;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Base for generated persistence code: wraps JDBC reads and writes so every SQLException surfaces
 * as an unchecked DataStoreException, and traces parameter and result values when SQL tracing is
 * enabled.
 */
public abstract class PersistenceManager implements DataStore.Compiler, Component.InstanceName {
    /**
     * Read once at class load, so changing the property later has no effect on tracing.
     */
    private static final boolean SQL_TRACE = SystemProperties.sqlTrace();

    private PersistenceManagerLog _log;
    private PersistentObjectAttribute _poAttribute;
    private DatabaseType _databaseType;
    private TransactionManager _transactionManager;
    private TableVersion _tableVersion;
    /**
     * Zero disables nanosecond truncation; otherwise Timestamp nanos are rounded down to a
     * multiple of this value before binding.
     */
    private int _truncateNanos;

    // convenience methods that get the given type from a result set
    public Object getJavaObject(ResultSet rs, String column, int column_index) {
        try {
            // A SQL NULL comes back as a null array, returned as a null object without
            // deserializing.
            byte[] bytes = rs.getBytes(column_index);
            if (bytes == null) {
                if (SQL_TRACE)
                    traceSqlResult(column, null);
                return null;
            }
            int length = bytes.length;
            // a complete serialized value ends with a '.' marker byte
            if (bytes[length - 1] != 46)
                throw new DataStoreException(_log.errorJavaObjectTruncated(column));
            Object value = JavaObject.fromByteArray(bytes);
            if (SQL_TRACE)
                traceSqlResult(column, value);
            return value;
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    // returns true iff the "last read" column was null
    public boolean wasNull(ResultSet rs, String column) {
        try {
            return rs.wasNull();
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    // convenience methods that set the given type on a prepared statement
    public void setObject(PreparedStatement ps, String column, int column_index,
            Object x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            ps.setObject(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setBoolean(PreparedStatement ps, String column,
            int column_index, boolean x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, String.valueOf(x));
            ps.setBoolean(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setBooleanAsObject(PreparedStatement ps, String column,
            int column_index, Boolean x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (x == null)
                ps.setNull(column_index, Types.TINYINT);
            else
                ps.setBoolean(column_index, x.booleanValue());
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setChar(PreparedStatement ps, String column, int column_index,
            char x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, String.valueOf(x));
            ps.setString(column_index, StringCache.valueOf(x));
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setCharAsObject(PreparedStatement ps, String column,
            int column_index, Character x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (x == null)
                ps.setNull(column_index, Types.CHAR);
            else
                ps.setString(column_index, StringCache.valueOf(x.charValue()));
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setByte(PreparedStatement ps, String column, int column_index,
            byte x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, String.valueOf(x));
            ps.setByte(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setByteAsObject(PreparedStatement ps, String column,
            int column_index, Byte x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (x == null)
                ps.setNull(column_index, Types.TINYINT);
            else
                ps.setByte(column_index, x.byteValue());
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setShort(PreparedStatement ps, String column,
            int column_index, short x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, String.valueOf(x));
            ps.setShort(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setShortAsObject(PreparedStatement ps, String column,
            int column_index, Short x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (x == null)
                ps.setNull(column_index, Types.SMALLINT);
            else
                ps.setShort(column_index, x.shortValue());
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setInt(PreparedStatement ps, String column, int column_index,
            int x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, String.valueOf((int) x));
            ps.setInt(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setIntAsObject(PreparedStatement ps, String column,
            int column_index, Integer x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (x == null)
                ps.setNull(column_index, Types.INTEGER);
            else
                ps.setInt(column_index, x.intValue());
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setLong(PreparedStatement ps, String column, int column_index,
            long x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, String.valueOf(x));
            ps.setLong(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setLongAsObject(PreparedStatement ps, String column,
            int column_index, Long x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (x == null)
                ps.setNull(column_index, Types.BIGINT);
            else
                ps.setLong(column_index, x.longValue());
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setFloat(PreparedStatement ps, String column,
            int column_index, float x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, Float.toString(x));
            ps.setFloat(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setFloatAsObject(PreparedStatement ps, String column,
            int column_index, Float x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (x == null)
                ps.setNull(column_index, Types.REAL);
            else
                ps.setFloat(column_index, x.floatValue());
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setDouble(PreparedStatement ps, String column,
            int column_index, double x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, String.valueOf(x));
            ps.setDouble(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setDoubleAsObject(PreparedStatement ps, String column,
            int column_index, Double x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (x == null)
                ps.setNull(column_index, Types.DOUBLE);
            else
                ps.setDouble(column_index, x.doubleValue());
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setString(PreparedStatement ps, String column,
            int column_index, String x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            ps.setString(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setBigDecimal(PreparedStatement ps, String column,
            int column_index, BigDecimal x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            ps.setBigDecimal(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setBigInteger(PreparedStatement ps, String column,
            int column_index, BigInteger x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            ps.setBigDecimal(column_index, (x == null) ? null : new BigDecimal(x));
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setDate(PreparedStatement ps, String column, int column_index,
            Date x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (_truncateNanos != 0) {
                truncateTime(x);
            }
            ps.setDate(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setTime(PreparedStatement ps, String column, int column_index,
            Time x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (_truncateNanos != 0) {
                truncateTime(x);
            }
            ps.setTime(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setTimestamp(PreparedStatement ps, String column,
            int column_index, Timestamp x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            // Null is passed straight to the driver; the guard only protects the getNanos call.
            if (_truncateNanos != 0 && x != null) {
                int nanos = x.getNanos();
                // Integer division drops the remainder, e.g. nanos 123456789 with a step of
                // 1000000 gives 123000000. The caller's Timestamp is changed in place, not copied.
                nanos = nanos / _truncateNanos * _truncateNanos;
                x.setNanos(nanos);
            }
            ps.setTimestamp(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setJavaDate(PreparedStatement ps, String column,
            int column_index, java.util.Date x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (_truncateNanos != 0) {
                truncateTime(x);
            }
            Timestamp tstamp = (x == null) ? null : new Timestamp(x.getTime());
            ps.setTimestamp(column_index, tstamp);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setBytes(PreparedStatement ps, String column,
            int column_index, byte[] x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, showBytes(x));
            ps.setBytes(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setJavaObject(PreparedStatement ps, String column,
            int column_index, Object x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            ps.setBytes(column_index, JavaObject.toByteArray(x));
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    // given a blob value and a select statement for a blob column,
    // update the blob value returned by the select
    public void updateBlob(Connection conn,
            String table, String column, String whereClause,
            Object primaryKey,
            byte[] value) {
        update(conn, table, column, whereClause, new Object[] { primaryKey },
                value, Types.BLOB);
    }

    public void updateBlob(Connection conn,
            String table, String column, String whereClause,
            Object[] keyObjects,
            Object value) {
        // Values that are not already bytes are serialized first, so they can be read back by
        // getJavaObject.
        if (value instanceof byte[]) {
            update(conn, table, column, whereClause, keyObjects, value,
                    Types.BLOB);
        } else {
            update(conn, table, column, whereClause, keyObjects,
                    JavaObject.toByteArray(value), Types.BLOB);
        }
    }

    public void updateBlob(Connection conn,
            String table, String column, String whereClause,
            Object[] keyObjects,
            byte[] value) {
        // Pending changes are flushed first so the select below sees the row that is about to be
        // updated.
        flushOnFind(conn, 0);
        BlobUpdater um = _databaseType.getBlobUpdater();
        if (um != null) {
            try {
                StringBuffer sb = new StringBuffer(30 + table.length()
                        + column.length() + whereClause.length());
                sb.append("select ");
                sb.append(column);
                sb.append(" from ");
                sb.append(table);
                sb.append(" ");
                sb.append(whereClause);
                // The select returns the current LOB value for the database-specific updater to
                // write into; key parameters are bound from position 1.
                PreparedStatement ps = getPreparedStatement(conn, sb.toString());
                int n = keyObjects.length;
                for (int i = 0; i < n; i++) {
                    if (SQL_TRACE)
                        traceSqlParameter("key" + (i + 1), keyObjects[i]);
                    ps.setObject(i + 1, keyObjects[i]);
                }
                ResultSet rs = executeQuery(ps);
                if (SQL_TRACE)
                    traceSqlParameter("update BLOB", showBytes(value));
                um.update(rs, value);
                // These closes are skipped if the updater throws, so the statement and result set
                // are only released on success.
                close(rs);
                close(ps);
            } catch (SQLException e) {
                throw new DataStoreException(e);
            }
        } else {
            // Without a database-specific updater, a plain "update ... set column=?" statement is
            // used instead.
            update(conn, table, column, whereClause, keyObjects, value,
                    Types.BLOB);
        }
    }

    // ditto for a clob value
    public void updateClob(Connection conn,
            String table, String column, String whereClause,
            Object primaryKey,
            String value) {
        update(conn, table, column, whereClause, new Object[] { primaryKey },
                value, Types.CLOB);
    }

    public void updateClob(Connection conn,
            String table, String column, String whereClause,
            Object[] keyObjects,
            String value) {
        flushOnFind(conn, 0);
        ClobUpdater um = _databaseType.getClobUpdater();
        if (um != null) {
            try {
                StringBuffer sb = new StringBuffer(30 + table.length()
                        + column.length() + whereClause.length());
                sb.append("select ");
                sb.append(column);
                sb.append(" from ");
                sb.append(table);
                sb.append(" ");
                sb.append(whereClause);
                PreparedStatement ps = getPreparedStatement(conn, sb.toString());
                int n = keyObjects.length;
                for (int i = 0; i < n; i++) {
                    if (SQL_TRACE)
                        traceSqlParameter("key" + (i + 1), keyObjects[i]);
                    ps.setObject(i + 1, keyObjects[i]);
                }
                ResultSet rs = executeQuery(ps);
                if (SQL_TRACE)
                    traceSqlParameter("update CLOB", value);
                um.update(rs, value);
                close(rs);
                close(ps);
            } catch (SQLException e) {
                throw new DataStoreException(e);
            }
        } else {
            update(conn, table, column, whereClause, keyObjects, value,
                    Types.CLOB);
        }
    }

    // update a blob or clob column of the rows selected by the where clause
    public void update(Connection conn,
            String table, String column, String whereClause, Object[] keyObjects,
            Object value, int type) {
        try {
            StringBuffer sb = new StringBuffer(30 + table.length()
                    + column.length() + whereClause.length());
            sb.append("update ");
            sb.append(table);
            sb.append(" set ");
            sb.append(column);
            sb.append("=? ");
            sb.append(whereClause);
            String update_sql = sb.toString();
            PreparedStatement ps = conn.prepareStatement(update_sql);
            if (value == null) {
                // A null value is bound with the given SQL type, which also picks the label shown
                // in the trace.
                ps.setNull(1, type);
                if (SQL_TRACE)
                    traceSqlParameter((type == Types.BLOB) ? "BLOB" : "CLOB",
                            "null");
            } else if (value instanceof byte[]) {
                ps.setBytes(1, (byte[]) value);
                if (SQL_TRACE)
                    traceSqlParameter("BLOB", showBytes((byte[]) value));
            } else {
                // Any non-byte value is bound as its string form, which is how CLOB updates are
                // passed.
                ps.setString(1, value.toString());
                if (SQL_TRACE)
                    traceSqlParameter("CLOB", value);
            }
            int n = keyObjects.length;
            for (int i = 0; i < n; i++) {
                if (SQL_TRACE)
                    traceSqlParameter("key" + (i + 1), keyObjects[i]);
                // Position 1 holds the LOB value, so key parameters start at position 2; the where
                // clause must have one placeholder per key, in order.
                ps.setObject(i + 2, keyObjects[i]);
            }
            executeAndCheckUpdateCount(ps);
            close(ps);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public Long getTableVersion() {
        return _tableVersion.getVersion();
    }

    public void updateTableVersion() {
        _tableVersion.updateVersion();
    }

    // preload the cache by running the given query method
    public void preloadCache(QueryMethod queryMethod,
            String queryMethodName) {
        // Marks the current transaction as reloading before the query runs, so the results are
        // treated as a cache load.
        _transactionManager.getCurrentTransaction().setInReload();
        try {
            _log.infoPreloadingCache(queryMethodName);
            Collection result = (Collection) queryMethod.invoke();
            int resultSize = result.size();
            int cacheSize = _poAttribute.getCacheSize();
            // A positive difference is the number of loaded objects that did not fit in the
            // configured cache size.
            int discardCount = resultSize - cacheSize;
            _log.infoCachePreloaded(queryMethodName, resultSize);
            if (discardCount > 0) {
                _log.warnCacheTooSmall(queryMethodName, discardCount);
            }
        } catch (Exception ex) {
            // Failures are logged and not rethrown; a failed preload leaves the cache partly
            // filled and lets startup continue.
            ExceptionLog.log(ex, "com.sybase.djc.sql.PersistenceManager.preloadCache");
        }
    }

    // preload the cache in parallel threads, calling the query method
    // once for each row returned by usingSql
    public void preloadUsing(QueryMethod queryMethodWithPrimaryKey,
            String queryMethodName, Class[] cols, String usingSql,
            TableVersion tableVersion, long localVersionValue,
            int queryBatchSize, int queryNumThreads) {
        try {
            _log.infoPreloadingCache(queryMethodName);
            List usingList = preloadUsingList(queryMethodWithPrimaryKey,
                    queryMethodName, cols, usingSql);
            int threadIndex = 0;
            List[] batchList = new LinkedList[queryNumThreads];
            for (int t = 0; t < queryNumThreads; t++) {
                batchList[t] = new LinkedList();
            }
            List batch = new ArrayList(queryBatchSize);
            // put batches into per-thread lists
            Iterator i = usingList.iterator();
            while (i.hasNext()) {
                Object[] params = (Object[]) i.next();
                batch.add(params);
                // Each full batch goes to the next thread list in round-robin order. Because
                // threadIndex is incremented before use, the first batch goes to thread 1, not
                // thread 0, e.g. with 3 threads the lists receive batches in the order 1, 2, 0, 1.
                if (batch.size() == queryBatchSize) {
                    if (++threadIndex >= queryNumThreads)
                        threadIndex = 0;
                    batchList[threadIndex].add(batch);
                    batch = new ArrayList(queryBatchSize);
                }
            }
            // A final partial batch is still queued, so no rows are dropped when the row count is
            // not a multiple of queryBatchSize.
            if (batch.size() > 0) {
                if (++threadIndex >= queryNumThreads)
                    threadIndex = 0;
                batchList[threadIndex].add(batch);
            }
            // start the threads
            Thread[] threads = new Thread[queryNumThreads];
            // A one-element array lets the anonymous threads share a running total; updates are
            // guarded by locking the array itself.
            final int[] count = new int[1];
            for (int t = 0; t < queryNumThreads; t++) {
                // Only thread 0 logs progress. It may have no batches if there is only one, so no
                // progress lines are logged in that case.
                final boolean firstThread = (t == 0);
                final List myBatchList = batchList[t];
                // Threads whose list is empty are never created, which leaves null slots that the
                // join loop skips.
                if (!myBatchList.isEmpty()) {
                    threads[t] = new Thread() {
                        public void run() {
                            long t1 = System.currentTimeMillis();
                            Iterator i = myBatchList.iterator();
                            while (i.hasNext()) {
                                List myBatch = (List) i.next();
                                callPreloadUsingBatch(queryMethodWithPrimaryKey, myBatch);
                                // update the count of objects loaded
                                int myCount;
                                synchronized (count) {
                                    myCount = count[0] += myBatch.size();
                                }
                                // only first thread reports progress
                                long t2 = System.currentTimeMillis();
                                long ms = t2 - t1;
                                // Progress is reported and the table version is checked at most
                                // about once every 5 seconds per thread.
                                if (ms > 5000) {
                                    if (firstThread) {
                                        _log.infoPreloadingCache(queryMethodName, myCount);
                                    }
                                    // test version change
                                    t1 = t2;
                                    if (tableVersion != null) {
                                        long tv = getVersionLong(tableVersion);
                                        // A version change means the data changed during the
                                        // preload; this thread stops taking new batches, while
                                        // other threads stop only when they detect the change
                                        // themselves.
                                        if (tv != localVersionValue) {
                                            // this thread has found a table version change
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    };
                    threads[t].start();
                }
            }
            // wait for them to finish
            for (int t = 0; t < queryNumThreads; t++) {
                if (threads[t] != null) {
                    threads[t].join();
                }
            }
            // count[0] is read after every started thread has been joined, so it includes all
            // batches that were processed.
            _log.infoCachePreloaded(queryMethodName, count[0]);
        } catch (Exception ex) {
            ExceptionLog.log(ex, "com.sybase.djc.sql.PersistenceManager.preloadUsing");
        }
    }

    // create a new list of parameters for the preload using method
    public List preloadUsingList(QueryMethod queryMethodWithPrimaryKey,
            String queryMethodName, Class[] cols, String usingSql) {
        List usingList = new LinkedList();
        try {
            // use this connection and prepared statement
            Connection conn = getConnection();
            PreparedStatement ps = conn.prepareStatement(usingSql);
            ResultSet rs = ps.executeQuery();
            int nc = cols.length;
            while (rs.next()) {
                Object[] params = new Object[nc];
                for (int i = 0; i < nc; i++) {
                    int column = i + 1;
                    Class type = cols[i];
                    Object param;
                    // Each result column is converted according to the matching entry in cols, so
                    // cols must list the selected columns in order.
                    if (type == long.class || type == Long.class) {
                        param = new Long(rs.getLong(column));
                    } else if (type == int.class || type == Integer.class) {
                        param = new Integer(rs.getInt(column));
                    } else if (type == short.class || type == Short.class) {
                        // Short and byte key types are passed as Long values, not in their
                        // declared wrapper types.
                        param = new Long(rs.getShort(column));
                    } else if (type == byte.class || type == Byte.class) {
                        param = new Long(rs.getShort(column));
                    } else if (type == BigInteger.class) {
                        // A SQL NULL in this column throws NullPointerException here; the catch
                        // below logs it and the rows read so far are returned.
                        param = rs.getBigDecimal(column).toBigInteger();
                    } else if (type == BigDecimal.class) {
                        param = rs.getBigDecimal(column);
                    } else if (type == String.class) {
                        param = rs.getString(column);
                    } else if (type == char.class) {
                        String str = rs.getString(column);
                        // A null or empty string becomes the character '\0'.
                        char c = (str == null || str.length() == 0) ? '\0' : str.charAt(0);
                        param = new Character(c);
                    } else {
                        // Any other type stops the scan; the exception is logged and the partial
                        // list is returned.
                        throw new IllegalArgumentException("type = " + JavaType.getName(type));
                    }
                    params[i] = param;
                }
                usingList.add(params);
            }
            rs.close();
            ps.close();
            conn.close();
        } catch (Exception ex) {
            // Errors are logged and do not propagate, so callers always get a list, which may be
            // empty or partial.
            ExceptionLog.log(ex, "com.sybase.djc.sql.PersistenceManager.preloadParamList");
        }
        return usingList;
    }

    // call the queryMethod with the required number of parameters
    public void callPreloadUsing(QueryMethod queryMethodWithPrimaryKey, Object[] params) {
        // Called on each preload thread, so each thread marks its own current transaction as
        // reloading.
        _transactionManager.getCurrentTransaction().setInReload();
        // Up to three parameters use the fixed-arity invoke calls; any other length, including
        // zero, passes the whole array.
        switch (params.length) {
        case 1:
            queryMethodWithPrimaryKey.invoke(params[0]);
            break;
        case 2:
            queryMethodWithPrimaryKey.invoke(params[0], params[1]);
            break;
        case 3:
            queryMethodWithPrimaryKey.invoke(params[0], params[1], params[2]);
            break;
        default:
            queryMethodWithPrimaryKey.invoke(params);
        }
    }

    // call the queryMethod once for each parameter array in the batch
    public void callPreloadUsingBatch(QueryMethod queryMethodWithPrimaryKey, List batch) {
        Iterator i = batch.iterator();
        while (i.hasNext()) {
            Object[] params = (Object[]) i.next();
            callPreloadUsing(queryMethodWithPrimaryKey, params);
        }
    }

    // get the table version value
    public long getVersionLong(TableVersion tableVersion) {
        return tableVersion.getVersion();
    }

    // true if the named partition is to be preloaded in this process
    public boolean preloadPartition(String partitionName) {
        // The "default" partition is always preloaded, whatever the cluster configuration.
        if (partitionName.equals("default"))
            return true;
        String cluster = ProcessInfo.getClusterName();
        // An empty cluster name means this process is not in a cluster, so only "default" is
        // preloaded here.
        if (cluster.length() != 0 && ProcessInfo.inClusterPartition(partitionName)) {
            return true;
        }
        return false;
    }
}
