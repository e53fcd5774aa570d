/*
 * Keeps one database column as a table-wide version counter for optimistic concurrency.
 * getInstance hands out one shared instance per data source and table.column name, and init
 * derives the select, increment and verify SQL once and registers them with PersistenceManager.
 * getVersion gives each transaction a version, taken from the shared _globalVersion or read from
 * the table, and registers a before-completion hook that runs verify and an after-completion hook
 * that clears the shared value on rollback. updateVersion bumps the column only if it still holds
 * the version read, then marks the transaction so verify skips. _globalVersion is shared between
 * threads under _globalVersionLock, while per-transaction state lives in TransactionLocal fields.
 */
package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStoreException;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.statistics.TimeStatistic;
import com.sybase.djc.transaction.AfterCompletion;
import com.sybase.djc.transaction.BeforeCompletion;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionLocal;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.transaction.TxRef;
import com.sybase.djc.util.DeferredResult;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemClock;
import com.sybase.jms.cache.DistributedCache;
import com.sybase.jms.cache.VersionedObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * Table-level version counter used for optimistic concurrency control.
 * One instance is shared per data source and table version, so the
 * cached version state is guarded by locks.
 **/
abstract public class TableVersion implements Component.InstanceName,
					      Component.InstanceProperties {
 
  /**
   * Read once when the class loads, so changing the trace setting later has no effect here.
   */
  private static final boolean SQL_TRACE =
    SystemProperties.sqlTrace();
  
  /**
   * Captured at class load like SQL_TRACE; when true, each statement's txRefMethod and SQL are
   * recorded with TxRef before it runs.
   */
  private static final boolean TX_REF =
    TxRef.ENABLED;

  /**
   * The single key under which the version is stored in, removed from and verified against the
   * distributed cache.
   */
  private static final Long LONG_ZERO =
    new Long(0);
 
  private static final long UNKNOWN_VERSION =
    -1;

  /**
   * Maps "dataSource.tableVersion" to its instance; guarded by synchronizing on the map itself.
   */
  private static final HashMap _tvMap =
    new HashMap();
 
  /**
   * Returns a {@link TableVersion} for specified table version.
   * If the table version already exists, the previous table version
   * is returned.
   **/
  public static TableVersion getInstance(String dataSource, String tableVersion) {
    // Example: data source "db1" and table version "app.ver" give the key "db1.app.ver", the same
    // text init stores as the instance name.
    String tvKey = dataSource + "." + tableVersion;
    TableVersion tv;
    // init runs inside the lock, so a concurrent caller for the same key waits and then gets the
    // finished instance rather than creating a second one; if init throws, put is never reached
    // and the next call tries again.
    synchronized (_tvMap) {
      tv = (TableVersion)_tvMap.get(tvKey);
      if (tv == null) {
	tv = (TableVersion)component.getInstance();
	tv.init(dataSource, tableVersion);
	_tvMap.put(tvKey, tv);
      }
    }
    return tv;
  }

  /**
   * Creates the instances in getInstance; TableVersion is abstract, so the object returned is a
   * concrete subclass.
   */
  public static final Component component = new Component(TableVersion.class);
  
  /**
   * Returns the "dataSource.tableVersion" name set by init; null before init has run.
   */
  public String getInstanceName() {
    return _tvName;
  }

  private String _tvName;
  
  /**
   * Looked up from the repository under the instance name; the two properties below are read from
   * it during init.
   */
  public PropertyMap getInstanceProperties() {
    return _tvProps;
  }

  private PropertyMap _tvProps;

  /**
   * Read once in init; when true and the verify statement implements AllowCacheVerify, verify
   * hands the statement a CacheVerify.
   */
  public static final BooleanProperty allowVerifyWithCacheProperty =
    new BooleanProperty(TableVersion.class, "allowVerifyWithCache")
      .displayName("Allow Verify With Cache")
      .defaultValue(false)
      .sortOrder(1);

  /**
   * Names a DistributedCache; an empty value leaves _distributedCache null, so the version is
   * shared only through _globalVersion.
   */
  public static final StringProperty distributedCacheProperty =
    new StringProperty(TableVersion.class, "distributedCache")
      .displayName("Distributed Cache")
      .legalValues(DistributedCache.class)
      .sortOrder(2);

  
  /**
   * Clears the cached table version so that the next call
   * to {@link #getVersion} will read the version from the table.
   **/
  public void flush() {
    // Only the shared value is cleared; transactions that already hold a version in _localVersion
    // keep using it.
    synchronized (_globalVersionLock) {
      _globalVersion = null;
    }
    if (_distributedCache != null) {
      _distributedCache.remove(LONG_ZERO);
    }
  }
				      

  /**
   * Returns the {@link Long} version for the current (or completed) transaction.
   * The version is cached per transaction and globally; it is read
   * from the table only when no cached value exists.
   **/
  public Long getVersion() {
    // Uses the running transaction, or else the one just completed; with neither, a
    // SystemException is thrown.
    Transaction tx =_transactionManager.getCurrentTransactionOrNull(); 
    if (tx == null) {
      tx = _transactionManager.getCompletedTransaction();
      if (tx == null) {
	throw new SystemException(formatNoCurrentOrCompletedTran());
      }
    }
    
    final Transaction txFinal = tx; //to get around "referenced from an inner class" compile error

    
    // Per-transaction copy, so repeated reads in one transaction see the same version even if
    // another transaction changes _globalVersion meanwhile.
    Long localVersion = (Long)_localVersion.get(tx);
    if (localVersion == null) {
      synchronized (_globalVersionLock) {
	// Copied under the lock; null here means nothing is cached, and the table is read below.
	localVersion = _globalVersion;
      }
      _localVersion.set(localVersion, tx); 
      // At completion, verify checks that the row still holds this version; a mismatch marks the
      // transaction rollback-only.
      tx.addBeforeCompletionList(new BeforeCompletion() {
	  public void $beforeCompletion() {
	    verify(txFinal);
	  }
	});
      tx.addAfterCompletionList(new AfterCompletion() {
	  public void $afterCompletion(boolean committed) {
	    // On rollback the shared value is dropped so the next getVersion rereads the row; on
	    // commit it is kept.
	    if (!committed) {
	      synchronized (_globalVersionLock) {
		_globalVersion = null;
	      }
	    }
	  }
	});
    }

    if (localVersion != null) {
      return localVersion;
    } else {
      // Start time for the queryTime statistic, which the finally block adds to even when the
      // query fails.
      long t1 = SystemClock.now();
      Connection c = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      try {
	try {
	  c = _dataSource.getConnection();
	  if (SQL_TRACE) {
	    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(),
					    _selectSQL);
	  }
	  if (TX_REF) {
	    TxRef.getInstance().add(_selectInfo.txRefMethod, 
				    _selectInfo.sql);
	  }
	  
	  // These drivers take a mode and a statement ID in addition to the SQL; CACHE_SELECT matches the
	  // mode recorded in _selectInfo.
	  if (_dataSource.hasJitDriver() ||
	      _dataSource.hasTieDriver()) {
	    ps = c.prepareStatement(_selectSQL,
				    SqlInfo.CACHE_SELECT,
				    _selectID);
	  } else {
	    ps = c.prepareStatement(_selectSQL);
	  }
	  rs = ps.executeQuery();

	  // The table must hold exactly one row; each row read overwrites localVersion, and the count
	  // is checked after the loop.
	  int rowCount = 0;
	  while (rs.next()) {
	    rowCount++;
	    localVersion = new Long(rs.getLong(1));
	    if (SQL_TRACE) {
	      SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), 
	                                      formatResultRow());
	      SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), 
	                                      formatResult("version", localVersion));
	    }
	  }
	  // Example: an empty table gives rowCount 0 and a DataStoreException "found 0 rows in table
	  // ..., expected 1 row"; two rows fail the same way.
	  if (rowCount != 1) {
	    throw new DataStoreException(formatBadTableRowCount(_table, rowCount));
	  }

	  synchronized (_globalVersionLock) {
	    // Keeps the larger value so a slower reader cannot lower it: with a shared value of 9, a
	    // read of 8 leaves 9; with null or 7, a read of 8 gives 8.
	    if (_globalVersion == null || _globalVersion < localVersion) {
	      _globalVersion = localVersion;
	    }
	  }
	  // Later calls in this transaction return this value without a query.
	  _localVersion.set(localVersion, tx); 

	  if (_distributedCache != null) {
	    // The version serves as both value and version of the cache entry under LONG_ZERO, the key
	    // that flush removes and verifyWithCache checks.
	    VersionedObject vo = new VersionedObject(localVersion, 
						     localVersion);
	    _distributedCache.put(LONG_ZERO, vo);
	  }

	  return localVersion;
	} catch (SQLException ex) {
	  throw new DataStoreException(ex);
	}
      } finally {
	// Each close is guarded on its own so that a failure closing one resource still lets the
	// others close.
	try { if (rs != null) rs.close(); } catch (SQLException ignore) { }
	try { if (ps != null) ps.close(); } catch (SQLException ignore) { }
	try { if (c != null) c.close(); } catch (SQLException ignore) { }
	long t2 = SystemClock.now();
	_queryTime.add(t2 - t1);
      }
    }
  }

  /**
   * Increments the table version so that other transactions
   * relying on the same version value fail verification.
   * Does nothing if the version was already updated.
   * <br>
   * If updating the version fails because the version has already been
   * changed by a different transaction, then the transaction
   * is marked rollback-only and a {@link DataStoreException} is thrown.
   **/
  public void updateVersion() {
    // After a successful update, a second call in the same transaction returns at once, since the
    // column has already moved on.
    if (!_updatedVersion.isNull()) {
      return;
    }

    // The version this transaction read (querying if needed) is the old value the update must
    // match.
    Long versionLong = getVersion();
    long version = versionLong.longValue();

    long t1 = SystemClock.now();
    Connection c = null;
    PreparedStatement ps = null;
    try {
      c = _dataSource.getConnection();
      if (SQL_TRACE) {
	SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), _updateSQL);
      }
      if (TX_REF) {
	TxRef.getInstance().add(_updateInfo.txRefMethod,
				_updateInfo.sql);
      }
      if (_dataSource.hasJitDriver() ||
	  _dataSource.hasTieDriver()) {
	ps = c.prepareStatement(_updateSQL,
				SqlInfo.CACHE_UPDATE,
				_updateID);
      } else {
	ps = c.prepareStatement(_updateSQL);
      }
      // Binds the old version to "where column = ?". Example: with version 7 read, a row still
      // holding 7 becomes 8 and updateCount is 1; if another transaction already made it 8, no row
      // matches and updateCount is 0.
      ps.setLong(1, version);
      if (SQL_TRACE) {
        SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatParameter("old.version", new Long(version)));
      }

      int updateCount = ps.executeUpdate();
      if (updateCount != 1) {
	// Rollback-only is set on the current transaction, whereas verify marks the transaction passed
	// to it.
	TransactionManager.getInstance().getCurrentTransaction()._setRollbackOnly();
	throw new DataStoreException(formatVerifyFailed(_table, _column));
      }

      // Makes verify at completion return early, since the matched update already proved the
      // version.
      _updatedVersion.set(Boolean.TRUE);

    } catch (SQLException ex) {
      throw new DataStoreException(ex);
    } finally {
      // Closed on every path, also when the update fails or finds the version already changed.
      try { if (ps != null) ps.close(); } catch (SQLException ignore) { }
      try { if (c != null) c.close(); } catch (SQLException ignore) { }
      long t2 = SystemClock.now();
      _updateTime.add(t2 - t1);
    }
  }

  /**
   * Verifies if the specified version equals the 
   * current cached version, using the distributed cache
   * if one is configured.
   **/
  public DeferredResult verifyWithCache(Object versionLong) {
    // The argument must be a Long, or the cast throws ClassCastException.
    final long version = ((Long)versionLong).longValue();
    if (_distributedCache != null) {
      // With a distributed cache configured, the check is delegated to it under LONG_ZERO.
      return _distributedCache.verify(LONG_ZERO, version);
    } else {
      // Without one, the answer is computed when getResult is called, not now, by comparing with
      // _globalVersion at that moment; cancelResult does nothing.
      return new DeferredResult() {
	  public void cancelResult() {
	  }
	  public Object getResult() {
	    Boolean b;
	    synchronized (_globalVersionLock) {
	      // After flush or a rollback _globalVersion is null until the next getVersion, and the
	      // answer is then false.
	      b = (_globalVersion != null && version == _globalVersion.longValue()) 
		? Boolean.TRUE : Boolean.FALSE;
	    }
	    return b;
	  }
	};
    }
  }

  
  /**
   * Returns true if the database type of the associated
   * {@link DataSource} has a selectWithSharedLock template
   * that differs from its selectWithUpdateLock template.
   **/
  public boolean supportsSharedLock() {
    // Set in init: true when the database type's selectWithSharedLock template is non-empty and
    // differs from selectWithUpdateLock, in which case the verify SQL is built from it.
    return _supportsSharedLock;
  }

  /**
   * Latest version seen by any transaction; null means unknown. Read and written only while
   * holding _globalVersionLock.
   */
  private Long _globalVersion = null;

  private Object _globalVersionLock = new Object();

  /**
   * Version each transaction has read, set by getVersion.
   */
  private TransactionLocal _localVersion = new TransactionLocal();

  /**
   * Set to TRUE once updateVersion has changed the row; updateVersion and verify return early when
   * it is set.
   */
  private TransactionLocal _updatedVersion = new TransactionLocal();

  private boolean _allowVerifyWithCache;
  
  private TransactionManager _transactionManager;

  private DistributedCache _distributedCache;

  private DataSource _dataSource;
  
  private boolean _supportsSharedLock;
  
  private String _table;
  
  private String _column;
  
  /**
   * Prepared-statement IDs from PersistenceManager; each is registered with its SqlInfo and passed
   * to drivers that take a statement ID.
   */
  private int _selectID;
  
  private int _updateID;
  
  private int _verifyID;

  private String _selectSQL;
  
  private String _updateSQL;
  
  private String _verifySQL;
  
  private SqlInfo _selectInfo;

  private SqlInfo _updateInfo;

  private SqlInfo _verifyInfo;

  /**
   * Templates shared by all instances; init derives per-instance statistics from them, named by
   * tsName.
   */
  public static final TimeStatistic queryTimeStatistic =
    new TimeStatistic(PersistenceManager.class, "queryTime", "MILLISECOND").isTemplate();
  
  public static final TimeStatistic updateTimeStatistic =
    new TimeStatistic(PersistenceManager.class, "updateTime", "MILLISECOND").isTemplate();
  
  public static final TimeStatistic verifyTimeStatistic =
    new TimeStatistic(PersistenceManager.class, "verifyTime", "MILLISECOND").isTemplate();

  private TimeStatistic _queryTime;
  
  private TimeStatistic _updateTime;
  
  private TimeStatistic _verifyTime;
  
  protected void init(String dataSource, String tableVersion) {
    
    _transactionManager = TransactionManager.getInstance();
    
    _tvName = dataSource + "." + tableVersion;
    _tvProps = Repository.getInstance().getOptionalProperties(TableVersion.class, _tvName);
    if (!_tvProps.fileExists()) {
      _tvProps = Repository.getInstance().getOptionalProperties(TableVersion.class, _tvName);
    }
    // These reads come after _tvName and _tvProps are set, because the instance itself is passed
    // to the property lookup.
    _allowVerifyWithCache = allowVerifyWithCacheProperty.getBoolean(this);
    String dcName = distributedCacheProperty.getString(this);
    if (dcName.length() != 0) {
      _distributedCache = DistributedCache.getInstance(dcName);
    }
    
    _dataSource = DataSource.getInstance(dataSource);
    
    _table = StringUtil.beforeLast(".", tableVersion);
    _column = StringUtil.afterLast(".", tableVersion);
    
    // An empty table or column part stops init with a SystemException that names the whole
    // tableVersion text.
    if (_table.length() == 0 || _column.length() == 0) { throw new SystemException(formatBadTableVersionSyntax(tableVersion)); }

    // Quoting comes after the empty check, so the check sees the raw names, and all SQL below uses
    // the quoted forms.
    _table = _dataSource.quote(_table);
    _column = _dataSource.quote(_column);

    _selectID = PersistenceManager.getPreparedStatementID();
    _updateID = PersistenceManager.getPreparedStatementID();
    _verifyID = PersistenceManager.getPreparedStatementID();

    DatabaseType dbType = _dataSource.getDatabaseType();
    
    String withSharedLock = dbType.selectWithSharedLock();
    String withUpdateLock = dbType.selectWithUpdateLock();
    
    String vs;
    // Falls back to a plain select template when the database has no distinct, non-empty
    // shared-lock form; supportsSharedLock then reports false.
    if (withSharedLock.equals(withUpdateLock) || withSharedLock.length() == 0) {
      vs = "${selectList}${fromClause}${whereClause}";
      _supportsSharedLock = false;
    } else {
      vs = withSharedLock;
      _supportsSharedLock = true;
    }

    if (vs.length() == 0) {
      throw new SystemException(errorSharedLockUnavailable(dbType.getInstanceName()));
    }

    // Example with the plain template, table T and column C: "select 1 from T where C = ?", which
    // returns one row holding 1 when the row still has the bound version and no row otherwise.
    vs = StringUtil.replace(vs, "${selectList}", "select 1");
    vs = StringUtil.replace(vs, "${intoClause}", "");
    vs = StringUtil.replace(vs, "${fromClause}", " from " + _table);
    vs = StringUtil.replace(vs, "${whereClause}", " where " + _column + " = ?");
    
    // The read has no where clause; getVersion requires it to return exactly one row.
    _selectSQL = "select " + _column + " from " + _table;
    // Example: "update T set C = C + 1 where C = ?"; the increment happens only when the row still
    // holds the bound old version.
    _updateSQL = "update " + _table + " set " + _column + " = " + _column + " + 1 where " + _column + " = ?";
    _verifySQL = vs;
    
    // Each SqlInfo pairs a statement's ID, mode and SQL; the modes are the same constants passed
    // to prepareStatement for drivers that take them.
    _selectInfo = new SqlInfo();
    _selectInfo.txRefMethod = "com.sybase.djc.sql.TableVersion." + "select" + "(" + _tvName + ")";
    _selectInfo.id = _selectID;
    _selectInfo.mode = SqlInfo.CACHE_SELECT;
    _selectInfo.sql = _selectSQL;
    _selectInfo.sqlTypes = "";
    
    _updateInfo = new SqlInfo();
    _updateInfo.txRefMethod = "com.sybase.djc.sql.TableVersion." + "update" + "(" + _tvName + ")";
    _updateInfo.id = _updateID;
    _updateInfo.mode =  SqlInfo.CACHE_UPDATE;
    _updateInfo.sql = _updateSQL;
    _updateInfo.sqlTypes = "";

    _verifyInfo = new SqlInfo();
    _verifyInfo.txRefMethod = "com.sybase.djc.sql.TableVersion." + "verify" + "(" + _tvName + ")";
    _verifyInfo.id = _verifyID;
    _verifyInfo.mode =  SqlInfo.DEFER_VERIFY;
    _verifyInfo.sql = _verifySQL;
    _verifyInfo.sqlTypes = "decimal(20,0)";

    PersistenceManager.setSqlInfo(_selectID, _selectInfo);
    PersistenceManager.setSqlInfo(_updateID, _updateInfo);
    PersistenceManager.setSqlInfo(_verifyID, _verifyInfo);
    
    // Any double-quote characters, such as those added by quoting, are removed; e.g. data source
    // db1 with T and C gives "TableVersion:db1.T.C".
    String tsName =
      "TableVersion:" + StringUtil.replace(dataSource + "." + _table + "." + _column,
					   "\"", "");
    
    _queryTime = queryTimeStatistic.getInstance(tsName);
    _updateTime = updateTimeStatistic.getInstance(tsName);
    _verifyTime = verifyTimeStatistic.getInstance(tsName);

    // Registered under both the full name and the bare table version, so either key finds this
    // instance.
    CacheManager.register(_tvName, this);
    CacheManager.register(tableVersion, this);
  }
  
  protected void verify(final Transaction tx) {

    // There is nothing to check when this transaction has already bumped the version, or when it
    // will roll back anyway.
    if (!_updatedVersion.isNull()) {
      return;
    }

    if (tx._getRollbackOnly()) {
      return;
    }
      
    // The version this transaction read; the statement checks that the row still holds it.
    Long version = getVersion();
    
    long t1 = SystemClock.now();
    try {
      Connection c = _dataSource.getConnection();
      if (SQL_TRACE) {
	SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), _verifySQL);
      }
      if (TX_REF) {
	TxRef.getInstance().add(_verifyInfo.txRefMethod,
				_verifyInfo.sql);
      }
      PreparedStatement ps; 
      if (_dataSource.hasJitDriver() ||
	  _dataSource.hasTieDriver()) {
	// DEFER_VERIFY matches the mode recorded in _verifyInfo.
	ps = c.prepareStatement(_verifySQL,
				SqlInfo.DEFER_VERIFY,
				_verifyID);
      } else {
	ps = c.prepareStatement(_verifySQL);
      }
      ps.setLong(1, version.longValue());
      if (SQL_TRACE) {
        SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), formatParameter("old.version", version));
      }
      
      // Only when the property is on and the statement implements AllowCacheVerify; the statement
      // then receives a CacheVerify holding this instance and the version.
      if (_allowVerifyWithCache &&
	  (ps instanceof AllowCacheVerify)) {
	AllowCacheVerify acv = (AllowCacheVerify) ps;
	CacheVerify cv = new CacheVerify(this, version);
	acv.allowCacheVerify(cv);
      }
      
      ResultSet rs = ps.executeQuery(); 
      
      // -1 stands for no row: if the row no longer has the version, the select returns nothing,
      // count stays -1 and the check fails. A null result set counts as 1, a pass.
      int count = -1;
      if (rs == null) {
	count = 1;
      }
      else {
	while (rs.next()) {
	  count = rs.getInt(1);
	  if (SQL_TRACE) {
	    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(),
					    formatResultRow());
	    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(),
					    formatResult("count", new Integer(count)));
	  }
	}
	rs.close();
      }

      ps.close();
      c.close();

      // Example: this transaction read 7 and another commit made the row 8, so count is -1; the
      // transaction is marked rollback-only and a DataStoreException is thrown out of
      // before-completion.
      if (count != 1) {
	tx._setRollbackOnly();
	throw new DataStoreException(formatVerifyFailed(_table, _column));
      }

    } catch (SQLException ex) {
      throw new DataStoreException(ex);
    } finally {
      // verifyTime includes verifies that fail or throw.
      long t2 = SystemClock.now();
      _verifyTime.add(t2 - t1);
    }
  }
  
  protected abstract String formatBadTableVersionSyntax(String tableVersion);
  
  protected abstract String formatBadTableRowCount(String table, int rowCount);

  protected abstract String formatNoCurrentOrCompletedTran();

  protected abstract String formatUpdateFailed(String table, String column); 
  
  protected abstract String formatVerifyFailed(String table, String column); 
  
  protected abstract String formatParameter(String name, Object value);
  
  protected abstract String formatResult(String name, Object value);
  
  protected abstract String formatResultRow();
 
  protected abstract String errorSharedLockUnavailable(String dbType);
}
