/*
 * Holds the settings for one query method, which is identified by its method signature. Each
 * setter stores one value and returns this so calls can be chained. The getters return the stored
 * values, which default to zero, false or null unless set, except the preload batch size and
 * thread count (1) and the partition ("default"). getSql supplies "default" for findByPrimaryKey
 * and findAll when neither SQL nor EJBQL is given, and okIfMethodNotFound lets the signature name
 * a method the class lacks.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.transaction.IsolationLevel;

/**
 * Specifies the query for a method that finds, counts, or executes Objects.
 */
public class QueryMethodAttribute extends Attribute {
    /**
     * Unset string settings stay null and unset int settings stay 0. Callers tell "not given"
     * apart from a real value by these defaults.
     */
    private String          _aliasFor;
    private boolean         _allowLocalCacheReads;
    private boolean         _allowVerifyWithCache;
    private int             _cacheSize;
    private int             _cacheTimeout;
    private String          _distributedCache;
    private String          _ejbql;
    private int             _fetchSize;
    private IsolationLevel  _isolationLevel = null;
    private int             _maxRows;
    private String          _parentQuery;
    private boolean         _preloadCache;
    private String          _preloadUsing;
    private String          _preloadWhere;
    /**
     * Preloading defaults to one row per batch on one thread, and these two counts are the only
     * numeric settings that start above zero.
     */
    private int             _preloadBatchSize   = 1;
    private int             _preloadThreadCount = 1;
    /**
     * Queries that never call forPartition report the "default" partition.
     */
    private String          _forPartition       = "default";

    private int             _queryTimeout;
    /**
     * A query cannot be called remotely unless remote(true) is set.
     */
    private boolean         _remote             = false;
    private String          _sql;
    private String          _sqlTypes;
    private String          _tableVersion;
    private String          _parentVersion;

    /**
     * The signature supplies the method name that getSql later compares against the find method
     * names.
     */
    public QueryMethodAttribute(String methodSignature) {
        setMethodSignature(methodSignature);
    }

    public QueryMethodAttribute aliasFor(String aliasFor) {
        _aliasFor = aliasFor;
        return this;
    }

    public QueryMethodAttribute allowLocalCacheReads(boolean allow) {
        _allowLocalCacheReads = allow;
        return this;
    }

    public QueryMethodAttribute allowVerifyWithCache(boolean allow) {
        _allowVerifyWithCache = allow;
        return this;
    }

    /**
     * The size is stored as given. Nothing here checks its range.
     */
    public QueryMethodAttribute cacheSize(int size) {
        _cacheSize = size;
        return this;
    }

    public QueryMethodAttribute cacheTimeout(int timeout) {
        _cacheTimeout = timeout;
        return this;
    }

    public QueryMethodAttribute distributedCache(String dcName) {
        _distributedCache = dcName;
        return this;
    }

    public QueryMethodAttribute ejbql(String ejbql) {
        _ejbql = ejbql;
        return this;
    }

    public QueryMethodAttribute fetchSize(int fetchSize) {
        _fetchSize = fetchSize;
        return this;
    }

    /**
     * Stays null unless set, so callers see null when no isolation level was requested.
     */
    public QueryMethodAttribute isolationLevel(IsolationLevel isolationLevel) {
        _isolationLevel = isolationLevel;
        return this;
    }

    public QueryMethodAttribute maxRows(int maxRows) {
        _maxRows = maxRows;
        return this;
    }

    public QueryMethodAttribute preloadCache(boolean preloadCache) {
        _preloadCache = preloadCache;
        return this;
    }

    public QueryMethodAttribute preloadUsing(String preloadUsing) {
        _preloadUsing = preloadUsing;
        return this;
    }

    public QueryMethodAttribute preloadWhere(String preloadWhere) {
        _preloadWhere = preloadWhere;
        return this;
    }

    public QueryMethodAttribute preloadBatchSize(int batchSize) {
        _preloadBatchSize = batchSize;
        return this;
    }

    public QueryMethodAttribute preloadThreadCount(int threadCount) {
        _preloadThreadCount = threadCount;
        return this;
    }

    /**
     * Specifies the partition the query is for.
     */
    public QueryMethodAttribute forPartition(String forPartition) {
        _forPartition = forPartition;
        return this;
    }

    public QueryMethodAttribute queryTimeout(int queryTimeout) {
        _queryTimeout = queryTimeout;
        return this;
    }

    /**
     * Specifies whether the query can be called remotely.
     * <p>
     * @param remote
     *            Set to {@code true} to allow the query to be called remotely, or {@code false} if it is not to be
     *            called remotely.
     * @return The DJC attribute.
     */

    public QueryMethodAttribute remote(boolean remote) {
        _remote = remote;
        return this;
    }

    public QueryMethodAttribute sql(String sql) {
        _sql = sql;
        return this;
    }

    public QueryMethodAttribute sqlTypes(String sqlTypes) {
        _sqlTypes = sqlTypes;
        return this;
    }

    public QueryMethodAttribute tableVersion(String tableVersion) {
        _tableVersion = tableVersion;
        return this;
    }

    /**
     * Specifies the field to use when verifying the parent Object before extending a one-to-many or many-to-many
     * relationship.
     * <p>
     * 
     * @param parentVersion
     *            The parent Object's version.
     */
    public QueryMethodAttribute parentVersion(String parentVersion) {
        _parentVersion = parentVersion;
        return this;
    }

    /**
     * Allows this attribute to name a method that is not found in the class.
     * 
     * @return always true.
     */
    public boolean okIfMethodNotFound() {
        // Because this returns true, a query attribute can describe a method that the class does
        // not declare.
        return true;
    }

    public String getAliasFor() {
        return _aliasFor;
    }

    public boolean getAllowLocalCacheReads() {
        return _allowLocalCacheReads;
    }

    public boolean getAllowVerifyWithCache() {
        return _allowVerifyWithCache;
    }

    public int getCacheSize() {
        return _cacheSize;
    }

    public int getCacheTimeout() {
        return _cacheTimeout;
    }

    public String getDistributedCache() {
        return _distributedCache;
    }

    public String getEjbql() {
        return _ejbql;
    }

    public int getFetchSize() {
        return _fetchSize;
    }

    public IsolationLevel getIsolationLevel() {
        return _isolationLevel;
    }

    public int getMaxRows() {
        return _maxRows;
    }

    public String getParentQuery() {
        return _parentQuery;
    }

    public boolean getPreloadCache() {
        return _preloadCache;
    }

    public String getPreloadUsing() {
        return _preloadUsing;
    }

    public String getPreloadWhere() {
        return _preloadWhere;
    }

    public int getPreloadBatchSize() {
        return _preloadBatchSize;
    }

    public int getPreloadThreadCount() {
        return _preloadThreadCount;
    }

    public String getForPartition() {
        return _forPartition;
    }

    public int getQueryTimeout() {
        return _queryTimeout;
    }

    public boolean getRemote() {
        return _remote;
    }

    /**
     * "findAll()" with neither sql nor ejbql set yields "default", which asks for the SQL to be
     * detected automatically. "findByName(String)" in the same state yields null. Once either sql
     * or ejbql is set, the stored SQL is returned, which is null when only EJBQL was given.
     */
    public String getSql() {
        if ((_ejbql == null) && (_sql == null)
                && ((getMethodName().equals("findByPrimaryKey")) || (getMethodName().equals("findAll")))) {
            // The "default" marker is returned only for these two method names, and only when both
            // query strings are absent.
            return "default"; // automatically detect SQL
        }
        return _sql;
    }

    public String getSqlTypes() {
        return _sqlTypes;
    }

    public String getTableVersion() {
        return _tableVersion;
    }

    public String getParentVersion() {
        return _parentVersion;
    }

}
