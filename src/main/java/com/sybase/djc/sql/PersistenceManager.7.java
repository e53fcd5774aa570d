package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.DataStoreException;
import com.sybase.djc.PersistentObject;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.statistics.TimeStatistic;
import com.sybase.djc.transaction.TxRef;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.ConcurrentIndexMap;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.LongCache;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.BitSet;
import java.util.List;

public abstract class PersistenceManager implements DataStore.Compiler, Component.InstanceName {
    public static final TimeStatistic queryTimeStatistic =
        new TimeStatistic(PersistenceManager.class, "queryTime",
                          "MILLISECOND").isTemplate();
    public static final TimeStatistic insertTimeStatistic =
        new TimeStatistic(PersistenceManager.class, "insertTime",
                          "MILLISECOND").isTemplate();
    public static final TimeStatistic deleteTimeStatistic =
        new TimeStatistic(PersistenceManager.class, "deleteTime",
                          "MILLISECOND").isTemplate();
    public static final TimeStatistic updateTimeStatistic =
        new TimeStatistic(PersistenceManager.class, "updateTime",
                          "MILLISECOND").isTemplate();
    public static final TimeStatistic verifyTimeStatistic =
        new TimeStatistic(PersistenceManager.class, "verifyTime",
                          "MILLISECOND").isTemplate();

    private static final boolean SQL_TRACE = SystemProperties.sqlTrace();

    private static ConcurrentIndexMap _sqlInfoMap = new ConcurrentIndexMap();

    private static final boolean _txRef = TxRef.ENABLED;


    private Class _poClass;
    private List _persistentFields;
    private int _truncateNanos;
    private ObjectCache _objectCache;

    private boolean _deferInsert;
    private boolean _deferUpdate;
    private boolean _deferDelete;

    private DatabaseType _databaseType;

    private ConcurrentHashMap _removeStatements = new ConcurrentHashMap();
    private ConcurrentHashMap _updateStatements = new ConcurrentHashMap();
    private ConcurrentHashMap _verifyStatements = new ConcurrentHashMap();

    public PreparedStatement getPreparedSelectStatement(Connection conn, int id, String method, String sql, String sqlTypes, String intoList) {
        return getPreparedStatement(conn, id, 2001, method, sql, sqlTypes, intoList);
    }

    public PreparedStatement getPreparedInsertStatement(Connection conn, int id, String method, String sql, String sqlTypes) {
        int mode = _deferInsert ? 2006 : 2003;
        return getPreparedStatement(conn, id, mode, method, sql, sqlTypes, null);
    }

    public PreparedStatement getPreparedDeleteStatement(Connection conn, int id, String method, String sql, String sqlTypes) {
        return getPreparedStatement(conn, id, 2002, method, sql, sqlTypes, null);
    }

    public PreparedStatement getPreparedDeleteStatement(Connection conn, String method, int index, int deleteMask) {
        return getPreparedDeleteStatement(conn, method, index, deleteMask, null);
    }

    public PreparedStatement getPreparedDeleteStatement(Connection conn, String method, int index, long deleteMask) {
        return getPreparedDeleteStatement(conn, method, index, deleteMask, null);
    }

    public PreparedStatement getPreparedDeleteStatement(Connection conn, String method, int index, BitSet deleteMask) {
        return getPreparedDeleteStatement(conn, method, index, 0L, deleteMask);
    }

    public PreparedStatement getPreparedDeleteStatement(Connection conn,
                                                        String method, int index,
                                                        long maskLong, BitSet maskBits) {
        // Deferred deletes use mode 2005 and immediate deletes use 2002. Each cached SqlInfo keeps
        // its own id, so the mode is chosen again on every call rather than stored with the
        // statement.
        int mode = _deferDelete ? 2005 : 2002;
        // The cache key combines the statement index with the column mask. The long and BitSet
        // overloads therefore get separate entries even when they name the same columns, because a
        // BitSet call always passes 0L as its long mask.
        IndexMask hashKey = new IndexMask(index, maskLong, maskBits);
        // This lock-free read serves the common case where the statement has already been built.
        // The lock below is taken only on a miss.
        SqlInfo sqlInfo = (SqlInfo) _removeStatements.get(hashKey);
        if (sqlInfo == null) {
            synchronized (_removeStatements) {
                // The map is read again under the lock so that two threads missing at the same
                // moment build one SqlInfo and allocate only one prepared statement id.
                sqlInfo = (SqlInfo) _removeStatements.get(hashKey);
                if (sqlInfo == null) {
                    sqlInfo = new SqlInfo();
                    sqlInfo.id = getPreparedStatementID();
                    // The int and long overloads leave maskBits null, so the bits are derived here
                    // from maskLong before the SQL is generated.
                    if (maskBits == null)
                        maskBits = getBitSet(maskLong);
                    String sql = getDefaultRemoveSQL(maskBits);
                    // Generated SQL that holds ";;" contains several statements, and the caller's
                    // index picks the one to prepare. Without the marker, index is not used to
                    // choose a statement.
                    if (sql.indexOf(";;") != -1) {
                        sql = (String) getSeparateStatements(sql).get(index);
                    }

                    StatementInfo statementInfo = StatementInfo.getInstance(sql, _persistentFields, _databaseType);
                    sqlInfo.sql = statementInfo.getSql();
                    sqlInfo.sqlTypes = statementInfo.getSqlTypes(_databaseType);
                    // The map is filled only after every field of sqlInfo is set. A reader that
                    // sees the entry through the unlocked get above never sees a half-built
                    // SqlInfo.
                    _removeStatements.put(hashKey, sqlInfo);
                }
            }
        }
        return getPreparedStatement(conn, sqlInfo.id, mode, method, sqlInfo.sql, sqlInfo.sqlTypes, null);
    }

    public PreparedStatement getPreparedUpdateStatement(Connection conn, int id, String method, String sql, String sqlTypes) {
        return getPreparedStatement(conn, id, 2004, method, sql, sqlTypes, null);
    }

    public PreparedStatement getPreparedUpdateStatement(Connection conn, String method, int index, int updateMask) {
        return getPreparedUpdateStatement(conn, method, index, updateMask, null);
    }

    public PreparedStatement getPreparedUpdateStatement(Connection conn, String method, int index, long updateMask) {
        return getPreparedUpdateStatement(conn, method, index, updateMask, null);
    }

    public PreparedStatement getPreparedUpdateStatement(Connection conn, String method, int index, BitSet updateMask) {
        return getPreparedUpdateStatement(conn, method, index, 0L, updateMask);
    }

    public PreparedStatement getPreparedUpdateStatement(Connection conn,
                                                        String method, int index,
                                                        long maskLong, BitSet maskBits) {
        // Deferred updates use mode 2007 and immediate updates use 2004, following the same scheme
        // as deletes.
        int mode = _deferUpdate ? 2007 : 2004;
        IndexMask hashKey = new IndexMask(index, maskLong, maskBits);
        SqlInfo sqlInfo = (SqlInfo) _updateStatements.get(hashKey);
        if (sqlInfo == null) {
            synchronized (_updateStatements) {
                sqlInfo = (SqlInfo) _updateStatements.get(hashKey);
                if (sqlInfo == null) {
                    sqlInfo = new SqlInfo();
                    sqlInfo.id = getPreparedStatementID();
                    if (maskBits == null)
                        maskBits = getBitSet(maskLong);
                    String sql = getDefaultUpdateSQL(maskBits);
                    if (sql.indexOf(";;") != -1) {
                        sql = (String) getSeparateStatements(sql).get(index);
                    }
                    // An update mask can select no columns, which gives empty SQL. That case is
                    // recorded as isEmpty so no statement is ever prepared for it, and sql and
                    // sqlTypes stay unset.
                    if (sql.length() == 0) {
                        sqlInfo.isEmpty = true;
                    } else {
                        StatementInfo statementInfo = StatementInfo.getInstance(sql, _persistentFields, _databaseType);
                        sqlInfo.sql = statementInfo.getSql();
                        sqlInfo.sqlTypes = statementInfo.getSqlTypes(_databaseType);
                    }
                    _updateStatements.put(hashKey, sqlInfo);
                }
            }
        }
        // An empty update returns a shared placeholder statement instead of calling the database.
        // The id allocated above is never passed to getPreparedStatement in this case.
        if (sqlInfo.isEmpty) {
            if (SQL_TRACE) {
                traceSql(formatUpdateIgnored());
            }
            return EmptyUpdateStatement.getInstance();
        } else {
            return getPreparedStatement(conn, sqlInfo.id, mode, method, sqlInfo.sql, sqlInfo.sqlTypes, null);
        }
    }

    public PreparedStatement getPreparedVerifyStatement(Connection conn, String method, int index, int verifyMask) {
        return getPreparedVerifyStatement(conn, method, index, verifyMask, null);
    }

    public PreparedStatement getPreparedVerifyStatement(Connection conn, String method, int index, long verifyMask) {
        return getPreparedVerifyStatement(conn, method, index, verifyMask, null);
    }

    public PreparedStatement getPreparedVerifyStatement(Connection conn, String method, int index, BitSet verifyMask) {
        return getPreparedVerifyStatement(conn, method, index, 0L, verifyMask);
    }

    public PreparedStatement getPreparedVerifyStatement(Connection conn,
                                                        String method, int index,
                                                        long maskLong, BitSet maskBits) {
        IndexMask hashKey = new IndexMask(index, maskLong, maskBits);
        SqlInfo sqlInfo = (SqlInfo) _verifyStatements.get(hashKey);
        if (sqlInfo == null) {
            synchronized (_verifyStatements) {
                sqlInfo = (SqlInfo) _verifyStatements.get(hashKey);
                if (sqlInfo == null) {
                    sqlInfo = new SqlInfo();
                    sqlInfo.id = getPreparedStatementID();
                    if (maskBits == null)
                        maskBits = getBitSet(maskLong);
                    String sql = getDefaultVerifySQL(maskBits);
                    if (sql.indexOf(";;") != -1) {
                        sql = (String) getSeparateStatements(sql).get(index);
                    }

                    // Verify statements are built with the extra true flag, unlike remove and
                    // update statements. They always use mode 2008 because verification has no
                    // deferred variant.
                    StatementInfo statementInfo = StatementInfo.getInstance(sql, _persistentFields, _databaseType, true);
                    sqlInfo.sql = statementInfo.getSql();
                    sqlInfo.sqlTypes = statementInfo.getSqlTypes(_databaseType);
                    _verifyStatements.put(hashKey, sqlInfo);
                }
            }
        }
        return getPreparedStatement(conn, sqlInfo.id, 2008, method, sqlInfo.sql, sqlInfo.sqlTypes, null);
    }

    /**
     * This prepares raw SQL with no id, caching or tracing. Any SQLException is wrapped in the
     * unchecked DataStoreException, as in every accessor below.
     */
    public PreparedStatement getPreparedStatement(Connection conn, String sql) {
        try {
            return conn.prepareStatement(sql);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    /**
     * This only has an effect when the statement supports cache verification and an object cache
     * is set. Otherwise it does nothing, so callers may call it without checking first.
     */
    public void allowCacheVerify(PreparedStatement ps, Object key, Object version) {
        if (ps instanceof AllowCacheVerify && _objectCache != null) {
            AllowCacheVerify acv = (AllowCacheVerify) ps;
            CacheVerify cv = new CacheVerify(_objectCache, key, version);
            acv.allowCacheVerify(cv);
        }
    }

    /**
     * The id-to-SqlInfo map is static, so it is shared by every PersistenceManager instance. Ids
     * must therefore be unique across all of them, not just within one instance.
     */
    public static SqlInfo getSqlInfo(int id) {
        return (SqlInfo) _sqlInfoMap.get(id);
    }

    public static void setSqlInfo(int id, SqlInfo sqlInfo) {
        _sqlInfoMap.put(id, sqlInfo);
    }

    /**
     * Query timings are grouped per method signature. The insert, delete, update and verify
     * timings below are grouped per persistent class name instead.
     */
    public TimeStatistic getQueryTime(String methodSignature) {
        return queryTimeStatistic.getInstance(methodSignature);
    }

    public TimeStatistic getInsertTime() {
        return insertTimeStatistic.getInstance(_poClass.getName());
    }

    public TimeStatistic getDeleteTime() {
        return deleteTimeStatistic.getInstance(_poClass.getName());
    }

    public TimeStatistic getUpdateTime() {
        return updateTimeStatistic.getInstance(_poClass.getName());
    }

    public TimeStatistic getVerifyTime() {
        return verifyTimeStatistic.getInstance(_poClass.getName());
    }

    /**
     * The cache hit is recorded in the transaction reference log only when TxRef is enabled. The
     * flag is read once when the class loads.
     */
    public void selectFromObjectCache(String method) {
        if (_txRef) {
            TxRef.getInstance().add(method, "select from object cache");
        }
    }

    public void selectFromResultCache(String method) {
        if (_txRef) {
            TxRef.getInstance().add(method, "select from result cache");
        }
    }

    public void setMaxRows(PreparedStatement ps, int maxRows) {
        try {
            ps.setMaxRows(maxRows);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    /**
     * When tracing is on, a trace line is written only for rows that exist. Reaching the end of
     * the result set is not traced.
     */
    public boolean next(ResultSet rs) {
        try {
            boolean hasNext = rs.next();
            if (SQL_TRACE) {
                if (hasNext) {
                    traceSqlResultRow();
                }
            }
            return hasNext;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    /**
     * Integer versions stay Integer and all other numbers become Long, so the version column keeps
     * its type. Both incrementing calls wrap silently on overflow, for example Integer.MAX_VALUE +
     * 1 gives Integer.MIN_VALUE. A null version causes a NullPointerException.
     */
    public Object getNextVersion(PersistentObject object) {
        Object version = object.$getVersion();
        if (version instanceof Integer) {
            version = IntegerCache.get(((Integer) version).intValue() + 1);
        } else {
            version = LongCache.get(((Number) version).longValue() + 1);
        }
        return version;
    }

    public void setNextVersion(PersistentObject object) {
        object.$setVersion(getNextVersion(object));
    }

    /**
     * The value comes straight from the driver with no null handling. Its Java type depends on the
     * JDBC driver's mapping for the column.
     */
    public Object getObject(ResultSet rs, String name, int index) {
        try {
            Object value = rs.getObject(index);
            if (SQL_TRACE) {
                traceSqlResult(name, value);
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    /**
     * SQL NULL is not distinguished here. JDBC returns false for NULL, so use getBooleanAsObject
     * when NULL must stay null.
     */
    public boolean getBoolean(ResultSet rs, String name, int index) {
        try {
            boolean value = rs.getBoolean(index);
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public Boolean getBooleanAsObject(ResultSet rs, String name, int index) {
        try {
            boolean value = rs.getBoolean(index);
            // wasNull is checked right after getBoolean, because it reports only on the most
            // recent column read.
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return (value ? Boolean.TRUE : Boolean.FALSE);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    /**
     * A null or empty string becomes the char 0. Only the first character is kept, so "abc" reads
     * as 'a'.
     */
    public char getChar(ResultSet rs, String name, int index) {
        try {
            String value = rs.getString(index);
            if (value == null) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return 0;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            // An empty string reads as char 0, which cannot be told apart from NULL in this
            // primitive form.
            return value.length() == 0 ? 0 : value.charAt(0);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    /**
     * NULL becomes null, but an empty string still becomes the character 0, not null.
     */
    public Character getCharAsObject(ResultSet rs, String name, int index) {
        try {
            String value = rs.getString(index);
            if (value == null) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return new Character(value.length() == 0 ? 0 : value.charAt(0));
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    /**
     * SQL NULL becomes 0 for all primitive getters here, the same result as a stored zero.
     */
    public byte getByte(ResultSet rs, String name, int index) {
        try {
            byte value = rs.getByte(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return 0;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public Byte getByteAsObject(ResultSet rs, String name, int index) {
        try {
            byte value = rs.getByte(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return new Byte(value);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public short getShort(ResultSet rs, String name, int index) {
        try {
            short value = rs.getShort(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return 0;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public Short getShortAsObject(ResultSet rs, String name, int index) {
        try {
            short value = rs.getShort(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return new Short(value);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public int getInt(ResultSet rs, String name, int index) {
        try {
            int value = rs.getInt(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return 0;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public Integer getIntAsObject(ResultSet rs, String name, int index) {
        try {
            int value = rs.getInt(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return new Integer(value);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public long getLong(ResultSet rs, String name, int index) {
        try {
            long value = rs.getLong(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return 0;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public Long getLongAsObject(ResultSet rs, String name, int index) {
        try {
            // getObject is used rather than getLong, so NULL is seen as a null reference. Any
            // numeric type the driver returns is accepted. A non-Number value throws
            // ClassCastException, which is not wrapped in DataStoreException.
            Number number = (Number) rs.getObject(index);
            // Both checks are kept, so a null Number is rejected even when the driver does not
            // report wasNull.
            if (rs.wasNull() || number == null) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            // longValue truncates fractions and may wrap large values. For example, a BigDecimal
            // of 2.9 becomes 2.
            long value = number.longValue();
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return new Long(value);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public float getFloat(ResultSet rs, String name, int index) {
        try {
            float value = rs.getFloat(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return 0;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public Float getFloatAsObject(ResultSet rs, String name, int index) {
        try {
            float value = rs.getFloat(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return new Float(value);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public double getDouble(ResultSet rs, String name, int index) {
        try {
            double value = rs.getDouble(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return 0;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public Double getDoubleAsObject(ResultSet rs, String name, int index) {
        try {
            double value = rs.getDouble(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return new Double(value);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    /**
     * Strings, BigDecimal and BigInteger are returned as given and NULL passes through as null, so
     * no wasNull check is needed.
     */
    public String getString(ResultSet rs, String name, int index) {
        try {
            String value = rs.getString(index);
            if (SQL_TRACE) {
                traceSqlResult(name, value);
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public BigDecimal getBigDecimal(ResultSet rs, String name, int index) {
        try {
            BigDecimal value = rs.getBigDecimal(index);
            if (SQL_TRACE) {
                traceSqlResult(name, value);
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public BigInteger getBigInteger(ResultSet rs, String name, int index) {
        try {
            BigDecimal value = rs.getBigDecimal(index);
            if (SQL_TRACE) {
                traceSqlResult(name, value);
            }
            // The conversion drops the fraction without rounding. For example, 12.99 becomes 12,
            // and -12.99 becomes -12.
            return value == null ? null : value.toBigInteger();
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public Date getDate(ResultSet rs, String name, int index) {
        try {
            java.sql.Date value = rs.getDate(index);
            if (value == null) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            // When _truncateNanos is set, the value is changed in place before it is traced and
            // returned.
            if (_truncateNanos != 0) {
                truncateTime(value);
            }
            if (SQL_TRACE) {
                traceSqlResult(name, value.toString());
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public java.sql.Time getTime(ResultSet rs, String name, int index) {
        try {
            java.sql.Time value = rs.getTime(index);
            if (value == null) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (_truncateNanos != 0) {
                truncateTime(value);
            }
            if (SQL_TRACE) {
                traceSqlResult(name, value.toString());
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public java.sql.Timestamp getTimestamp(ResultSet rs, String name, int index) {
        try {
            java.sql.Timestamp value = rs.getTimestamp(index);
            if (value == null) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            // Nanos are rounded down to a multiple of _truncateNanos. For example, with 1000000,
            // 123456789 becomes 123000000 (millisecond precision). A zero value skips this step,
            // which also avoids dividing by zero.
            if (_truncateNanos != 0) {
                value.setNanos((value.getNanos() / _truncateNanos) * _truncateNanos);
            }
            if (SQL_TRACE) {
                traceSqlResult(name, value.toString());
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public java.util.Date getJavaDate(ResultSet rs, String name, int index) {
        try {
            java.sql.Timestamp value = rs.getTimestamp(index);
            if (value == null) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            // The time is truncated on the Timestamp before it becomes a java.util.Date. The Date
            // keeps only milliseconds from getTime.
            if (_truncateNanos != 0) {
                truncateTime(value);
            }
            if (SQL_TRACE) {
                traceSqlResult(name, value.toString());
            }
            // value cannot be null here because the null case returned above, so the conditional
            // always builds a new Date.
            java.util.Date date = value == null ? null : new java.util.Date(value.getTime());
            return date;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public byte[] getBytes(ResultSet rs, String name, int index) {
        try {
            byte[] value = rs.getBytes(index);
            if (value == null) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (SQL_TRACE) {
                // The trace shows the bytes through showBytes rather than the raw array. The array
                // returned is the one the driver produced.
                traceSqlResult(name, showBytes(value));
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

}
