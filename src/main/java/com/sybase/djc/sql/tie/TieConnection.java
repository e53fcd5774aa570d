/*
 * Wraps a JDBC connection and learns, per transaction context, which select queries follow one
 * another, so later runs of that transaction can fetch related rows in one batch. While no stored
 * theory applies, prepareStatement hands out observer statements, and queries reported through
 * addQuery are collected. At commit, reviseTheory pairs those observations by parameter or result
 * correlation, merges SQL for result correlations, and stores a TieTheory in a static map keyed by
 * transaction context and shared by all instances. Later transactions with that context find the
 * theory in getTheory and get batch statements, whose rows come back through addResultSet and are
 * then served from _resultSets. commit, rollback and setAutoCommit(true) call clearInfo to reset
 * the per-transaction state.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.Component;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.sql.DataSource;
import com.sybase.djc.sql.PersistenceManager;
import com.sybase.djc.sql.SqlInfo;
import com.sybase.djc.sql.SqlQuery;
import com.sybase.djc.sql.SqlQueryParser;
import com.sybase.djc.sql.SqlTrace;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionContext;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.transaction.TxRef;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringBuilderUtil;
import com.sybase.djc.util.StringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class TieConnection implements Connection {

    public static final Component component = new Component(TieConnection.class);

    /**
     * Obtains an instance from the component and initialises it. init must run before anything
     * else, because it creates the observation list and result-set map that the other methods
     * dereference without null checks.
     */
    public static TieConnection getInstance(Connection conn, DataSource ds) {
        TieConnection tc = (TieConnection)component.getInstance();
        tc.init(conn, ds);
        return tc;
    }

    /**
     * Both flags are read once at class load, so later changes to the system property or TxRef
     * setting have no effect on existing code paths.
     */
    private static final boolean SQL_TRACE = SystemProperties.sqlTrace();
    private static final boolean TX_REF = TxRef.ENABLED;

    /**
     * Static, so a theory learned on one connection is used by every other TieConnection whose
     * transaction has the same context; clearInfo never touches it.
     */
    private static ConcurrentHashMap _theoryMap = new ConcurrentHashMap();

    protected Connection _conn;
    protected DataSource _dataSource;
    protected TransactionManager _transactionManager;
    protected Transaction _currentTransaction;
    protected boolean _jitDriver;
    protected boolean _sqlAnywhere;
    /**
     * Every TieQuery reported through addQuery, in order and with repeats; reviseTheory dedupes it
     * by identity but hands the full list to the theory.
     */
    protected List _observations;
    /**
     * Looked up lazily by getTheory and reset by clearInfo; null when no theory exists for the
     * current context.
     */
    protected TieTheory _theory;
    /**
     * Set only while reviseTheory runs, so the getTheory call it makes prints no using/revising
     * trace line.
     */
    protected boolean _inRevise;
    /**
     * True only when a stored theory exists and does not need revision; commit then skips
     * reviseTheory.
     */
    protected boolean _usingTheory;
    /**
     * Maps a query id (Integer) to an inner HashMap from parameter or match value to the
     * TieResultSet that answers it.
     */
    protected HashMap _resultSets;
    /**
     * Round trips, prefetched rows and used rows are per-transaction counters reported by commit
     * and zeroed by clearInfo.
     */
    protected int _queryRoundTrips;
    protected int _prefetchedRows;
    protected int _prefetchedRowsUsed;
    /**
     * Set by deferred delete, insert or update modes and consumed by the next FLUSH_ALL.
     */
    protected boolean _deferredUpdates;

    /*
     * Methods used to communicate prefetched results to the TieConnection.
     */

    public void addResultSet(TieQuery query, Object parameter, TieResultSet rs) {
        // The outer map is keyed by query id. The inner map's key depends on how the query was
        // tied: a result match value or the parameter.
        Integer rsMapKey = IntegerCache.get(query.id);
        HashMap rsMap = (HashMap)_resultSets.get(rsMapKey);
        if( rsMap==null ) {
            rsMap = new HashMap();
            _resultSets.put(rsMapKey, rsMap);
        }
        // A result-tied query fetched rows for many prefix values in one go, so rows are split by
        // the value in parameterMatchColumn. That column is 1-based, hence the -1. Each later
        // lookup by parameter value then sees only its own rows.
        if( query.tieWithResult ) {
            int matchColumn = query.parameterMatchColumn;
            HashMap matchValues = new HashMap();
            TieRowSet rows = rs.getRows();
            int n = rows.size();
            Object value = null;
            for(int i=0; i<n; i++) {
                TieRow row = (TieRow)rows.get(i);
                value = row.get(matchColumn-1);
                // The HashMap serves as a set of distinct values and accepts null. Each row here
                // adds to _prefetchedRows.
                matchValues.put(value, value);
                _prefetchedRows++;
            }
            int countValues = matchValues.size();
            // With one distinct value, value still holds it from the loop, so the result set is
            // stored whole. For example, match values 7,7,7 give one entry 7->rs, while 7,8,7 give
            // two new result sets: 7 with two rows and 8 with one. With no rows, the count is 0,
            // the else loop has no keys, and nothing is stored.
            if( countValues==1 ) {
                rsMap.put(value, rs); // one match
            } else {
                Iterator matchIterator = matchValues.keySet().iterator();
                while(matchIterator.hasNext()) {
                    Object match = matchIterator.next();
                    TieRowSet matchRows = new TieRowSet();
                    for(int i=0; i<n; i++) {
                        TieRow row = (TieRow)rows.get(i);
                        value = row.get(matchColumn-1);
                        // The identity test also covers a null match value, which equals() cannot
                        // handle.
                        if (value==match || (value!=null && value.equals(match))) {
                            matchRows.add(row);
                        }
                    }
                    TieResultSet matchResultSet = TieResultSet.getInstance(matchRows, query);
                    rsMap.put(match, matchResultSet);
                }
            }
        } else {
            // A parameter-tied result set is stored unsplit under the parameter object, and its
            // rows are not added to _prefetchedRows.
            rsMap.put(parameter, rs); // ok to cache by parameter 
        }
    }

    /**
     * The same query object may be added many times; only reviseTheory removes duplicates.
     */
    public void addQuery(TieQuery query) {
        _observations.add(query); // always add query
    }

    /*
     * JDBC method that serves prefetched results
     */

    @Override
    public PreparedStatement prepareStatement(String sql, int mode, int id) throws SQLException {
        // Only deferred modes DEFER_DELETE to DEFER_UPDATE mark pending writes. Once they are
        // marked, the later FLUSH_ALL call must drop prefetched results, because they may now be
        // stale.
        if( SqlInfo.isDeferMode(mode) ) {
            // Other defer modes pass through without marking pending writes.
            if( mode==SqlInfo.DEFER_DELETE || mode==SqlInfo.DEFER_INSERT || mode==SqlInfo.DEFER_UPDATE ) {
                _deferredUpdates = true;
            }
        }
        // Mode FLUSH_ALL ends the prefetch scope. A JIT driver with no deferred writes falls
        // through to the normal prepare path, while every other case clears the caches and returns
        // null instead of a statement.
        if( mode==SqlInfo.FLUSH_ALL && (!_jitDriver || _deferredUpdates) ) {
            // With a JIT driver this branch is only reached when deferred writes are pending, so
            // the flush reaches the driver before the caches are dropped.
            if( _jitDriver ) {
                _conn.prepareStatement(sql, mode, id); // pass commit on to the JIT driver
            }
            _resultSets.clear(); // forget prefetched results
            _deferredUpdates = false;
            return null;
        }
        // getSqlInfo may return null for an unknown id, which every later test guards against
        // before dereferencing.
        SqlInfo sqlInfo = PersistenceManager.getSqlInfo(id);
        boolean prefetch = false;
        // Prefetch applies only to mode CACHE_SELECT entity queries inside a transaction whose
        // prefetch map names the entity class or, failing that, the query method.
        if( mode==SqlInfo.CACHE_SELECT && sqlInfo!=null && sqlInfo.entityClass!=null ) {
            // The transaction is cached until clearInfo, so all prepares in one transaction see
            // the same prefetch map.
            Transaction tx = getCurrentTransactionOrNull();
            if( tx!=null ) {
                TransactionContext transactionContext = tx.getContext();
                Map prefetchMap = transactionContext.getPrefetchMap();
                if( prefetchMap!=null ) {
                    prefetch = prefetchMap.containsKey(sqlInfo.entityClass.getName());
                    if( !prefetch ) {
                        // The entity class name is tried first; the query method is only a
                        // fallback key.
                        prefetch = prefetchMap.containsKey(sqlInfo.queryMethod);
                    }
                }
            }           
        }
        if( mode==SqlInfo.CACHE_SELECT && sqlInfo!=null && prefetch ) {
            // A hit means an earlier batch already delivered rows for this id through
            // addResultSet, so the statement is served from memory and no round trip is counted.
            HashMap rsMap = (HashMap)_resultSets.get(IntegerCache.get(id));
            if( rsMap!=null ) {
                if( TX_REF ) {
                    TxRef.getInstance().add("java.sql.Connection.prepareStatement using prefetched result", sql);
                }
                return TiePreparedStatement.getInstance(this, sqlInfo, rsMap);
            }
            // Only cache misses count as round trips, which is the figure commit traces.
            _queryRoundTrips++;
            // Loads the theory lazily, which also sets _usingTheory.
            getTheory();
            if( _theory!=null && _usingTheory ) {
                // Only a batch whose first query has this id can start here. A batch whose
                // statement is not ready is skipped, and if none is ready the code falls back to
                // an observed statement.
                Iterator i = _theory.batches.iterator();
                while(i.hasNext()) {
                    TieQueryBatch batch = (TieQueryBatch)i.next();
                    if( batch.getFirst().id==id ) {
                        TiePreparedStatementBatch psb = TiePreparedStatementBatch.getInstance(this, batch);
                        if( psb.isReady() ) {
                            return psb;
                        }
                    }
                }
            }
            PreparedStatement ps;
            // Only a JIT driver accepts the mode and id arguments; other drivers get plain SQL.
            if( _jitDriver ) {
                ps = _conn.prepareStatement(sql, mode, id);
            } else {
                ps = _conn.prepareStatement(sql);
            }
            // The real statement is wrapped in an observer that receives this connection, the id,
            // the SQL and its SqlInfo.
            return TiePreparedStatementObserver.getInstance(this, id, sql, sqlInfo, ps);
        }
        // Select queries outside prefetch still count toward the round-trip total.
        if( mode==SqlInfo.CACHE_SELECT ) {
            _queryRoundTrips++;
        }
        // Any JIT mode sent to a non-JIT driver drops the mode and id, as that driver cannot take
        // them.
        if( !_jitDriver && SqlInfo.isAnyJitMode(mode) ) {
            // non-JIT driver: plain prepareStatement without id mode
            return _conn.prepareStatement(sql);
        }
        return _conn.prepareStatement(sql, mode, id);
    }

    /*
     * Methods overridden to invalidate caches during transaction
     */

    @Override
    public void setAutoCommit(boolean autoCommit) throws SQLException {
        // Turning auto-commit on ends the transaction scope, so observations, theory and cached
        // results are dropped before forwarding; turning it off keeps them.
        if( autoCommit ) {
            clearInfo();
        }
        _conn.setAutoCommit(autoCommit);
    }

    @Override
    public void commit() throws SQLException {
        // Called first so _usingTheory reflects any stored theory before deciding whether to
        // revise.
        getTheory();
        int unusedRows = Math.max(0, _prefetchedRows-_prefetchedRowsUsed);
        // When _prefetchedRows is 0, unusedRows is also 0, and 0.0/0 gives NaN, which casts to 0,
        // so no unused line is traced. For example, 40 prefetched and 10 used give 30 unused, 75%.
        int unusedPercent = (int)(100.0*unusedRows/_prefetchedRows);
        // While a theory is in use it is left unchanged. Otherwise this transaction's observations
        // revise or create it.
        if( _usingTheory ) {
            if( SQL_TRACE && _queryRoundTrips>0 ) {
                SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatQueryRoundTripsUsingTheory(_queryRoundTrips));
            }
        } else {
            reviseTheory();
            if( SQL_TRACE && _queryRoundTrips>0 ) {
                SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatQueryRoundTripsRevisingTheory(_queryRoundTrips));
            }
        }
        if( SQL_TRACE ) {
            if( _prefetchedRows>0 ) {
                SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatPrefetchedRows(_prefetchedRows));
            }
            if( unusedPercent>0 ) {
                SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatPrefetchedRowsUnused(unusedRows, unusedPercent));
            }
        }
        // State is cleared before the driver commit, so it is reset even if _conn.commit throws.
        clearInfo();
        _conn.commit();
    }

    @Override
    public void rollback() throws SQLException {
        // Observations from a rolled-back transaction are discarded without revising any theory.
        clearInfo();
        _conn.rollback();
    }

    @Override
    public String toString() {
        return super.toString()+"["+_conn.toString()+"]";
    }

    /*
     * Internal methods
     */

    protected void init(Connection conn, DataSource ds) {
        // The observation list and result-set map are only created here; clearInfo just empties
        // them.
        _transactionManager = TransactionManager.getInstance();
        _conn = conn;
        _dataSource = ds;
        _jitDriver = ds.hasJitDriver();
        String dbType = ds.getDatabaseType().getInstanceName();
        _sqlAnywhere = dbType.startsWith("Sybase_ASA") || dbType.startsWith("SQL_Anywhere");
        _observations = new ArrayList();
        _resultSets = new HashMap();
    }

    /**
     * Resets every per-transaction field but leaves the shared _theoryMap, so learned theories
     * outlive the transaction.
     */
    protected void clearInfo() {
        _currentTransaction = null;
        _theory = null;
        _inRevise = false;
        _usingTheory = false;
        _observations.clear();
        _resultSets.clear();
        _queryRoundTrips = 0;
        _prefetchedRows = 0;
        _prefetchedRowsUsed = 0;
        _deferredUpdates = false;
    }

    /**
     * The transaction is looked up once and then kept until clearInfo resets the cached state.
     */
    protected Transaction getCurrentTransactionOrNull() {
        // A null result is not cached, so each call without a transaction asks the manager again.
        if( _currentTransaction==null ) {
            _currentTransaction = _transactionManager.getCurrentTransactionOrNull();
        }
        return _currentTransaction;
    }

    /**
     * Does nothing once _theory is set, and also does nothing for no transaction or a
     * non-transaction. _usingTheory then stays false.
     */
    public void getTheory() {
        if( _theory==null ) {
            Transaction current = getCurrentTransactionOrNull();
            if( current!=null && !current.isNonTransaction() ) {
                TransactionContext context = current.getContext();
                // Null when this context has no theory yet. _usingTheory then stays false, so
                // commit creates one through reviseTheory.
                _theory = (TieTheory)_theoryMap.get(context);
                if( _theory!=null ) {
                    _usingTheory = !_theory.mustRevise();
                    if( SQL_TRACE && !_inRevise ) {
                        if( _usingTheory ) {
                            SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatUsingPrefetchTheory(context.getName()));
                        } else {
                            SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatRevisingPrefetchTheory(context.getName()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Rewrites the suffix query to read its parameter from the prefix query's result and appends
     * the combined SQL to the batch. It returns true only after batch.sql and the suffix query's
     * fields are updated; each rejection returns false, and any exception is logged and also
     * yields false.
     */
    protected boolean merge(TransactionContext context, TieQueryBatch batch, TieQuery prefixQuery, TieQuery suffixQuery) {
        try {
            // A prefix that was itself merged earlier in a chain is parsed from its combined
            // batchSql, so chained merges nest one inside another.
            SqlQuery prefixSqlQuery = SqlQueryParser.getInstance().parse( prefixQuery.batchSql==null? prefixQuery.sql : prefixQuery.batchSql );
            SqlQuery suffixSqlQuery = SqlQueryParser.getInstance().parse( suffixQuery.sql );
            suffixSqlQuery.avoidAliasOverlap(prefixSqlQuery);
            // see if where clause matches "alias.column = ?"
            List outerWhereClause = removeSpaceFragments(suffixSqlQuery.getWhereClause());
            // Exactly five non-blank items must remain, alias . column = ?; for example "where
            // t.id = ?" gives [t, ., id, =, ?].
            if( outerWhereClause.size()!=5 ) {
                if( SQL_TRACE ) {
                    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatCannotMergeWhereClause());
                }
                return false; // cannot merge
            }
            Object firstWhere  = outerWhereClause.get(0);
            Object secondWhere = outerWhereClause.get(1);
            Object thirdWhere  = outerWhereClause.get(2);
            Object fourthWhere = outerWhereClause.get(3);
            Object fifthWhere  = outerWhereClause.get(4);
            // A subquery anywhere in those five items rejects the merge, and it also ensures the
            // casts to Fragment below cannot fail.
            if( (firstWhere instanceof SqlQuery.SubQuery) || 
                (secondWhere instanceof SqlQuery.SubQuery) || 
                (thirdWhere instanceof SqlQuery.SubQuery) || 
                (fourthWhere instanceof SqlQuery.SubQuery) || 
                (fifthWhere instanceof SqlQuery.SubQuery) ) 
            {
                if( SQL_TRACE ) {
                    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatCannotMergeWhereClause());
                }
                return false; // cannot merge
            }
            // The first fragment must have type 1, and the others must be the dot, equals and
            // question-mark tokens.
            SqlQuery.Fragment firstFragment = (SqlQuery.Fragment)firstWhere;
            SqlQuery.Fragment secondFragment  = (SqlQuery.Fragment)secondWhere;
            SqlQuery.Fragment thirdFragment  = (SqlQuery.Fragment)thirdWhere;
            SqlQuery.Fragment fourthFragment = (SqlQuery.Fragment)fourthWhere;
            SqlQuery.Fragment fifthFragment  = (SqlQuery.Fragment)fifthWhere;
            if( firstFragment.type!=1 ||
                !secondFragment.text.equals(".") ||
                !fourthFragment.text.equals("=") ||
                !fifthFragment.text.equals("?") ) {
                if( SQL_TRACE ) {
                    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatCannotMergeWhereClause());
                }
                return false; // cannot merge
            }
            // see if suffix select list matches suffix where clause parameter
            List selectList = suffixSqlQuery.getSelectList();
            // Select columns are counted from 1. If several columns match alias.column, the last
            // one wins. For example, "select t.a, t.id ... where t.id = ?" sets
            // parameterMatchColumn to 2.
            int columnIndex = 1;
            Iterator selectIterator = selectList.iterator();
            while( selectIterator.hasNext() ) {
                SqlQuery.Result result = (SqlQuery.Result)selectIterator.next();
                if( result.getColumnWithAlias().equals(firstFragment.text+"."+thirdFragment.text) ) {
                    suffixQuery.parameterMatchColumn = columnIndex;
                }
                columnIndex++;
            }
            if( suffixQuery.parameterMatchColumn==0 ) {
                if( SQL_TRACE ) {
                    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatCannotMergeWithoutMatch());
                }
                return false; // cannot merge
            }
            // adjust prefix select list
            List innerSelectList = prefixSqlQuery.getSelectList();
            // Drops resultMatchOffset leading columns but never the last one, then trims the tail
            // to a single column. For example, prefix columns a,b,c with offset 1 become b,c and
            // then b.
            for(int remaining=suffixQuery.resultMatchOffset; remaining>0; remaining--) {
                if( innerSelectList.size()>1 ) {
                    ListUtil.removeFirst(innerSelectList);
                }
            }
            while( innerSelectList.size()>1 ) {
                ListUtil.removeLast(innerSelectList);
            }
            // Only reached when the prefix select list was empty to begin with.
            if( innerSelectList.size()==0 ) {
                if( SQL_TRACE ) {
                    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatCannotMergeEmptySelect());
                }
                return false; // cannot merge
            }
            SqlQuery.Result result = (SqlQuery.Result)ListUtil.getFirst(innerSelectList);
            result.prefix = null; // drop the alias prefix of the remaining select column
            // clear any locks
            prefixSqlQuery.clearFromLock();
            // create merge SQL statement
            String prefixText = prefixSqlQuery.toString();
            // Both texts are produced after the prefix was reduced to one unprefixed, unlocked
            // column.
            String suffixText = suffixSqlQuery.toString();
            String prefixSelectList = StringUtil.removePrefix(prefixSqlQuery.getSelectListAsString(), "select ");
            String prefixWhereClause = StringUtil.removePrefix(prefixSqlQuery.getWhereClauseAsString(), " where ");
            String combinedSql;
            // If the prefix only selects the column it filters on, as in select id ... where id=?,
            // the suffix alone already does the job. Otherwise "... where t.pid = ?" becomes "...
            // where t.pid in (prefix)".
            if( prefixWhereClause.equals(prefixSelectList+"=?") ) {
                combinedSql=suffixText;
            } else {
                suffixText = StringUtil.removeSuffix(suffixText, "?").trim();
                suffixText = StringUtil.removeSuffix(suffixText, "=").trim();
                combinedSql = suffixText+" in ("+prefixText+")";
            }
            // The first merge starts the batch with the prefix's own SQL. Each merge appends the
            // database type's batch delimiter, a newline and the combined query.
            if( batch.sql==null ) {
                // prefix query has not been combined with any other query
                batch.sql = prefixQuery.sql + _dataSource.getDatabaseType().batchDelimiter()+"\n" + combinedSql;
            } else {
                // prefix query has already been combined with other query
                batch.sql = batch.sql + _dataSource.getDatabaseType().batchDelimiter()+"\n" + combinedSql;
            }
            // A chained merge that uses this suffix as its prefix parses this combined SQL.
            suffixQuery.batchSql = combinedSql;
            // This flag makes addResultSet split the batch rows by parameterMatchColumn.
            suffixQuery.tieWithResult = true;
            if( SQL_TRACE ) {
                SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatMergeCombinedQuery(batch.sql));
            }
            return true; // we have merged ok
        } catch(Exception ex){
            ExceptionLog.getInstance().log(ex, "com.sybase.djc.sql.tie.TieConnection.merge");
        }
        return false; // cannot merge
    }

    /**
     * Compares the two queries by their SqlInfo.
     */
    protected String prefetchAllowed(TieQuery prefixQuery, TieQuery suffixQuery, TransactionContext tc) {
        return prefetchAllowed(prefixQuery.sqlInfo, suffixQuery.sqlInfo, tc);
    }

    /**
     * Tries four keys in order, entity->entity, entity->method, method->entity and method->method,
     * and returns the first non-null value. Callers treat that value as a parameter or field name,
     * with "*" meaning any field. It returns null when either side has no entity class.
     */
    protected String prefetchAllowed(SqlInfo prefixInfo, SqlInfo suffixInfo, TransactionContext tc) {
        if( (prefixInfo.entityClass!=null) && (suffixInfo.entityClass!=null) ) {
            Map pm = tc.getPrefetchMap();
            String entityEntityKey = prefixInfo.entityClass.getName()+"->"+suffixInfo.entityClass.getName();
            String entityMethodKey = prefixInfo.entityClass.getName()+"->"+suffixInfo.queryMethod;
            String methodEntityKey = prefixInfo.queryMethod+"->"+suffixInfo.entityClass.getName();
            String methodMethodKey = prefixInfo.queryMethod+"->"+suffixInfo.queryMethod;
            String entityEntityPrefetch = (String)pm.get(entityEntityKey);
            if( entityEntityPrefetch!=null ) {
                return entityEntityPrefetch;
            }
            String entityMethodPrefetch = (String)pm.get(entityMethodKey);
            if( entityMethodPrefetch!=null ) {
                return entityMethodPrefetch;
            }
            String methodEntityPrefetch = (String)pm.get(methodEntityKey);
            if( methodEntityPrefetch!=null ) {
                return methodEntityPrefetch;
            }
            String methodMethodPrefetch = (String)pm.get(methodMethodKey);
            if( methodMethodPrefetch!=null ) {
                return methodMethodPrefetch;
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Without a transaction, no theory is touched and _inRevise stays false.
     */
    protected void reviseTheory() {
        Transaction current = getCurrentTransactionOrNull();
        if( current==null ) {
            return;
        }
        _inRevise = true;
        TransactionContext context = current.getContext();
        ArrayList uniqueObservations = new ArrayList();
        // Dedupes by identity, so equal but distinct TieQuery objects stay separate, and
        // first-seen order is kept.
        IdentityHashMap uniqueMap = new IdentityHashMap();
        int n = _observations.size();
        for(int i=0; i<n; i++) {
            TieQuery query = (TieQuery)_observations.get(i);
            if( !uniqueMap.containsKey(query) ) {
                uniqueMap.put(query,Boolean.TRUE);
                uniqueObservations.add(query);
            }
        }
        // Holds query-method pairs already tied. It is shared by both searches and all passes, so
        // each pair is tied at most once, which also lets the loop end.
        HashMap seenMap = new HashMap();
        n = uniqueObservations.size();
        boolean anyChanges;
        // Repeats until a full pass adds no new tie, since a tie found late in one pass can allow
        // further ties in the next.
        do {
            anyChanges = false;
            for(int i=0; i<n; i++) {
                TieQuery query = (TieQuery)uniqueObservations.get(i);
                // Only queries with non-empty, complete results are used; incomplete ones only
                // produce a warning.
                if( query.resultSet!=null && !query.resultSet.getRows().isEmpty() ) {
                    if( !query.getResultSetExpectComplete() ) {
                        warnResultSetExpectIncomplete(query.sql);
                    } else {
                        // |= is used rather than ||, so the result search still runs when a
                        // parameter correlation was found.
                        anyChanges |= findParameterCorrelation(query, i, uniqueObservations, context, seenMap);
                        anyChanges |= findResultCorrelation(query, i, uniqueObservations, context, seenMap);
                    }
                }
            }
        } while( anyChanges );
        // Runs after the search so a theory created elsewhere in the meantime is reused instead of
        // replaced.
        getTheory();
        if( _theory==null ) {
            if( SQL_TRACE ) {
                SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatCreatingPrefetchTheory(context.getName()));
            }
            _theory = new TieTheory();
            _theory.context = context;
            _theoryMap.put(context, _theory);
        }
        // The theory receives the full observation list with repeats, not the deduped one.
        _theory.merge(_observations);
        _inRevise = false;
    }

    /**
     * Looks for later unique queries whose parameters all match this prefix query and appends
     * their SQL to its batch, separated by a newline, without merging. It returns true if any were
     * tied.
     */
    protected boolean findParameterCorrelation(TieQuery prefixQuery, int afterIndex, ArrayList uniqueList, TransactionContext context, HashMap seenMap) {
        boolean anyMatch = false;
        int nu = uniqueList.size();
        for(int i=afterIndex+1; i<nu; i++) {
            TieQuery suffixQuery = (TieQuery)uniqueList.get(i);
            if( suffixQuery.resultSet!=null && !suffixQuery.resultSet.getRows().isEmpty() ) {
                if( !suffixQuery.getResultSetExpectComplete() ) {
                    warnResultSetExpectIncomplete(suffixQuery.sql);
                } else {
                    // The key is built from query methods, so two queries sharing a method pair
                    // count as the same pair.
                    String seenKey = StringBuilderUtil.append(prefixQuery.sqlInfo.queryMethod, "->", suffixQuery.sqlInfo.queryMethod);
                    if( !seenMap.containsKey(seenKey) ) {
                        String onParam = prefetchAllowed(prefixQuery, suffixQuery, context);
                        if( onParam!=null ) {
                            int nx = _observations.size();
                            // The pair must have been observed in that order: a prefix occurrence
                            // followed later by a suffix occurrence, with SqlInfo compared by
                            // identity. The loops stop once the pair is tied.
                            for(int j=0; j<nx && !seenMap.containsKey(seenKey); j++) {
                                TieQuery prefixObservation = (TieQuery)_observations.get(j);
                                if( prefixObservation.sqlInfo==prefixQuery.sqlInfo ) {
                                    for(int k=j+1; k<nx && !seenMap.containsKey(seenKey); k++) {
                                        TieQuery suffixObservation = (TieQuery)_observations.get(k);
                                        if( suffixObservation.sqlInfo==suffixQuery.sqlInfo ) {
                                            // The parameter check compares the two unique queries,
                                            // not the observed pair.
                                            if( suffixQuery.allParametersMatch(prefixQuery) ) {
                                                TieQueryBatch batch;
                                                if( prefixQuery.inBatch!=null ) {
                                                    batch = prefixQuery.inBatch;
                                                    batch.add(suffixQuery);
                                                    batch.sql = batch.sql+"\n"+suffixQuery.sql;
                                                } else {
                                                    batch = new TieQueryBatch();
                                                    batch.add(prefixQuery);
                                                    batch.add(suffixQuery);
                                                    batch.sql = prefixQuery.sql+"\n"+suffixQuery.sql;
                                                }
                                                if( SQL_TRACE ) {
                                                    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatUsingParameterCorrelation());
                                                    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatMergePrefixQuery(prefixQuery.sql));
                                                    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatMergeSuffixQuery(suffixQuery.sql));
                                                    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatMergeCombinedQuery(batch.sql));
                                                }
                                                seenMap.put(seenKey, Boolean.TRUE);
                                                anyMatch = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return anyMatch;
    }

    /**
     * Looks for a later query whose parameters came from this prefix query's results, merges it
     * into the prefix's batch and chains onward from it. It returns after the first candidate that
     * passes the field check, whether or not the merge succeeded.
     */
    protected boolean findResultCorrelation(TieQuery prefixQuery, int afterIndex, ArrayList uniqueList, TransactionContext context, HashMap seenMap) {
        boolean anyMatch = false;
        int nu = uniqueList.size();
        for(int i=afterIndex+1; i<nu; i++) {
            TieQuery suffixQuery = (TieQuery)uniqueList.get(i);
            if( suffixQuery.resultSet!=null && !suffixQuery.resultSet.getRows().isEmpty() ) {
                if( !suffixQuery.getResultSetExpectComplete() ) {
                    warnResultSetExpectIncomplete(suffixQuery.sql);
                } else {
                    String seenKey = StringBuilderUtil.append(prefixQuery.sqlInfo.queryMethod, "->", suffixQuery.sqlInfo.queryMethod);
                    if( !seenMap.containsKey(seenKey) ) {
                        String onField = prefetchAllowed(prefixQuery, suffixQuery, context);
                        if( onField!=null ) {
                            int nx = _observations.size();
                            for(int j=0; j<nx; j++) {
                                TieQuery prefixObservation = (TieQuery)_observations.get(j);
                                if( prefixObservation.sqlInfo==prefixQuery.sqlInfo ) {
                                    for(int k=j+1; k<nx; k++) {
                                        TieQuery suffixObservation = (TieQuery)_observations.get(k);
                                        if( suffixObservation.sqlInfo==suffixQuery.sqlInfo ) {
                                            // This compares the observed pair itself. The offset
                                            // of the prefix result column the suffix used is
                                            // copied onto the unique suffix query for merge.
                                            if( suffixObservation.allParametersMatchResultOf(prefixObservation) ) {
                                                suffixQuery.resultMatchOffset = suffixObservation.resultMatchOffset;
                                                // A configured field other than "*" must name the
                                                // prefix's into-list entry at that offset; otherwise
                                                // the next suffix observation is tried.
                                                if( !onField.equals("*") ) {
                                                    ArrayList intoList = ListUtil.getCommaSeparatedList(prefixQuery.sqlInfo.intoList);
                                                    if( suffixQuery.resultMatchOffset>=intoList.size() || 
                                                        !((String)intoList.get(suffixQuery.resultMatchOffset)).equals(onField) ) 
                                                    {
                                                        continue;
                                                    }
                                                }
                                                TieQueryBatch batch;
                                                if( prefixQuery.inBatch!=null ) {
                                                    batch = prefixQuery.inBatch;
                                                } else {
                                                    batch = new TieQueryBatch();
                                                }
                                                if( SQL_TRACE ) {
                                                    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatPrefetchFromTo(prefixQuery.sqlInfo.queryMethod, suffixQuery.sqlInfo.queryMethod));
                                                    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatUsingResultCorrelation(suffixQuery.resultMatchOffset+1));
                                                    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatMergePrefixQuery(prefixQuery.sql));
                                                    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatMergeSuffixQuery(suffixQuery.sql));
                                                }
                                                // If the merge fails, a newly created batch is
                                                // simply discarded and the queries stay unbatched.
                                                if( merge(context, batch, prefixQuery, suffixQuery) ) {
                                                    if( prefixQuery.inBatch==null ) {
                                                        batch.add(prefixQuery);
                                                    }
                                                    batch.add(suffixQuery);
                                                    seenMap.put(seenKey, Boolean.TRUE);
                                                    // Continues the chain with the suffix as the new
                                                    // prefix. Its return value is ignored, but its ties
                                                    // are recorded in seenMap and the batches.
                                                    findResultCorrelation(suffixQuery, i, uniqueList, context, seenMap); // chain
                                                    anyMatch = true;
                                                }
                                                return anyMatch;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return anyMatch;
    }

    /**
     * Returns a new list without whitespace-only fragments and leaves the input unchanged;
     * subqueries and other non-fragment items are kept.
     */
    protected List removeSpaceFragments(List oldList) {
        List newList = new ArrayList(oldList.size());
        Iterator i = oldList.iterator();
        while(i.hasNext()) {
            Object x = i.next();
            if( x instanceof SqlQuery.Fragment ) {
                SqlQuery.Fragment f = (SqlQuery.Fragment)x;
                if( f.text.trim().length()==0 ) {
                    continue;
                }
            }
            newList.add(x);
        }
        return newList;
    }

    /**
     * The message text for each of these methods comes from the attribute bindings, which expect
     * exactly these signatures.
     */
    protected abstract String formatCreatingPrefetchTheory(String transactionName);
    protected abstract void warnResultSetExpectIncomplete(String query);
    protected abstract String formatCannotMergeWhereClause();
    protected abstract String formatCannotMergeWithoutMatch();
    protected abstract String formatCannotMergeEmptySelect();
    protected abstract String formatMergePrefixQuery(String sql);
    protected abstract String formatMergeSuffixQuery(String sql);
    protected abstract String formatMergeCombinedQuery(String sql);
    protected abstract String formatPrefetchFromTo(String from, String to);
    protected abstract String formatUsingParameterCorrelation();
    protected abstract String formatUsingResultCorrelation(int column);
    protected abstract String formatRevisingPrefetchTheory(String transactionName);
    protected abstract String formatUsingPrefetchTheory(String transactionName);
    protected abstract String formatPrefetchedRows(int rows);
    protected abstract String formatPrefetchedRowsUnused(int rows, int percent);
    protected abstract String formatQueryRoundTripsRevisingTheory(int trips);
    protected abstract String formatQueryRoundTripsUsingTheory(int trips);

}
