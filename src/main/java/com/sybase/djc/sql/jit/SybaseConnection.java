/*
 * Wraps a JDBC connection to a Sybase or SQL Anywhere database so that writes from a unit of work
 * can be queued and sent later in batches, each run as a stored procedure obtained from the
 * database. prepareStatement routes each statement by mode to a cached, deferred or direct driver
 * statement, and it records the tables that queued changes write. The current batch's deferred
 * statements and their parameter-setting actions sit in _statements and _setActions. saveBatch
 * packs them into _batchList, and executeNow either commits through object-cache verification or
 * runs the saved batches. When a batch's procedure is not created yet, executeNow runs its
 * statements one at a time. commit, rollback and setAutoCommit drive executeNow and the low-level
 * _commit and _rollback, and resetConnection clears all per-unit state. getInstance runs init,
 * which must precede every other call.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.sql.CacheVerify;
import com.sybase.djc.sql.ConnectionPing;
import com.sybase.djc.sql.ConnectionWithLeakTracker;
import com.sybase.djc.sql.PersistenceManager;
import com.sybase.djc.sql.SqlInfo;
import com.sybase.djc.sql.SqlTrace;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.transaction.TxRef;
import com.sybase.djc.util.DeferredResult;
import com.sybase.djc.util.FastArrayList;
import com.sybase.djc.util.StringBuilderUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemClock;
import com.sybase.jdbcx.SybCallableStatement;
import com.sybase.jdbcx.SybConnection;
import com.sybase.jdbcx.SybPreparedStatement;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeMap;

import org.omg.CORBA.TRANSACTION_ROLLEDBACK;

public abstract class SybaseConnection
  implements Connection, ConnectionPing, Component.InstanceName
{
  public static final Component component = new Component(SybaseConnection.class);
  /**
   * The class is abstract, so the instance comes from component and is then initialised; forXA set
   * makes commit, rollback and setAutoCommit(true) throw.
   */
  public static SybaseConnection getInstance(Connection conn,
    SybaseDatabase database, boolean forXA) throws SQLException
  {
    SybaseConnection object = (SybaseConnection)component.getInstance();
    object.init(conn, database, forXA);
    return object;
  }
  /**
   * Both flags are read once, when the class loads, so later changes to the properties have no
   * effect on running connections.
   */
  private static boolean SQL_TRACE = SystemProperties.sqlTrace();
  private static boolean TX_REF = TxRef.ENABLED;
  /**
   * Assigned in init from _nextConnID under _lock, so ids start at 1 and differ between instances.
   */
  private int _sqlConnID;
  private static int _nextConnID = 1;
  private static Object _lock = new Object();
  private SybaseDatabase _database;
  private boolean _printWarnings;
  private boolean _traceConnect;
  private boolean _autoCommit;
  /**
   * Cleared by any change, direct driver statement, delegate access or batch execution; only
   * resetConnection sets it true again.
   */
  private boolean _allowCacheVerify = true;
  /**
   * Set by CACHE_SELECT reads, so that a cache-verified commit still sends a real commit.
   */
  private boolean _mustReleaseLocks = false;
  private TransactionManager _transactionManager;
  private Transaction _currentTransaction;
  /**
   * Shared cache of parsed parameter-type lists, keyed by the semicolon-separated string and
   * guarded by synchronizing on the map itself.
   */
  private static HashMap _typesMap = new HashMap();
  protected boolean _sqlAnywhere;
  /**
   * When true, transactions are driven by explicit begin tran, commit begin tran and rollback
   * begin tran statements rather than by the driver's commit and rollback.
   */
  protected boolean _batchCommit;
  protected Connection _sqlConn;
  /**
   * Set only when the driver connection is a SybConnection; statement cloning goes through it.
   */
  protected SybConnection _sybConn;
  protected boolean _xaEnabled;
  protected BatchKey _batchKey;
  protected FastArrayList _batchList;
  protected FastArrayList _statements;
  protected FastArrayList _setActions;
  protected FastArrayList _verifyList;
  protected boolean _cachePreparedStatements;
  protected boolean _clonePreparedStatements;
  protected int _currentBatchParameters;
  /**
   * Values below 1 are stored as -1; the same holds for _maximumBatchStatements.
   */
  protected int _maximumBatchParameters;
  protected int _currentBatchStatements;
  protected int _maximumBatchStatements;
  protected PreparedStatementCache _statementCache;
  /**
   * The statement being filled for a batch or a single statement; _index is reset to 0 before that
   * statement's set actions run.
   */
  protected PreparedStatement _ps;
  protected int _index;
  /**
   * Maps table id (Integer) to table name (String) for every table written by a queued deferred
   * change since the last reset.
   */
  protected HashMap _flushMap;
  public SybaseDatabase getDatabase()
  {
    return _database;
  }
  public boolean isClosed() throws SQLException
  {
    // Also true once close has dropped the driver connection.
    return (_sqlConn == null) || _sqlConn.isClosed();
  }
  public void close() throws SQLException
  {
    // A failed driver close is logged rather than thrown, and _sqlConn is nulled either way, so
    // isClosed reports true afterwards.
    if (_sqlConn != null) {
      try {
        _sqlConn.close();
      } catch (SQLException ex) { 
        ExceptionLog.getInstance();
        ExceptionLog.log(ex, "com.sybase.djc.sql.jit.SybaseConnection.close");
      } 
      _sqlConn = null;
    } 
  }
  public boolean ping()
  {
    boolean ok = false;
    try {
      if (isClosed()) return false;
      Statement st = _sqlConn.createStatement();
      ResultSet rs = st.executeQuery("select 1");
      while (rs.next()) ok = true;
      rs.close();
      st.close();
    } catch (Exception ex) { 
      ok = false;
    } 
    return ok;
  }
  public void setAutoCommit(boolean autoCommit) throws SQLException
  {
    // Only an actual change does anything, so repeating the current setting sends nothing.
    if (autoCommit != _autoCommit) {
      if (autoCommit) {
        if (_xaEnabled) throw new SQLException(formatCannotSetAutoCommitTrueForXA());
        // With batch commit, turning autocommit on first runs queued batches without committing,
        // then commits the open explicit transaction and clears per-unit state.
        if (_batchCommit) { executeNow(false); executeStatement("commit"); resetConnection(); }
        // The driver's own autocommit is switched only for SQL Anywhere or without batch commit;
        // plain Sybase in batch-commit mode keeps driver autocommit on and relies on explicit
        // begin tran.
        if (_sqlAnywhere || !_batchCommit) { if (SQL_TRACE) { String dsName = getDatabase().getDataSourceName(); SqlTrace.getInstance().traceSql(dsName, "jit: setAutoCommit(true)"); }; _sqlConn.setAutoCommit(true); }
      } else {
        if (_sqlAnywhere || !_batchCommit) { if (SQL_TRACE) { String dsName = getDatabase().getDataSourceName(); SqlTrace.getInstance().traceSql(dsName, "jit: setAutoCommit(false)"); }; _sqlConn.setAutoCommit(false); }
        // Reopens an explicit transaction so the next unit of work runs inside one.
        if (_batchCommit) executeStatement("begin tran");
      } 
      _autoCommit = autoCommit;
    } 
  }
  public boolean getAutoCommit() throws SQLException
  {
    return _autoCommit;
  }
  public void commit() throws SQLException
  {
    if (_xaEnabled) throw new SQLException(formatCannotCommitForXA());
    // In autocommit mode nothing is queued, so there is nothing to commit.
    if (_autoCommit) return;
    try {
      if (SQL_TRACE) { String dsName = getDatabase().getDataSourceName(); SqlTrace.getInstance().traceSql(dsName, "jit: commit"); }
      // Batch commit lets executeNow commit together with the last batch (or through _commit);
      // otherwise queued batches run first and the driver commits afterwards.
      if (_batchCommit) {
        executeNow(true);
      } else {
        executeNow(false);
        _commit();
      }
    } catch (SQLException ex) {
      // Any failure triggers a rollback whose own error is dropped, so the caller sees the
      // original exception.
      try { rollback(); } catch (SQLException ignore) { }
      throw ex;
    } 
  }
  public void rollback() throws SQLException
  {
    if (_xaEnabled) throw new SQLException(formatCannotRollbackForXA());
    if (_autoCommit) return;
    try {
      if (SQL_TRACE) { String dsName = getDatabase().getDataSourceName(); SqlTrace.getInstance().traceSql(dsName, "jit: rollback"); }
      // Queued batches are not run; resetConnection in the finally block discards them even if the
      // rollback itself fails.
      _rollback();
    } finally {
      resetConnection();
    } 
  }
  public void executeStatement(String sql) throws SQLException
  {
    if (SQL_TRACE) { String dsName = getDatabase().getDataSourceName(); SqlTrace.getInstance().traceSql(dsName, "jit: " + sql); }
    Statement st = _sqlConn.createStatement();
    st.executeUpdate(sql);
    st.close();
  }
  /**
   * The mode decides the path. Cache modes build a cached statement, defer modes queue the
   * statement, and mode FLUSH_ALL flushes pending writes and returns null. Any other mode goes
   * straight to the driver, which also disables cache verification for the rest of the unit of
   * work.
   */
  public PreparedStatement prepareStatement(String sql, int mode, int id)
    throws SQLException
  {
    PreparedStatement ps;
    if (SqlInfo.isCacheMode(mode)) {
      SqlInfo sqlInfo = PersistenceManager.getSqlInfo(id);
      // The id selects the SqlInfo whose sqlTypes describe the statement's parameters.
      boolean isChange = mode != SqlInfo.CACHE_SELECT;
      ps = SybaseCachedStatement.getInstance(id, this, mode, sql, sqlInfo.sqlTypes);
      // In cache mode, anything other than CACHE_SELECT counts as a change. Mode CACHE_SELECT
      // instead marks the unit as holding locks, so a later cache-verified commit still has to
      // issue a real commit.
      if (isChange) _allowCacheVerify = false; else
        _mustReleaseLocks = true;
    } else if (SqlInfo.isDeferMode(mode)) {
      SqlInfo sqlInfo = PersistenceManager.getSqlInfo(id);
      boolean isChange = mode != SqlInfo.DEFER_VERIFY;
      if (_autoCommit) {
        // Without a transaction, deferred modes map to their cached counterparts (next id).
        if (mode == SqlInfo.DEFER_VERIFY) { mode = SqlInfo.CACHE_SELECT; id++; }
        else
        if (mode == SqlInfo.DEFER_DELETE) { mode = SqlInfo.CACHE_DELETE; id++; }
        else
        if (mode == SqlInfo.DEFER_INSERT) { mode = SqlInfo.CACHE_INSERT; id++; }
        else
        if (mode == SqlInfo.DEFER_UPDATE) { mode = SqlInfo.CACHE_UPDATE; id++; }
        // Cached statements run at once in autocommit mode, so nothing is queued and no flush
        // tables are recorded.
        ps = SybaseCachedStatement.getInstance(id, this, mode, sql, sqlInfo.sqlTypes);
      } else {
        ps = SybaseDeferredStatement.getInstance(id, this, mode, sql, sqlInfo.sqlTypes);
        // The tables this deferred change writes are recorded, so that a later FLUSH_ALL read of
        // any of them forces a flush first.
        if (isChange) _flushMap.putAll(sqlInfo.writeMap);
      } 
      // Every deferred change, whether queued or run as a cached statement, turns off cache
      // verification; a DEFER_VERIFY read does not.
      if (isChange) _allowCacheVerify = false;
    } else { if (mode == SqlInfo.FLUSH_ALL) {
        SqlInfo sqlInfo = PersistenceManager.getSqlInfo(id);
        boolean mustFlush = false;
        // Placeholder shown in the flush trace when no SqlInfo exists for the id.
        String flushBeforeSQL = "???";
        String flushReasonSuffix = "";
        // Without SQL info the tables read are unknown, so the code flushes to be safe.
        if (sqlInfo == null) {
          mustFlush = true; 
          flushReasonSuffix = " [SQL info unavailable]";
        } else {
          flushBeforeSQL = sqlInfo.sql;
          if (sqlInfo.readMap != null) {
            // Example: if this read touches table id 7 and a queued update wrote table 7,
            // _flushMap holds 7, so mustFlush becomes true and the loop stops.
            Iterator i = sqlInfo.readMap.keySet().iterator();
            while (i.hasNext()) {
              Integer tableID = (Integer)i.next();
              if (_flushMap.get(tableID) != null) { mustFlush = true; break; }
            } 
          } else {
            mustFlush = true; 
            flushReasonSuffix = " [read map unavailable]";
          } 
        } 
        // flush=true makes executeNow send the queued batches without committing and without
        // clearing the unit's cache-verify and lock flags.
        if (mustFlush) executeNow(false, true, flushBeforeSQL, flushReasonSuffix); 
        // FLUSH_ALL is only a flush request, so no statement is returned and callers must not use
        // the result.
        return null; }
      else
      {
        // Here mode and id reach the JDBC prepareStatement(sql, resultSetType,
        // resultSetConcurrency) overload.
        ps = _sqlConn.prepareStatement(sql, mode, id);
        // Work sent straight to the driver is invisible to the queued statements, so the commit
        // can no longer be replaced by cache verification.
        _allowCacheVerify = false;
      } 
    } 
    return ps;
  }
  public void executeNow(boolean commit) throws SQLException {
    // Runs or verifies queued work without a flush reason.
    executeNow(commit, false, null, null);
  }
  /**
   * Saves the batch being built, then either commits through cache verification, or runs every
   * saved batch in order. Only the last batch commits, when commit is true. Every path but a
   * flush-only run ends with resetConnection.
   */
  public void executeNow(boolean commit, boolean flush, String flushBeforeSQL, String flushReasonSuffix) throws SQLException {
    // Statements still gathering in the current batch are packed into _batchList, so the loop
    // below sees every pending statement.
    if (_currentBatchStatements > 0) saveBatch();
    // Verification is tried only on commit; when it succeeds, none of the queued SQL is sent.
    if (commit && cacheVerify()) {
      // Locks taken by CACHE_SELECT reads still need a real commit; otherwise the state is just
      // cleared.
      if (_mustReleaseLocks) try {
        _commit();
      } finally {
        resetConnection();
      } else { resetConnection(); }
      return;
    } 
    // Any batch sent to the server makes cache verification impossible for the rest of the unit.
    if (_batchList.size() > 0) { _allowCacheVerify = false;
      // Records the flushed table names sorted and without duplicates, plus the SQL that forced
      // the flush.
      if (flush) if (TX_REF) { TreeMap flushTableNames = new TreeMap(); Iterator i = _flushMap.values().iterator(); while (i.hasNext()) { String table = (String)i.next(); flushTableNames.put(table, Boolean.TRUE); } TxRef.getInstance().add("com.sybase.djc.sql.jit.SybaseConnection.executeNow", StringBuilderUtil.append("flush ", flushTableNames.keySet().toString(), " before ", flushBeforeSQL)); } 
      String fail = null;
      SybaseStoredProcedure sp = null;
      try {
        int batchCount = _batchList.size();
        // The loop stops at the first batch that records a failure.
        for (int i = 0; (fail == null) && (i < batchCount); i++) {
          Batch batch = (Batch)_batchList.get(i);
          _statements = batch.statements;
          // Example: with 3 batches and commit true, only i = 2 gets commitNow, so the commit goes
          // with the last procedure call.
          boolean commitNow = commit && (i + 1 == batchCount);
          sp = _database.call(batch.key, this, SqlInfo.EXECUTE_BATCH, commitNow, null, null);
          // A procedure not yet created on the server is bypassed by running the batch's
          // statements one by one.
          if (!sp.isCreated()) {
            if (SQL_TRACE) infoStoredProcedureNotReady(sp.getCode()); 
            fail = executeNonBatched(batch, commitNow);
          } else {
            // The trace shows the procedure body with its leading "create " removed and the first
            // " as " shown as " is ".
            if (SQL_TRACE) { String procSql = StringUtil.removePrefix(sp.getCode(), "create "); procSql = StringUtil.replaceFirst(procSql, " as ", " is "); String dsName = getDatabase().getDataSourceName(); SqlTrace.getInstance().traceSql(dsName, "jit: executeNow: " + sp.getCallSql() + " | " + procSql); }
            long t1 = SystemClock.now();
            try {
              // The statement may come from the prepared-statement cache, be cloned from the
              // procedure's call template, or be newly prepared.
              _ps = getPreparedStatement(sp);
              _index = 0;
              int jn = batch.setActions.size();
              for (int j = 0; j < jn; j++) {
                Action action = (Action)batch.setActions.get(j);
                action.run();
              } 
              // All results are drained, so no result set stays open before warnings are read.
              execute(_ps);
              for (java.sql.SQLWarning sw = _ps.getWarnings(); sw != null; sw = sw.getNextWarning()) {
                String warning = sw.toString();
                if (_printWarnings || SQL_TRACE) {
                  warnMessage("SybaseConnection.executeNow: " + warning + ", sql = " + sp.getCallSql());
                }
                // Warnings beginning with either of these two prefixes are tolerated; any other
                // warning becomes the failure text and ends the batch loop.
                if (!warning.startsWith("java.sql.SQLWarning: 010P4:") && !warning.startsWith("java.sql.SQLWarning: 01S07")) fail = warning;
              } 
              _ps.close();
              _ps = null;
              // Relabels each statement's TxRef entry as having run "in batch", then records the
              // procedure call.
              if (TX_REF) {
                jn = batch.statements.size();
                for (int j = 0; j < jn; j++) {
                  SybaseDeferredStatement ds = (SybaseDeferredStatement)batch.statements.get(j);
                  SybaseStatementInfo info = ds._info;
                  SqlInfo sqlInfo = info.sqlInfo;
                  if (sqlInfo.txRefMethod != null) {
                    String methodInBatch = StringBuilderUtil.append(sqlInfo.txRefMethod, " in batch");
                    TxRef.getInstance().remove(sqlInfo.txRefMethod, sqlInfo.sql);
                    TxRef.getInstance().add(methodInBatch, sqlInfo.sql);
                  } 
                } 
                TxRef.getInstance().add("com.sybase.djc.sql.jit.SybaseConnection.executeNow", StringBuilderUtil.append("execute batch ", sp.getName()));
              } 
            } finally {
              long t2 = SystemClock.now();
              // Call time is added to the procedure's statistics even when the call fails.
              sp.getCallTime().add(t2 - t1);
            }
          }
        } 
      } catch (SQLException ex) {
        // The exception is rethrown, but the finally block still sees its text in fail, so it does
        // the flush-on-failure and rollback handling.
        fail = ex.toString();
        if (_ps != null) {
          try { _ps.close(); } catch (Exception ignore) { }
          _ps = null;
        }
        throw ex;
      } finally {
        // Example: a failure text "OCC: Update Failed: myDs.account" yields the flushID
        // "myDs.account", which is passed to the current transaction.
        if (fail != null) { int failedPos = fail.lastIndexOf("Failed: ");
          if (failedPos != -1) { Transaction current = getCurrentTransaction();
            if (current != null) { String flushID = fail.substring(failedPos + 8);
              current.flushOnFailure(flushID); }
          }
          // When committing, a failed unit is rolled back here; if that rollback fails too, its
          // error replaces the failure text.
          if (commit) try {
            _rollback();
          } catch (Exception ex) {
            ExceptionLog.getInstance();
            ExceptionLog.log(ex, "com.sybase.djc.sql.jit.SybaseConnection.executeNow");
            fail = ex.toString();
          } 
        }
        // A flush-only run keeps the unit's state and drops only the batches it has sent.
        if (commit || !flush) resetConnection(); else { _batchList.clear(); _flushMap.clear(); _statements.clear(); }
      } 
      // A failure recorded without an exception, such as a warning text, reaches the caller as a
      // CORBA TRANSACTION_ROLLEDBACK carrying that text.
      if (fail != null) throw new TRANSACTION_ROLLEDBACK(fail); 
    } else
    if (commit) try {
      _commit();
    } finally {
      resetConnection();
    } 
  }
  /**
   * Runs each statement of a batch as its own prepared statement, which must affect exactly one
   * row (see executeAndCheck). Returns the first failing warning text, or null. It commits only
   * when commit is set and no statement failed.
   */
  protected String executeNonBatched(Batch batch, boolean commit)
    throws SQLException
  {
    String fail = null;
    int batchSize = batch.statements.size();
    // j walks the whole batch's setActions, which are laid out one statement after another.
    int j = 0;
    for (int i = 0; i < batchSize; i++) {
      SybaseDeferredStatement ds = (SybaseDeferredStatement)batch.statements.get(i);
      _ps = _sqlConn.prepareStatement(ds.getSQL());
      _index = 0;
      int n = ds._info.count;
      if (SQL_TRACE) { String dsName = getDatabase().getDataSourceName(); SqlTrace.getInstance().traceSql(dsName, "jit: executeNonBatched: " + ds.getSQL()); }
      // Runs count + 1 actions for each statement: with count 2, the actions at j, j+1 and j+2 are
      // used.
      for (; n >= 0; n--) {
        Action action = (Action)batch.setActions.get(j++);
        action.run();
      } 
      executeAndCheck(_ps, ds.getSQL());
      for (java.sql.SQLWarning sw = _ps.getWarnings(); sw != null; sw = sw.getNextWarning()) {
        String warning = sw.toString();
        if (_printWarnings || SQL_TRACE) {
          warnMessage("SybaseConnection.executeNonBatched: " + warning + ", sql = " + ds.getSQL());
        }
        if (!warning.startsWith("java.sql.SQLWarning: 010P4:") && !warning.startsWith("java.sql.SQLWarning: 01S07")) fail = warning;
      } 
      _ps.close();
      _ps = null;
      // Later statements are skipped once one fails.
      if (fail != null) break;
    } 
    if (commit && (fail == null))
    {
      _commit();
    }
    return fail;
  }
  public SQLWarning getWarnings() throws SQLException
  {
    return _sqlConn.getWarnings();
  }
  /**
   * The numeric connection id assigned in init.
   */
  public String getInstanceName()
  {
    return String.valueOf(_sqlConnID);
  }
  public String toString()
  {
    return "SybaseConnection" + getConnInfo();
  }
  protected void init(Connection conn, SybaseDatabase database, boolean xaEnabled)
    throws SQLException
  {
    PropertyMap dsProps = database.getDataSourceProperties();
    _sqlAnywhere = database.isSqlAnywhere();
    // Batch commit is on unless the property is set to something other than "true".
    _batchCommit = dsProps.getProperty("jit:batchCommit", "true").equals("true");
    boolean leakTracker = dsProps.getProperty("jit:leakTracker", "false").equals("true");
    // The leak tracker wraps only _sqlConn; _sybConn below keeps the unwrapped driver connection.
    if (leakTracker) _sqlConn = ConnectionWithLeakTracker.getInstance(conn); else
      _sqlConn = conn;
    // A SybConnection driver connection is rejected for SQL Anywhere, and any other connection is
    // rejected unless the database is SQL Anywhere.
    if (conn instanceof SybConnection) { if (_sqlAnywhere) throw new SystemException(errorRequiresJdbcOdbcDriver(database.getDataSourceName())); _sybConn = (SybConnection)conn; } else
    if (!_sqlAnywhere) throw new SystemException(errorWrongDatabaseType(database.getDataSourceName()));
    synchronized (_lock) { _sqlConnID = _nextConnID++; }
    _database = database;
    _xaEnabled = xaEnabled;
    _cachePreparedStatements = dsProps.getProperty("jit:cachePreparedStatements", "true").equals("true");
    // Cloning needs _sybConn, which SQL Anywhere never has, so it is forced off there.
    _clonePreparedStatements = !_sqlAnywhere && dsProps.getProperty("jit:clonePreparedStatements", "true").equals("true");
    _printWarnings = SQL_TRACE || dsProps.getProperty("jit:printWarnings", "true").equals("true");
    _traceConnect = SQL_TRACE || dsProps.getProperty("jit:traceConnect", "false").equals("true");
    _currentBatchParameters = 0;
    // A non-numeric value throws NumberFormatException; values below 1 become -1.
    _maximumBatchParameters = Integer.parseInt(dsProps.getProperty("jit:maximumParametersInBatch", "99"));
    if (_maximumBatchParameters < 1) _maximumBatchParameters = -1;
    _currentBatchStatements = 0;
    _maximumBatchStatements = Integer.parseInt(dsProps.getProperty("jit:maximumStatementsInBatch", "4"));
    if (_maximumBatchStatements < 1) _maximumBatchStatements = -1;
    _statementCache = PreparedStatementCache.getInstance(dsProps);
    _batchKey = new BatchKey();
    _batchList = new FastArrayList();
    // An XA connection starts with _autoCommit false, and a non-XA connection must arrive with
    // driver autocommit on, or init fails.
    _autoCommit = !xaEnabled && _sqlConn.getAutoCommit();
    if (!xaEnabled) { if (!_autoCommit) throw new SQLException("connect: expected autoCommit to be enabled by default");
    }
    _statements = new FastArrayList();
    _setActions = new FastArrayList();
    _verifyList = new FastArrayList();
    if (_traceConnect) { String dsName = getDatabase().getDataSourceName(); SqlTrace.getInstance().traceSql(dsName, "jit: connect " + _sqlConnID); }
    if (!xaEnabled) {
      // Batch commit: unchained mode is set with autocommit on, SQL Anywhere then turns driver
      // autocommit off, and an explicit begin tran opens the first unit. So a non-XA connection
      // always leaves init with _autoCommit false.
      if (_batchCommit) {
        if (!_sqlConn.getAutoCommit()) _sqlConn.setAutoCommit(true);
        executeStatement("set chained off");
        if (_sqlAnywhere) _sqlConn.setAutoCommit(false);
        executeStatement("begin tran");
        _autoCommit = false;
      } else {
        // Without batch commit, transactions are left to the driver with autocommit off.
        if (_sqlConn.getAutoCommit()) _sqlConn.setAutoCommit(false);
        _autoCommit = false;
      } 
    }
    _flushMap = new HashMap();
    _transactionManager = TransactionManager.getInstance();
  }
  /**
   * Handing out the raw connection turns off cache verification, so a later commit sends the
   * queued SQL instead of trusting the object cache.
   */
  protected Connection getDelegate()
  {
    _allowCacheVerify = false;
    return _sqlConn;
  }
  /**
   * Flattens the parameter types of the current batch's deferred statements, in statement order;
   * getStatementList and getStatementModes give the matching SQL texts and modes.
   */
  protected List sqlTypes()
  {
    ArrayList types = new ArrayList();
    int n = _statements.size();
    for (int i = 0; i < n; i++) {
      SybaseDeferredStatement ds = (SybaseDeferredStatement)_statements.get(i);
      Iterator j = ds.sqlTypes().iterator();
      while (j.hasNext()) { String type = (String)j.next();
        types.add(type);
      }
    }
    return types;
  }
  protected List getStatementList()
  {
    ArrayList list = new ArrayList();
    int n = _statements.size();
    for (int i = 0; i < n; i++) {
      SybaseDeferredStatement ds = (SybaseDeferredStatement)_statements.get(i);
      list.add(ds.getSQL());
    }
    return list;
  }
  protected List getStatementModes()
  {
    ArrayList list = new ArrayList();
    int n = _statements.size();
    for (int i = 0; i < n; i++) {
      SybaseDeferredStatement ds = (SybaseDeferredStatement)_statements.get(i);
      list.add(new Integer(ds.getMode()));
    }
    return list;
  }
  /**
   * Looks up the procedure's statement by PSID when caching is on. On a miss it clones the call
   * template through _sybConn or calls prepareCall, and it uses whatever the cache's put returns,
   * which may differ from the statement just built.
   */
  protected PreparedStatement getPreparedStatement(SybaseStoredProcedure sp)
    throws SQLException
  {
    Object o = null;
    if (_cachePreparedStatements)
      o = _statementCache.get(sp.getPSID());
    if (o == null)
    {
      if (_clonePreparedStatements) { PreparedStatement ct = sp.getCallTemplate();
        if (ct instanceof CallableStatement) o = _sybConn.copyCallableStatement((SybCallableStatement)ct); else
          o = _sybConn.copyPreparedStatement((SybPreparedStatement)ct); }
      else o = _sqlConn.prepareCall(sp.getCallSql());
      if (_cachePreparedStatements)
        o = _statementCache.put(sp.getPSID(), (PreparedStatement)o);
    }
    return (PreparedStatement)o;
  }
  protected void execute(PreparedStatement ps) throws SQLException
  {
    // Each result set is closed unread; the loop ends only when a non-result step reports an
    // update count of -1.
    boolean isResultSet = ps.execute();
    // Drain all results until there are no more result sets or update counts.
    while (true) {
      if (isResultSet) {
        ResultSet rs = ps.getResultSet();
        rs.close();
      } else {
        int updateCount = ps.getUpdateCount();
        if (updateCount == -1) break; 
      } 
      isResultSet = ps.getMoreResults();
    } 
    return;
  }
  /**
   * A select must leave 1 in column 1 of its last row, so an empty result gives 0 and fails; any
   * other statement must update exactly one row. Failure messages contain "Failed: ", which
   * executeNow uses to pick the flush id.
   */
  protected void executeAndCheck(PreparedStatement ps, String sql)
    throws SQLException
  {
    if (sql.startsWith("select ")) {
      ResultSet rs = ps.executeQuery();
      int count = 0;
      while (rs.next()) count = rs.getInt(1);
      rs.close();
      if (count != 1) {
        String table = StringUtil.beforeFirst(" ", StringUtil.afterFirst(" from ", sql));
        String dsTable = getDatabase().getDataSourceName() + "." + table;
        throw new SQLException("OCC: Verify Failed: " + dsTable);
      } 
    } else {
      int count = ps.executeUpdate();
      if (count != 1) {
        // Example: "update account set x = ?" gives afterFirst "account set x = ?", then
        // beforeFirst "account", so the message is "OCC: Update Failed: ds.account".
        String table = StringUtil.beforeFirst(" ", StringUtil.afterFirst(" ", sql));
        String dsTable = getDatabase().getDataSourceName() + "." + table;
        if (sql.startsWith("delete ")) throw new SQLException("OCC: Delete Failed: " + dsTable);
        else if (sql.startsWith("insert ")) throw new SQLException("SQL: Insert Failed: " + dsTable);
        else if (sql.startsWith("update ")) throw new SQLException("OCC: Update Failed: " + dsTable);
        else throw new SQLException("SQL Operation Failed: " + dsTable);
      } 
    } 
  }
  protected void _commit() throws SQLException
  {
    // Batch commit sends commit begin tran, so an explicit transaction is open again for the next
    // unit; the database's commit procedure is used once it has been created.
    if (_batchCommit) {
      SybaseStoredProcedure sp = _database.getCommitBegin();
      if (sp.isCreated()) {
        if (SQL_TRACE) { String dsName = getDatabase().getDataSourceName(); SqlTrace.getInstance().traceSql(dsName, "jit: commit begin tran (using " + sp.getName() + ")"); }
        PreparedStatement ps = getPreparedStatement(sp);
        ps.executeUpdate();
        ps.close();
        if (TX_REF) TxRef.getInstance().add(StringBuilderUtil.append("com.sybase.djc.sql.jit.SybaseConnection.commit using ", sp.getName()), "commit begin tran"); 
      } else {
        executeStatement("commit begin tran");
        if (TX_REF) TxRef.getInstance().add("com.sybase.djc.sql.jit.SybaseConnection.commit", "commit begin tran"); 
      } 
    } else {
      _sqlConn.commit();
    } 
  }
  protected void _rollback() throws SQLException
  {
    if (_batchCommit) {
      // Like _commit, this reopens an explicit transaction after ending the current one.
      executeStatement("rollback begin tran");
      if (TX_REF) TxRef.getInstance().add("com.sybase.djc.sql.jit.SybaseConnection.rollback", "rollback begin tran");
    } else {
      _sqlConn.rollback();
    } 
  }
  protected void saveBatch()
  {
    // Fresh lists replace the old ones rather than clearing them, because the saved Batch keeps
    // references to them.
    _batchList.add(new Batch(_batchKey, _statements, _setActions));
    _batchKey = new BatchKey();
    _statements = new FastArrayList();
    _setActions = new FastArrayList();
    _currentBatchParameters = 0;
    _currentBatchStatements = 0;
  }
  /**
   * Only with exactly one resource in the current transaction, and no change that disabled
   * verification, can the commit be replaced by object-cache checks. Returns true only if every
   * queued statement verified.
   */
  protected boolean cacheVerify()
  {
    Transaction tx = getCurrentTransaction();
    if (tx != null && tx.getResourceCount() == 1) {
      if (!_allowCacheVerify) return false;
      _verifyList.clear();
      // Pass 1 returns false before any verification starts if any statement has no CacheVerify.
      int pass = 1;
      try {
        // Pass 1 checks every statement can be verified; pass 2 starts the verifications.
        for (; pass <= 2; pass++) {
          int batchCount = _batchList.size();
          for (int i = 0; i < batchCount; i++) {
            Batch batch = (Batch)_batchList.get(i);
            FastArrayList list = batch.statements;
            int listSize = list.size();
            for (int j = 0; j < listSize; j++) {
              SybaseDeferredStatement ds = (SybaseDeferredStatement)list.get(j);
              CacheVerify cv = ds.getCacheVerify();
              if (pass == 1) {
                if (cv == null) return false;
              } else {
                _verifyList.add(cv.verify());
              } 
            } 
          } 
        } 
      } catch (RuntimeException ex) {
        // A runtime failure while starting verifications cancels every one already started before
        // rethrowing.
        int resultCount = _verifyList.size();
        for (int i = 0; i < resultCount; i++) {
          DeferredResult dr = (DeferredResult)_verifyList.get(i);
          dr.cancelResult();
        } 
        throw ex;
      } 
      try {
        int resultCount = _verifyList.size();
        for (int i = 0; i < resultCount; i++) {
          DeferredResult dr = (DeferredResult)_verifyList.get(i);
          Boolean ok = (Boolean)dr.getResult();
          // A slot is nulled once its result is read, so the finally block cancels only results
          // never read, such as those after the first false.
          _verifyList.set(i, null);
          if (!ok) return false;
        } 
      } finally {
        int resultCount = _verifyList.size();
        for (int i = 0; i < resultCount; i++) {
          DeferredResult dr = (DeferredResult)_verifyList.get(i);
          if (dr != null) dr.cancelResult();
        } 
      } 
      // TxRef records each statement as verified against the object cache instead of as executed
      // SQL.
      if (TX_REF) {
        int batchCount = _batchList.size();
        for (int i = 0; i < batchCount; i++) {
          Batch batch = (Batch)_batchList.get(i);
          FastArrayList list = batch.statements;
          int listSize = list.size();
          for (int j = 0; j < listSize; j++) {
            SybaseDeferredStatement ds = (SybaseDeferredStatement)list.get(j);
            SqlInfo sqlInfo = ds._info.sqlInfo;
            TxRef.getInstance().add(sqlInfo.txRefMethod, "verify with object cache");
            TxRef.getInstance().remove(sqlInfo.txRefMethod, sqlInfo.sql);
          } 
        } 
      } 
      return true;
    } 
    return false;
  }
  protected Transaction getCurrentTransaction() {
    // Cached until resetConnection nulls it at the end of the unit.
    if (_currentTransaction == null) _currentTransaction = _transactionManager.getCurrentTransaction();
    return _currentTransaction;
  }
  /**
   * Example: "int;varchar" gives ["int", "varchar"]; StringTokenizer skips empty tokens, so
   * "int;;varchar" gives the same list.
   */
  protected static ArrayList getParameterTypes(String types) {
    ArrayList list;
    synchronized (_typesMap) { list = (ArrayList)_typesMap.get(types); }
    if (list == null) { list = new ArrayList();
      StringTokenizer st = new StringTokenizer(types, ";");
      while (st.hasMoreTokens()) { String type = st.nextToken();
        list.add(type); }
      // Parsing happens outside the lock; if another thread stored a list first, that list is
      // returned, so all callers share one list per key.
      synchronized (_typesMap) { ArrayList alreadyInMap = (ArrayList)_typesMap.get(types);
        if (alreadyInMap == null) _typesMap.put(types, list); else
          list = alreadyInMap; }
    }
    return list;
  }
  protected void resetConnection()
  {
    // Clears the lists in place and reuses _batchKey, leaving the connection ready for a new unit
    // of work.
    _allowCacheVerify = true;
    _mustReleaseLocks = false;
    _currentTransaction = null;
    _currentBatchParameters = 0;
    _currentBatchStatements = 0;
    _batchKey.clear();
    _batchList.clear();
    _flushMap.clear();
    _statements.clear();
    _setActions.clear();
    _verifyList.clear();
  }
  protected String getConnInfo() {
    return "[" + _sqlConnID + "]";
  }
  /**
   * Supplied through the SybaseConnection$SA attribute table.
   */
  protected abstract String formatCannotCommitForXA();
  protected abstract String formatCannotRollbackForXA();
  protected abstract String formatCannotSetAutoCommitTrueForXA();
  protected abstract String errorRequiresJdbcOdbcDriver(String dsName);
  protected abstract String errorWrongDatabaseType(String dsName);
  protected abstract void infoStoredProcedureNotReady(String sql);
  protected abstract void warnMessage(String message);
}
