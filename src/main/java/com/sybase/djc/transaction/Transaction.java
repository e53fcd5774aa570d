/*
 * Implements javax.transaction.Transaction as an abstract base that collects JDBC connection
 * handles, connection wrappers, XA resources and callbacks while active, then drives completion
 * across them. commit picks a plain JDBC commit when no XA resource is enlisted, a one-phase XA
 * commit when there is exactly one XA resource and no non-XA handle, and a two-phase commit
 * otherwise. The two-phase path deletes a persisted TxRecord keyed by the xid before committing
 * anything, and uses that record's presence to decide the outcome. Xids come from a static batch
 * of twenty whose TxRecords are created in advance. beforeCompletion and afterCompletion run
 * registered callbacks and gather their exceptions, and close returns every connection handle to
 * its pool and sets the closed flag.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.Component;
import com.sybase.djc.PersistentObject;
import com.sybase.djc.PersistentObjectNotFoundException;
import com.sybase.djc.SystemException;
import com.sybase.djc.connector.resource.ResourceHandle;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.sql.ConnectionHandle;
import com.sybase.djc.sql.ConnectionPing;
import com.sybase.djc.sql.ConnectionPool;
import com.sybase.djc.sql.ConnectionWrapper;
import com.sybase.djc.sql.SqlTrace;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.LazyArrayList;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.SessionKey;
import com.sybase.djc.util.SystemClock;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.RollbackException;
import javax.transaction.Synchronization;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;

/**
 *  Super-class of transactions.
 *
 *  Inside of each Transaction is a list of connections that 
 *  the Transaction may use.  When a Transaction is closed, it releases
 *  all the connections.
 */

public abstract class Transaction
implements javax.transaction.Transaction
{
  public static final Component component = new Component(Transaction.class);
  /**
   * Takes an instance from the component and runs init on it. init is the only place that sets the
   * status to ACTIVE and stores the context and manager, so no other method may be called before
   * it.
   */
  public static Transaction getInstance(TransactionContext context,
    TransactionManager manager)
  {
    Transaction object = (Transaction) component.getInstance();
    object.init(context, manager);
    return object;
  }

  /**
   * Read once at class load, so changing the trace property later has no effect on this class.
   */
  static private final boolean SQL_TRACE = SystemProperties.sqlTrace();

  /**
   * Distinct powers of two, OR-ed into _flags and tested one at a time with a bitwise and.
   */
  private static final int FLAG_CLOSED  = 1;
  private static final int FLAG_USER_TRANSACTION = 2;
  private static final int FLAG_AUTOMATIC_FAILOVER = 4;
  private static final int FLAG_CACHE_RELOAD = 8;

  /**
   * Sets the number of xids and TxRecords that each createXidBatch call produces. It is also the
   * _xidBatchIndex value that means the current batch is used up.
   */
  private static final int XID_BATCH_SIZE = 20;

  /**
   * Maps each Integer status code to its constant name. The static block at the end of the class
   * fills it, and getStatusName reads it.
   */
  private static final HashMap _statusName;

  protected TransactionContext _context;
  protected TransactionManager _manager;

  protected AutomaticFailoverContext _automaticFailoverContext;

  protected int _flags;
  /**
   * Read by useCache, which stops using the cache once this value reaches 2.
   */
  protected int _retry;
  protected int _status;
  /**
   * Starts at 1. init raises it by one only for the duration of its trace call and then restores
   * it.
   */
  protected int _nestingLevel = 1;

  // Unique index for tracing, assigned on first use.
  private long _tracingIndex = 0;
  /**
   * Guarded by the Transaction.class lock. It is pre-incremented, so the first index handed out is
   * 1 and 0 can mean unassigned.
   */
  private static long _nextTracingIndex = 0;

  /**
   * Every list field is an Object holder managed by LazyArrayList's static helpers. Each change
   * stores the helper's return value back into the field, and new code must do the same.
   */
  private Object _afterCompletionList;
  private Object _beforeCompletionList;
  private Object _cacheOperationList;
  private Object _cosSyncList = null;
  private Object _cosResList = null;
  /**
   * Holds the Synchronizations passed to registerSynchronization. beforeCompletion and
   * afterCompletion call them ahead of all other callbacks.
   */
  private Object _javaxSyncList = null;

  private Object _resourceHandles;
  private Object _connectionHandles;
  private Object _connectionWrappers;
  /**
   * Holds the XA resources that commit, rollback, suspend and resume act on. Entries come from
   * enlistResource and setConnector, and xaPrepare removes resources that vote read-only.
   */
  private Object _xaResources;
  // Enlisted resources whose association delistResource has already ended.
  private Object _delistedResources;

  /**
   * Assigned lazily through newXid by getXid, enlistResource and delistResource, or supplied
   * directly by setXid.
   */
  private DjcXid _xid;
  private SessionKey _sessionKey;
  /**
   * Holds an absolute deadline on the SystemClock scale, as computed by setTimeout. A value of 0
   * means no timeout.
   */
  private long _timeout = 0;

  private InstancePoolGroup _poolGroup;
  /**
   * Fixed slots for local keys 1 to 5. These keys avoid both the HashMap and Integer boxing.
   */
  private Object _local1;
  private Object _local2;
  private Object _local3;
  private Object _local4;
  private Object _local5;
  private HashMap _localMap;
  
  // Used to flush cache 
  private HashMap _flushMap;

  /**
   *  Time that this transaction started
   */
  private long _startTime;
  private boolean _longTX = false;

  /**
   * Set when a TxRecord was created for this transaction's xid, either by newXid or by
   * createTxRecordIfNotExists. txRemove does nothing while it is false.
   */
  private boolean _createdTxRecords = false;
  private static int _globalTxId = 0;
  private int _logTxId = 0;
  /**
   * Fetched from TransactionManager.getInstance() once at class load. It controls the log ids and
   * begin and exit tracing.
   */
  static private final boolean  _logTxns = TransactionManager.getInstance().getLogTransactions();

  /**
   *  Provide a local variable for any instance pool
   */

  public final InstancePoolGroup getInstancePoolGroup()
  {
    // The group is acquired from the context's pool manager on first use. afterCompletion releases
    // the group and clears this field, so a later call acquires a fresh group.
    InstancePoolGroup group = _poolGroup;
    if (group == null)
      group = _poolGroup = _context.getPoolManager().acquireGroup();
    return group;
  }

  /**
   *  Transaction local.
   *  Keeps track of transaction-specific resources.
   */

  public final Object getLocal(int key)
  {
    // Keys 1 to 5 read the fixed fields. Any other key is looked up in _localMap, and a missing
    // map or missing key returns null. For example, getLocal(7) before any setLocal(7) returns
    // null without creating the map.
    switch (key)
    {
      case 1: return _local1;
      case 2: return _local2;
      case 3: return _local3;
      case 4: return _local4;
      case 5: return _local5;
    }
    if (_localMap == null)
      return null;
    Integer k = IntegerCache.get(key);
    return _localMap.get(k);
  }

  public final void setLocal(int key, Object value)
  {
    switch (key)
    {
      case 1: _local1 = value; return;
      case 2: _local2 = value; return;
      case 3: _local3 = value; return;
      case 4: _local4 = value; return;
      case 5: _local5 = value; return;
    }
    // The map is created only when the first key outside 1 to 5 is stored.
    if (_localMap == null)
      _localMap = new HashMap();
    Integer k = IntegerCache.get(key);
    _localMap.put(k, value);
  }

  public boolean getAutoCommit()
  {
    // Always false in this base class.
    return false;
  }

  /**
   *  Add a connection wrapper for this transaction.
   */

  public void addConnectionWrapper(ConnectionWrapper wrapper)
  {
    // Wrappers take no part in commit or rollback. close only calls release on each one.
    _connectionWrappers = LazyArrayList.add(_connectionWrappers, wrapper);
  }

  public void addConnectionHandle(ConnectionHandle handle)
  {
    // An XA-enabled handle is first enlisted, which starts its XAResource on this transaction's
    // xid. Checked failures are rethrown as the unchecked SystemException, and in that case the
    // handle is not added to the list.
    if (handle.xaEnabled())
    {
      try
      {
        enlistResource(handle.getXAResource());
      }
      catch (Exception ex)
      {
        throw new SystemException(ex);
      }
    }
    _connectionHandles = LazyArrayList.add(_connectionHandles, handle);
  }

  /**
   *  Get the ConnectionHandle for a specific ConnectionPool
   *  (aka DataSource).
   */

  public ConnectionHandle getConnectionHandle(ConnectionPool pool)
  {
    // Scans the handles in insertion order and matches the pool by reference. It returns the first
    // match, or null when no handle uses that pool.
    int n = LazyArrayList.size(_connectionHandles);
    for (int i = 0; i < n; i++)
    {
      ConnectionHandle handle = (ConnectionHandle)
        LazyArrayList.get(_connectionHandles, i);
      if (handle.getConnectionPool() == pool)
        return handle;
    }
    return null;
  }

  /**
   *  Get pessimistic Connection
   */

  public ConnectionHandle getPessimisticHandle()
  {
    // Returns the first handle whose pool reports itself pessimistic, or null when there is none.
    int n = LazyArrayList.size(_connectionHandles);
    for (int i = 0; i < n; i++)
    {
      ConnectionHandle handle = (ConnectionHandle)
        LazyArrayList.get(_connectionHandles, i);
      if (handle.getConnectionPool().isPessimistic())
        return handle;
    }
    return null;
  }

  /**
   *  Mark the cache with this id to be flushed on failure
   */
  public void flushOnFailure(String id)
  {
    if (_flushMap == null)
      _flushMap = new HashMap();
    // Marking the same id again leaves the map unchanged.
    _flushMap.put(id, Boolean.TRUE);
  }

  /**
   *  Whether to flush cache on failure
   */
  public boolean flush(String id)
  {
    // Returns false when flushOnFailure was never called, because the map is then null.
    return _flushMap != null && _flushMap.get(id) != null;
  }

  /**
   *  Get the TransactionContext for this Transaction
   */

  public TransactionContext getContext()
  {
    return _context;
  }

  /**
   *  Is this transaction closed?
   */

  public boolean isClosed()
  {
    return (_flags & FLAG_CLOSED) != 0;
  }

  /**
   *  Is this transaction readOnly?
   */

  public boolean isReadOnly()
  {
    // Delegates to the context's transaction attribute, so the value can change only through that
    // attribute.
    return _context.getTransactionAttribute().getReadOnly();
  }

  public int getNestingLevel()
  {
    return _nestingLevel;
  }

  public void setNestingLevel(int nestingLevel)
  {
    _nestingLevel = nestingLevel;
  }

  /**
   *  Unique index for tracing
   */

  public long getTracingIndex()
  {
    // The unsynchronized zero test means the class lock is taken only on a call that finds no
    // index yet.
    if (_tracingIndex == 0)
    {
      synchronized (Transaction.class)
      {
        _tracingIndex = ++_nextTracingIndex;
      }
    }
    return _tracingIndex;
  }

  /**
   *  Count the resource and connection handles used by this
   *  transaction
   */

  public int getResourceCount()
  {
    // Counts resource handles and connection handles. Connection wrappers are not included, and XA
    // resources are counted only through the handles that own them.
    int n = 0;
    n += LazyArrayList.size(_resourceHandles);
    n += LazyArrayList.size(_connectionHandles);
    return n;
  }

  public int getRetry()
  {
    return _retry;
  }

  public void setRetry(int retry)
  {
    _retry = retry;
  }

  public boolean useCache()
  {
    // Returns true only when _retry is 0 or 1 and no cache reload is in progress. For example,
    // retry 1 with no reload gives true, while retry 2 gives false.
    return _retry < 2 && (_flags & FLAG_CACHE_RELOAD) == 0;
  }

  public boolean inReload()
  {
    return (_flags & FLAG_CACHE_RELOAD) != 0;
  }

  public void setInReload()
  {
    // No method clears this flag, so once it is set, useCache returns false for the rest of this
    // transaction.
    _flags |= FLAG_CACHE_RELOAD;
  }

  /**
   *  Has this transaction been marked false for commit?
   */

  public boolean _getRollbackOnly()
  {
    // Returns true only while the status is exactly MARKED_ROLLBACK. Once rollback moves the
    // status on, it returns false.
    return _status == javax.transaction.Status.STATUS_MARKED_ROLLBACK;
  }

  /**
   *  Make sure this transaction won't be committed!
   */

  public void _setRollbackOnly()
  {
    // Allowed from ACTIVE, or from MARKED_ROLLBACK where it has no further effect. Any other
    // status makes badStatus throw IllegalStateException.
    if (_status != javax.transaction.Status.STATUS_ACTIVE &&
        _status != javax.transaction.Status.STATUS_MARKED_ROLLBACK)
      badStatus();
    _status = javax.transaction.Status.STATUS_MARKED_ROLLBACK;
  }

  /**
   *  Get the time that this transaction started
   */

  public long getStartTime()
  {
    // Set as the last step of init. setTimeout adds seconds times 1000 to this value.
    return _startTime;
  }

  public boolean isNonTransaction()
  {
    // Always false in this base class. init and getName use it to choose between enter and begin
    // tracing and to decide whether to return an empty name.
    return false;
  }

  /**
   *  Is this an invalid transaction?
   */

  public boolean isInvalidTransaction()
  {
    return false;
  }

  /**
   *  Is this is UserTransaction?
   */

  public boolean isUserTransaction()
  {
    return (_flags & FLAG_USER_TRANSACTION) != 0;
  }

  /**
   *  Mark the transaction as a UserTransaction
   */

  public void setUserTransaction()
  {
    _flags |= FLAG_USER_TRANSACTION;
  }

  public AutomaticFailoverContext getAutomaticFailoverContext()
  {
    return _automaticFailoverContext;
  }

  public void setAutomaticFailoverContext(AutomaticFailoverContext afContext)
  {
    _automaticFailoverContext = afContext;
  }

  public List beforeCompletion(List exceptions)
  {
    // Runs four groups in order: javax Synchronizations, BeforeCompletion callbacks, the manager's
    // TransactionSynchronizations, then cache operations. Each exception is appended to the list
    // and the loop continues. The size is read before each loop, so entries added by a callback
    // are not visited in that loop.
    int n = LazyArrayList.size(_javaxSyncList);
    for (int i = 0; i < n; i++)
    {
      Synchronization sync = (Synchronization)
        LazyArrayList.get(_javaxSyncList, i);
      try
      {
        sync.beforeCompletion();
      }
      catch (Exception ex)
      {
        exceptions = ExceptionUtil.addException(exceptions, ex);
      }
    }

    n = LazyArrayList.size(_beforeCompletionList);
    for (int i = 0; i < n; i++)
    {
      BeforeCompletion bc = (BeforeCompletion)
        LazyArrayList.get(_beforeCompletionList, i);
      try
      {
        bc.$beforeCompletion();
      }
      catch (Exception ex)
      {
        exceptions = ExceptionUtil.addException(exceptions, ex);
      }
    }

    // This list is shared by every transaction of the manager and may be null.
    List syncList = _manager.getSynchronizationList();
    if (syncList != null)
    {
      n = syncList.size();
      for (int i = 0; i < n; i++)
      {
        TransactionSynchronization ts = (TransactionSynchronization)
          syncList.get(i);
        try
        {
          ts.beforeCompletion(this);
        }
        catch (Exception ex)
        {
          exceptions = ExceptionUtil.addException(exceptions, ex);
        }
      }
    }

    if (_cacheOperationList != null)
    {
      // Cache operations are iterated over the result of LazyArrayList.clone rather than over the
      // field itself.
      Object cloneList = LazyArrayList.clone(_cacheOperationList);
      n = LazyArrayList.size(cloneList);
      for (int i = 0; i < n; i++)
      {
        CacheOperation co = (CacheOperation)
          LazyArrayList.get(cloneList, i);
        try
        {
          co.beforeCompletion();
        }
        catch (Exception ex)
        {
          exceptions = ExceptionUtil.addException(exceptions, ex);
        }
      }
    }

    // A null return means no callback failed, unless the caller passed in a non-null list.
    return exceptions;
  }

  public void close(boolean committed)
  {
    // Marks this transaction completed with the manager before any connection is released.
    _manager.setCompleted(this);

    int n = LazyArrayList.size(_connectionWrappers);
    for (int i = 0; i < n; i++)
    {
      ConnectionWrapper wrapper = (ConnectionWrapper)
        LazyArrayList.get(_connectionWrappers, i);
      wrapper.release();
    }

    try
    {
      // Each handle is routed by its dead flag, which checkIfDead sets after a failed rollback.
      // Live handles go back through release. Dead handles have their physical connection closed,
      // with any failure only logged, and are returned through releaseDead.
      n = LazyArrayList.size(_connectionHandles);
      for (int i = 0; i < n; i++)
      {
        ConnectionHandle handle = (ConnectionHandle)
          LazyArrayList.get(_connectionHandles, i);
        ConnectionPool pool = handle.getConnectionPool();
        boolean ok = false;
        try
        {
          if (handle.isDead())
          {
            try
            {
              handle.getConnection().close();
            }
            catch (Throwable th)
            {
              ExceptionLog.getInstance()
                .log(th, "com.sybase.djc.transaction.Transaction.close");
            }
          }
          else
          {
            ok = true;
          }

          // The pool's use time grows by the time from the handle's start to now, for dead and
          // live handles alike.
          long endTime = SystemClock.now();
          pool.addUseTime(endTime - handle.getStartTime());
        }
        finally
        {
          // ok stays false if the isDead check itself throws, so such a handle also goes to
          // releaseDead.
          if (ok)
            pool.release(handle);
          else
            pool.releaseDead(handle);
        }
      }
    }
    finally
    {
      // Set in finally, so the transaction reports closed even when releasing a handle throws.
      _flags |= FLAG_CLOSED;
    }
  }

  public List afterCompletion(List exceptions, boolean committed)
  {
    // Clears the manager's current transaction while callbacks run and calls setCompleted. The
    // saved current transaction is put back afterwards unless it was this one.
    TransactionManager tm = _manager;
    Transaction restore = tm.getCurrentTransactionOrNull();
    tm.setCurrent(null);
    tm.setCompleted(this);

    int n = LazyArrayList.size(_javaxSyncList);
    for (int i = 0; i < n; i++)
    {
      Synchronization sync = (Synchronization)
        LazyArrayList.get(_javaxSyncList, i);
      try
      {
        // Each javax Synchronization receives STATUS_COMMITTED or STATUS_ROLLEDBACK according to
        // the committed argument.
        sync.afterCompletion(
          committed ? javax.transaction.Status.STATUS_COMMITTED
                    : javax.transaction.Status.STATUS_ROLLEDBACK);
      }
      catch (Exception ex)
      {
        exceptions = ExceptionUtil.addException(exceptions, ex);
      }
    }

    n = LazyArrayList.size(_afterCompletionList);
    for (int i = 0; i < n; i++)
    {
      // Calls to $afterCompletion are not wrapped in a try. An exception from one leaves this
      // method before the later groups run.
      AfterCompletion ac = (AfterCompletion)
        LazyArrayList.get(_afterCompletionList, i);
      ac.$afterCompletion(committed);
    }

    List syncList = tm.getSynchronizationList();
    if (syncList != null)
    {
      n = syncList.size();
      for (int i = 0; i < n; i++)
      {
        TransactionSynchronization ts = (TransactionSynchronization)
          syncList.get(i);
        try
        {
          ts.afterCompletion(committed, this);
        }
        catch (Exception ex)
        {
          exceptions = ExceptionUtil.addException(exceptions, ex);
        }
      }
    }

    // All cache operations get afterCompletion first. A second pass over the same count then calls
    // finalCompletion, so every afterCompletion finishes before any finalCompletion starts.
    n = LazyArrayList.size(_cacheOperationList);
    for (int i = 0; i < n; i++)
    {
      CacheOperation co = (CacheOperation)
        LazyArrayList.get(_cacheOperationList, i);
      try
      {
        co.afterCompletion(committed);
      }
      catch (Exception ex)
      {
        exceptions = ExceptionUtil.addException(exceptions, ex);
      }
    }

    for (int i = 0; i < n; i++)
    {
      CacheOperation co = (CacheOperation)
        LazyArrayList.get(_cacheOperationList, i);
      try
      {
        co.finalCompletion();
      }
      catch (Exception ex)
      {
        exceptions = ExceptionUtil.addException(exceptions, ex);
      }
    }

    if (restore != this)
      tm.setCurrent(restore);

    // The pool group is released only after all callbacks have run, so callbacks can still use it.
    if (_poolGroup != null)
    {
      _poolGroup.release();
      _poolGroup = null;
    }
    return exceptions;
  }

  public String getStatusName()
  {
    // A code missing from the map is returned as its decimal digits.
    String name = (String) _statusName.get(new Integer(_status));
    return name == null ? String.valueOf(_status): name;
  }

  public int getStatus() throws javax.transaction.SystemException
  {
    return _status;
  }

  public void commit() throws SecurityException,
                              IllegalStateException,
                              RollbackException,
                              HeuristicMixedException,
                              HeuristicRollbackException,
                              javax.transaction.SystemException
  {
    // commit is accepted only from ACTIVE or PREPARED, so a transaction marked rollback-only gets
    // IllegalStateException. PREPARED is left unchanged so that xaTwoPhaseCommit skips its own
    // prepare.
    if (_status != javax.transaction.Status.STATUS_ACTIVE &&
        _status != javax.transaction.Status.STATUS_PREPARED)
      badStatus();
    if (_status != javax.transaction.Status.STATUS_PREPARED)
      _status = javax.transaction.Status.STATUS_COMMITTING;

    int xaCount = LazyArrayList.size(_xaResources);
    int chCount = LazyArrayList.size(_connectionHandles);

    // Only handles without XA count here, because XA-enabled handles already appear in
    // _xaResources.
    int nonXaCount = 0;
    for (int i = 0; i < chCount; i++)
    {
      ConnectionHandle handle = (ConnectionHandle)
        LazyArrayList.get(_connectionHandles, i);
      if (!handle.xaEnabled())
        nonXaCount++;
    }

    // Picks the commit path. For example, one XA-enabled handle alone gives xaCount 1 and
    // nonXaCount 0, so a one-phase commit is used. Adding one plain JDBC handle makes nonXaCount
    // 1, so the two-phase path is used, and that path also commits the JDBC handle.
    if (xaCount != 0)
    {
      if (xaCount == 1 && nonXaCount == 0)
        xaOnePhaseCommit();
      else
        xaTwoPhaseCommit();
    }
    else
    {
      // With no XA resources, any commit exception leaves the status UNKNOWN and check throws a
      // javax SystemException.
      List exceptions = jdbcCommit(null);
      if (exceptions == null)
        _status = javax.transaction.Status.STATUS_COMMITTED;
      else
        _status = javax.transaction.Status.STATUS_UNKNOWN;
      check(exceptions);
    }

    // The trace is written only after a successful commit, because every failure path throws
    // before reaching it.
    if (SQL_TRACE)
      SqlTrace.getInstance().traceSql("<commit>",
                                      "commit transaction " + _context.getName());
  }

  public void rollback() throws IllegalStateException,
                                javax.transaction.SystemException
  {
    // Accepted from ACTIVE or MARKED_ROLLBACK, otherwise IllegalStateException is thrown. When any
    // XA resource holder exists, xaRollback handles the JDBC handles too. Either way the status
    // reads ROLLEDBACK before check reports failures.
    if (_status != javax.transaction.Status.STATUS_ACTIVE &&
        _status != javax.transaction.Status.STATUS_MARKED_ROLLBACK)
      badStatus();
    _status = javax.transaction.Status.STATUS_ROLLING_BACK;

    if (_xaResources != null)
      xaRollback();
    else
    {
      List exceptions = jdbcRollback(null);
      _status = javax.transaction.Status.STATUS_ROLLEDBACK;;
      check(exceptions);
    }

    if (SQL_TRACE)
      SqlTrace.getInstance().traceSql("<rollback>",
                                      "rollback transaction " + _context.getName());
  }

  public void finish()
  {
    // Traces the exit only when transaction logging is on and the context is not ignored by
    // TransactionManagerLog.
    if (_logTxns)
        if (!TransactionManagerLog.ignoreContext(_context))
          SqlTrace.getInstance().traceSql("<exit>", "exit " + _context.getName());
  }

  public void addAfterCompletionList(AfterCompletion ac)
  {
    _afterCompletionList = LazyArrayList.add(_afterCompletionList, ac);
  }

  public void addBeforeCompletionList(BeforeCompletion bc)
  {
    _beforeCompletionList = LazyArrayList.add(_beforeCompletionList, bc);
  }

  public void addCacheOperationList(CacheOperation co)
  {
    _cacheOperationList = LazyArrayList.add(_cacheOperationList, co);
  }

  /**
   *  Enlist an XAResource with this transaction
   */

  public boolean enlistResource(XAResource resource)
    throws RollbackException,
           IllegalStateException,
           javax.transaction.SystemException
  {
    // Looks for an already enlisted resource of the same class that isSameRM reports as the same
    // resource manager. A match joins the existing branch with TMJOIN and is taken off the
    // delisted list, so completion ends it again. A new resource starts with TMNOFLAGS and is
    // appended. Failures become javax SystemException. The method returns true whenever it does
    // not throw.
    XaRecoveryTask.startOnceOnly();
    boolean found = false;
    int n = LazyArrayList.size(_xaResources);
    for (int i = 0; i < n; i++)
    {
      XAResource existing = (XAResource) LazyArrayList.get(_xaResources, i);
      if (resource.getClass() == existing.getClass())
      {
        try
        {
          if (resource.isSameRM(existing))
          {
            found = true;
            break;
          }
        }
        catch (Throwable ex)
        {
          throw new javax.transaction.SystemException(ExceptionUtil.causedBy(ex));
        }
      }
    }

    // The first enlistment allocates the xid from the shared batch.
    if (_xid == null)
      _xid = newXid();

    try
    {
      if (SQL_TRACE)
        SqlTrace.getInstance().traceSql("<start>",
          "XAResource.start: resource = " + resource +
          ", xid = " + _xid.dumpBytes());
      resource.start(_xid, found ? XAResource.TMJOIN : XAResource.TMNOFLAGS);
    }
    catch (Throwable ex)
    {
      throw new javax.transaction.SystemException(ExceptionUtil.causedBy(ex));
    }

    if (!found)
      _xaResources = LazyArrayList.add(_xaResources, resource);
    else
      _delistedResources = LazyArrayList.remove(_delistedResources, resource);

    return true;
  }

  public boolean delistResource(XAResource resource, int flag)
    throws IllegalStateException,
           javax.transaction.SystemException
  {
    // Ends the association with the given flag after the same resource-manager lookup used by
    // enlistResource. Only a resource that matches an enlisted one and is not being suspended goes
    // on the delisted list. Completion then skips the end call for it; for example, a TMSUCCESS
    // delist followed by commit goes straight to XAResource.commit.
    boolean found = false;
    int n = LazyArrayList.size(_xaResources);
    for (int i = 0; i < n; i++)
    {
      XAResource existing = (XAResource) LazyArrayList.get(_xaResources, i);
      if (resource.getClass() == existing.getClass())
      {
        try
        {
          if (resource.isSameRM(existing))
          {
            found = true;
            break;
          }
        }
        catch (Throwable ex)
        {
          throw new javax.transaction.SystemException(ExceptionUtil.causedBy(ex));
        }
      }
    }

    if (_xid == null)
      _xid = newXid();

    try
    {
      if (SQL_TRACE)
        SqlTrace.getInstance().traceSql("<end>",
          "XAResource.end: resource = " + resource +
          ", xid = " + _xid.dumpBytes());
      resource.end(_xid, flag);
    }
    catch (Throwable ex)
    {
      throw new javax.transaction.SystemException(ExceptionUtil.causedBy(ex));
    }

    // The resource stays enlisted for completion; only its association has ended.
    if (found && flag != XAResource.TMSUSPEND)
      _delistedResources = LazyArrayList.add(_delistedResources, resource);
    return true;
  }

  private boolean isDelisted(XAResource resource)
  {
    // Compares entries with equals, so the same object or an equal one counts as delisted.
    for (int i = 0, n = LazyArrayList.size(_delistedResources); i < n; i++)
      if (resource.equals(LazyArrayList.get(_delistedResources, i)))
        return true;
    return false;
  }

  public void registerSynchronization(Synchronization sync)
    throws IllegalStateException,
           RollbackException,
           javax.transaction.SystemException
  {
    // NO_TRANSACTION and PREPARED throw IllegalStateException. Any other status except ACTIVE and
    // MARKED_ROLLBACK throws the unchecked djc SystemException.
    if (_status == javax.transaction.Status.STATUS_NO_TRANSACTION ||
        _status == javax.transaction.Status.STATUS_PREPARED)
      throw new IllegalStateException();

    if (_status != javax.transaction.Status.STATUS_ACTIVE &&
        _status != javax.transaction.Status.STATUS_MARKED_ROLLBACK)
      throw new SystemException("Invalid Tx Status = " + getStatusName());

    _javaxSyncList = LazyArrayList.add(_javaxSyncList, sync);

    // When the transaction is marked rollback-only, the Synchronization is still added before
    // RollbackException is thrown, so it will still get afterCompletion.
    if (_status == javax.transaction.Status.STATUS_MARKED_ROLLBACK)
      throw new RollbackException("Current TX Status Marked for Rollback");
  }

  public void setRollbackOnly()
    throws IllegalStateException,
           javax.transaction.SystemException
  {
    _setRollbackOnly();
  }

  public int getLogTxId()
  {
    // Stays 0 unless transaction logging was on when init ran.
    return _logTxId;
  }

  public void setLongTX(boolean value)
  {
    _longTX = value;
  }

  public boolean isLongTX()
  {
    return _longTX;
  }

  protected synchronized int getNextTxnId()
  {
    // Uses post-increment, so the first id handed out is 0.
    return _globalTxId++;
  }

  private static Object _xidBatchLock = new Object();
  private static DjcXid[] _xidBatch = null;
  /**
   * Starts at the batch size so that the first newXid call builds a batch.
   */
  private static int _xidBatchIndex = XID_BATCH_SIZE;

  protected DjcXid newXid()
  {
    DjcXid xid;
    // The lock covers both taking an xid and building a batch, so concurrent callers wait while
    // createXidBatch persists twenty records. Example: with the index at 20, a batch is built,
    // batch[0] is returned and the index becomes 1. The next nineteen calls return batch[1] to
    // batch[19], and the call after that builds a new batch.
    synchronized (_xidBatchLock)
    {
      if (_xidBatchIndex == XID_BATCH_SIZE)
      {
        _xidBatch = createXidBatch();
        _xidBatchIndex = 1;
        xid = _xidBatch[0];
      }
      else
        xid = _xidBatch[_xidBatchIndex++];
    }
    // Every batched xid already has a TxRecord, so txRemove must delete it later.
    _createdTxRecords = true;
    return xid;
  }

  protected void createTxRecordIfNotExists(DjcXid xid)
  {
    // Creates the record only when lookup by primary key fails. An existing record leaves
    // _createdTxRecords unchanged.
    TxRecord txRecord = TxRecord.getInstance(xid);
    try
    {
      TxRecord.findByPrimaryKey(txRecord.xid);
    }
    catch (PersistentObjectNotFoundException notFound)
    {
      txRecord.create();
      _createdTxRecords = true;
    }
  }

  protected DjcXid[] createXidBatch()
  {
    // Registers the exit handler before any record is created. The getClusterID48Bits result is
    // discarded.
    DjcXidExitHandler.registerOnceOnly();
    DjcXid[] batch = new DjcXid[XID_BATCH_SIZE];
    ProcessInfo.getClusterID48Bits();

    // Persists one TxRecord per new xid before the batch is handed out, so a record exists for
    // every xid newXid can return.
    for (int i = 0; i < XID_BATCH_SIZE; i++)
    {
      DjcXid xid = new DjcXid();
      TxRecord txRecord = TxRecord.getInstance(xid);
      txRecord.create();
      batch[i] = xid;
    }
    return batch;
  }

  protected void removeXidBatch()
  {
    // Under the batch lock, resets the state to empty and then deletes the records of the xids not
    // yet handed out. Example: an index of 5 removes the records for batch[5] to batch[19], which
    // is fifteen records. With no batch, the index is already 20 and the loop does nothing.
    synchronized (_xidBatchLock)
    {
      DjcXid[] batch = _xidBatch;
      int start = _xidBatchIndex;
      _xidBatch = null;
      _xidBatchIndex = XID_BATCH_SIZE;
      for (int i = start; i < XID_BATCH_SIZE; i++)
      {
        DjcXid xid = batch[i];
        TxRecord txRecord = TxRecord.getInstance(xid);
        // The record is built from the xid rather than found, so its old values, verify flag and
        // version 1 are set by hand before remove.
        PersistentObject po = (PersistentObject) txRecord;
        po.$setOldValues(po);
        po.$setVerify(true);
        po.$setVersion(new Integer(1));
        txRecord.remove();
      }
    }
  }

  protected void init(TransactionContext context, TransactionManager manager)
  {
    // Sets status, context and manager first, because the trace calls below pass this transaction
    // and read its context. _startTime is set last.
    _status = javax.transaction.Status.STATUS_ACTIVE;
    _context = context;
    _manager = manager;

    // A log id is assigned only when transaction logging is on. Otherwise _logTxId keeps its
    // current value.
    if (_logTxns)
      _logTxId = getNextTxnId();

    if (_logTxns)
    {
      if (isNonTransaction())
      {
        // Non-transactions trace enter only for contexts that TransactionManagerLog does not
        // ignore. Real transactions always trace begin when logging is on.
        if (!TransactionManagerLog.ignoreContext(_context))
        {
          _nestingLevel++;
          SqlTrace.getInstance().traceSql("<enter>",
            "enter " + context.getName(), this);
          _nestingLevel--;
        }
      }
      else
      {
        _nestingLevel++;
        SqlTrace.getInstance().traceSql("<begin>",
          "begin transaction " + context.getName(), this);
        _nestingLevel--;
      }
    }
    _startTime = SystemClock.now();
  }

  protected void commit(ConnectionHandle handle) throws SQLException
  {
    if (SQL_TRACE)
    {
      // The trace line names the data source instance of the handle's pool.
      String dsName = handle.getConnectionPool().getDataSource().getInstanceName();
      SqlTrace.getInstance().traceSql(dsName, "commit " + handle.getConnection());
    }
    handle.getConnection().commit();
  }

  protected void rollback(ConnectionHandle handle) throws SQLException
  {
    if (SQL_TRACE)
    {
      String dsName = handle.getConnectionPool().getDataSource().getInstanceName();
      SqlTrace.getInstance().traceSql(dsName, "rollback " + handle.getConnection());
    }
    handle.getConnection().rollback();
  }

  protected void checkIfDead(ConnectionHandle handle)
  {
    Connection connection = handle.getConnection();
    // A connection that cannot ping is always marked dead. A pingable one is marked dead only when
    // the ping fails. close later sends dead handles to releaseDead.
    if (connection instanceof ConnectionPing)
    {
      ConnectionPing cp = (ConnectionPing) connection;
      if (!cp.ping())
        handle.setDead();
    }
    else
      handle.setDead();
  }

  protected List jdbcCommit(List exceptions)
  {
    // Commits each non-XA handle in turn. A handle whose commit fails is rolled back. If that
    // rollback also fails, the handle is checked for death and the rollback exception is recorded
    // before the commit exception. Later handles are still committed, and a null return means
    // every handle committed.
    int n = LazyArrayList.size(_connectionHandles);
    for (int i = 0; i < n; i++)
    {
      ConnectionHandle handle = (ConnectionHandle)
        LazyArrayList.get(_connectionHandles, i);
      if (!handle.xaEnabled())
      {
        try
        {
          commit(handle);
        }
        catch (Exception commitEx)
        {
          try
          {
            rollback(handle);
          }
          catch (Exception rollbackEx)
          {
            checkIfDead(handle);
            exceptions = ExceptionUtil.addException(exceptions, rollbackEx);
          }
          exceptions = ExceptionUtil.addException(exceptions, commitEx);
        }
      }
    }
    return exceptions;
  }

  protected List jdbcRollback(List exceptions)
  {
    // Rolls back every non-XA handle. A failing handle gets a liveness check and its exception is
    // recorded, and the loop continues with the next handle.
    int n = LazyArrayList.size(_connectionHandles);
    for (int i = 0; i < n; i++)
    {
      ConnectionHandle handle = (ConnectionHandle)
        LazyArrayList.get(_connectionHandles, i);
      if (!handle.xaEnabled())
      {
        try
        {
          rollback(handle);
        }
        catch (Exception rollbackEx)
        {
          checkIfDead(handle);
          exceptions = ExceptionUtil.addException(exceptions, rollbackEx);
        }
      }
    }
    return exceptions;
  }

  public void forget() throws XAException
  {
    // Calls forget on every XA resource and gathers failures. Any SystemException from check
    // becomes an XAException that carries only the message.
    List exceptions = null;
    int n = LazyArrayList.size(_xaResources);
    for (int i = 0; i < n; i++)
    {
      XAResource res = (XAResource) LazyArrayList.get(_xaResources, i);
      try
      {
        res.forget(_xid);
      }
      catch (Throwable th)
      {
        exceptions = ExceptionUtil.addException(exceptions, th);
      }
    }
    try
    {
      check(exceptions);
    }
    catch (javax.transaction.SystemException ex)
    {
      throw new XAException(ex.getMessage());
    }
  }

  /**
   *  Only a one-phase commit is required.
   */

  protected void xaOnePhaseCommit() throws javax.transaction.SystemException
  {
    List exceptions = null;
    int n = LazyArrayList.size(_xaResources);
    // Each resource not already delisted is ended with TMSUCCESS and then committed in one phase.
    // An XAException whose code falls in the XA_RBBASE to XA_RBEND range counts as a rollback.
    _status = javax.transaction.Status.STATUS_COMMITTING;
    boolean anyCommits = false;
    boolean anyRollbacks = false;
    for (int i = 0; i < n; i++)
    {
      XAResource resource = (XAResource) LazyArrayList.get(_xaResources, i);
      try
      {
        if (!isDelisted(resource))
        {
          if (SQL_TRACE)
            SqlTrace.getInstance().traceSql("<end>",
              "XAResource.end: resource = " + resource +
              ", xid = " + _xid.dumpBytes());
          resource.end(_xid, XAResource.TMSUCCESS);
        }
        if (SQL_TRACE)
          SqlTrace.getInstance().traceSql("<commit>",
            "XAResource.commit: resource = " + resource +
            ", xid = " + _xid.dumpBytes());
        resource.commit(_xid, true);
        anyCommits = true;
      }
      catch (Throwable ex)
      {
        if (ex instanceof XAException)
        {
          XAException xaException = (XAException) ex;
          if (xaException.errorCode >= XAException.XA_RBBASE &&
              xaException.errorCode <= XAException.XA_RBEND)
            anyRollbacks = true;
        }
        exceptions = ExceptionUtil.addException(exceptions, ex);
      }
    }

    // The TxRecord is removed only when every resource committed without exception.
    if (exceptions == null)
    {
      try
      {
        txRemove(_xid);
      }
      catch (Throwable ex)
      {
        exceptions = ExceptionUtil.addException(exceptions, ex);
      }
    }

    // Derives the final status. Commits together with rollbacks give UNKNOWN, and commits alone
    // give COMMITTED. Rollbacks alone give ROLLEDBACK. Failures that are not in the rollback range
    // give UNKNOWN. With no resources at all the status is COMMITTED.
    if (anyCommits)
      if (anyRollbacks)
        _status = javax.transaction.Status.STATUS_UNKNOWN;
      else
        _status = javax.transaction.Status.STATUS_COMMITTED;
    else if (anyRollbacks)
      _status = javax.transaction.Status.STATUS_ROLLEDBACK;
    else if (n > 0)
      _status = javax.transaction.Status.STATUS_UNKNOWN;
    else
      _status = javax.transaction.Status.STATUS_COMMITTED;

    check(exceptions);
  }

  /**
   *  Prepare all resources that can prepare.  This will eliminate
   *  all resources that vote read-only.
   */

  public int xaPrepare() throws XAException
  {

    List exceptions = null;
    Object removeList = null;
    // Ends each resource that is not delisted with TMSUCCESS, then prepares it. Resources voting
    // XA_RDONLY are collected and removed only after the loop, so the index loop runs over an
    // unchanged list.
    _status = javax.transaction.Status.STATUS_PREPARING;

    int n = LazyArrayList.size(_xaResources);
    for (int i = 0; i < n; i++)
    {
      XAResource resource = (XAResource) LazyArrayList.get(_xaResources, i);
      try
      {
        if (!isDelisted(resource))
        {
          if (SQL_TRACE)
            SqlTrace.getInstance().traceSql("<end>",
              "XAResource.end: resource = " + resource +
              ", xid = " + _xid.dumpBytes());
          resource.end(_xid, XAResource.TMSUCCESS);
        }
        if (SQL_TRACE)
          SqlTrace.getInstance().traceSql("<prepare>",
            "XAResource.prepare: resource = " + resource +
            ", xid = " + _xid.dumpBytes());
        if (resource.prepare(_xid) == resource.XA_RDONLY)
          removeList = LazyArrayList.add(removeList, resource);
      }
      catch (Throwable ex)
      {
        exceptions = ExceptionUtil.addException(exceptions, ex);
        _status = javax.transaction.Status.STATUS_PREPARED;
        // An XAException from end or prepare sets the status to PREPARED and stops the loop by
        // throwing a new XAException whose message holds the error code. Other Throwables are
        // recorded and the loop continues.
        if (ex instanceof XAException)
          throw new XAException("Prepare failed : "+((XAException) ex).errorCode + ex.getMessage());
      }
    }

    n = LazyArrayList.size(removeList);
    for (int i = 0; i < n; i++)
    {
      XAResource resource = (XAResource) LazyArrayList.get(removeList, i);
      _xaResources = LazyArrayList.remove(_xaResources, resource);
    }
    _status = javax.transaction.Status.STATUS_PREPARED;

    // Returns XA_OK if any resource is left to commit. It returns XA_RDONLY when every resource
    // voted read-only or none was enlisted.
    n = LazyArrayList.size(_xaResources);
    if(n > 0)
    {
       return XAResource.XA_OK;
    }
    else
    {
       return XAResource.XA_RDONLY;
    }

  }

  /**
   *  Need to do a two-phase commit
   */

  protected void xaTwoPhaseCommit() throws javax.transaction.SystemException
  {
    List exceptions = null;
    boolean committed = false;

    // Skips prepare when the status is already PREPARED, for example after an outside xaPrepare
    // call. Otherwise any prepare failure sends the transaction down the rollback path.
    if (_status != javax.transaction.Status.STATUS_PREPARED)
    {
      try
      {
        xaPrepare();
      }
      catch (Throwable ex)
      {
        exceptions = ExceptionUtil.addException(exceptions, ex);
      }
    }

    TxRecord txRecord = null;
    if (exceptions == null)
    {
      // Deleting the xid's TxRecord is the commit decision, and it happens before any JDBC or XA
      // commit.
      _status = javax.transaction.Status.STATUS_COMMITTING;
      try
      {
        txRecord = TxRecord.getInstance(_xid);
        PersistentObject po = (PersistentObject) txRecord;
        po.$setOldValues(po);
        po.$setVerify(true);
        po.$setVersion(new Integer(1));
        txRecord.remove();
      }
      catch (Throwable ex)
      {
        exceptions = ExceptionUtil.addException(exceptions, ex);
      }
    }

    if (exceptions == null)
    {
      // If a JDBC commit fails after the record was deleted, the outcome follows the record. When
      // txExists finds no record, the deletion stood and the XA resources are still committed.
      exceptions = jdbcCommit(null);
      if (exceptions == null)
        committed = true;
      else
        committed = !txExists(txRecord);
    }
    else
    {
      // Any failure before the decision leads to JDBC rollback, and the earlier exceptions are
      // kept in the list.
      _status = javax.transaction.Status.STATUS_ROLLING_BACK;
      exceptions = jdbcRollback(exceptions);
    }

    int n = LazyArrayList.size(_xaResources);
    boolean allResourcesNotifiedOfRollback = true;
    for (int i = 0; i < n; i++)
    {
      XAResource resource = (XAResource) LazyArrayList.get(_xaResources, i);
      try
      {
        // Commits with onePhase false when committed, otherwise rolls back. Only rollback failures
        // clear allResourcesNotifiedOfRollback.
        if (committed)
        {
          if (SQL_TRACE)
            SqlTrace.getInstance().traceSql("<commit>",
              "XAResource.commit: resource = " + resource +
              ", xid = " + _xid.dumpBytes());
          resource.commit(_xid, false);
        }
        else
        {
          if (SQL_TRACE)
            SqlTrace.getInstance().traceSql("<rollback>",
              "XAResource.rollback: resource = " + resource +
              ", xid = " + _xid.dumpBytes());
          resource.rollback(_xid);
        }
      }
      catch (Throwable ex)
      {
        if (!committed)
          allResourcesNotifiedOfRollback = false;
        exceptions = ExceptionUtil.addException(exceptions, ex);
      }
    }

    if (committed)
      _status = javax.transaction.Status.STATUS_COMMITTED;
    else
    {
      _status = javax.transaction.Status.STATUS_ROLLEDBACK;

      // The TxRecord is deleted only when every XA resource accepted the rollback.
      if (allResourcesNotifiedOfRollback)
      {
        try
        {
          txRemove(_xid);
        }
        catch (Throwable ex)
        {
          exceptions = ExceptionUtil.addException(exceptions, ex);
        }
      }
    }

    // Failures on the committed path are only logged. A transaction that rolled back throws the
    // javax SystemException.
    try
    {
      check(exceptions);
    }
    catch (javax.transaction.SystemException se)
    {
      if (!committed)
        throw se;
      ExceptionLog.getInstance()
        .log(se, "com.sybase.djc.transaction.Transaction.xaTwoPhaseCommit");
    }
  }

  protected void xaRollback() throws javax.transaction.SystemException
  {
    _status = javax.transaction.Status.STATUS_ROLLING_BACK;

    // JDBC handles are rolled back first. Each XA resource that is not delisted is then ended with
    // TMFAIL and rolled back. The TxRecord is removed only if no XA resource failed, and the
    // status reads ROLLEDBACK before check reports failures.
    List exceptions = jdbcRollback(null);

    boolean allResourcesNotifiedOfRollback = true;
    int n = LazyArrayList.size(_xaResources);
    for (int i = 0; i < n; i++)
    {
      XAResource resource = (XAResource) LazyArrayList.get(_xaResources, i);
      try
      {
        if (!isDelisted(resource))
        {
          if (SQL_TRACE)
            SqlTrace.getInstance().traceSql("<end>",
              "XAResource.end: resource = " + resource +
              ", xid = " + _xid.dumpBytes());
          resource.end(_xid, XAResource.TMFAIL);
        }
        if (SQL_TRACE)
          SqlTrace.getInstance().traceSql("<rollback>",
            "XAResource.rollback: resource = " + resource +
            ", xid = " + _xid.dumpBytes());
        resource.rollback(_xid);
      }
      catch (Throwable ex)
      {
        allResourcesNotifiedOfRollback = false;
        exceptions = ExceptionUtil.addException(exceptions, ex);
      }
    }

    if (allResourcesNotifiedOfRollback)
    {
      try
      {
        txRemove(_xid);
      }
      catch (Throwable ex)
      {
        exceptions = ExceptionUtil.addException(exceptions, ex);
      }
    }
    
    _status = javax.transaction.Status.STATUS_ROLLEDBACK;

    check(exceptions);
  }

  protected boolean txExists(TxRecord txRecord)
  {
    try
    {
      // Returns true when lookup by the record's xid succeeds. Only
      // PersistentObjectNotFoundException is turned into false; any other exception propagates.
      TxRecord.findByPrimaryKey(txRecord.xid);
      return true;
    }
    catch (PersistentObjectNotFoundException notFound)
    {
      return false;
    }
  }

  protected void txRemove(DjcXid xid)
  {
    // Does nothing unless this transaction created a TxRecord. For example, an xid adopted through
    // setXid whose record already existed is left in place.
    if (!_createdTxRecords)
      return;
    TxRecord txRecord = TxRecord.getInstance(xid);
    PersistentObject po = (PersistentObject) txRecord;
    po.$setOldValues(po);
    po.$setVerify(true);
    po.$setVersion(new Integer(1));
    txRecord.remove();
  }

  protected void check(List exceptions)
    throws javax.transaction.SystemException
  {
    try
    {
      // Any exception raised by ExceptionUtil.checkExceptions for the gathered list is rethrown as
      // a javax SystemException built from its cause.
      ExceptionUtil.checkExceptions(exceptions);
    }
    catch (Exception ex)
    {
      throw new javax.transaction.SystemException(ExceptionUtil.causedBy(ex));
    }
  }

  protected void badStatus()
  {
    // Always throws, so callers go on only when the status check passed.
    throw new IllegalStateException("status = " + getStatusName());
  }

  /**
   *  Set a timeout for this Transaction
   */

  public void setTimeout(int seconds)
  {
    // 0 turns the timeout off. Otherwise the deadline is the start time plus seconds times 1000.
    // For example, a start of 10000 with 30 seconds gives 40000, and isTimedout becomes true once
    // the clock passes 40000.
    if (seconds == 0)
      _timeout = 0;
    else
      _timeout = _startTime + seconds * 1000;
  }

  /**
   *  Whether this transaction is timed out
   */

  protected boolean isTimedout()
  {
    if (_timeout == 0)
      return false;
    return SystemClock.now() > _timeout;
  }

  /**
   *  Get the session key for this transaction, creating it on first use.
   */

  public SessionKey getSessionKey()
  {
    // Created on first request and kept for the life of this transaction.
    if (_sessionKey == null)
      _sessionKey = new SessionKey();
    return _sessionKey;
  }

  protected void setXid(DjcXid xid)
  {
    // Adopts an outside xid and makes sure its TxRecord exists. Passing null skips record
    // creation, so the next getXid or enlistment takes a fresh xid from the batch.
    _xid = xid;
    if (_xid != null)
      createTxRecordIfNotExists(xid);
  }

  public DjcXid getXid()
  {
    // Lazily takes an xid from the shared batch, as enlistResource does.
    if (_xid == null)
      _xid = newXid();
    return _xid;
  }

  public void suspend()
  {
    // Ends every enlisted resource that is not delisted with TMSUSPEND. Suspension does not add a
    // resource to the delisted list, so completion will still end it.
    for (int i = 0, n = LazyArrayList.size(_xaResources); i<n; i++)
    {
      try
      {
        XAResource xares = (XAResource) LazyArrayList.get(_xaResources, i);
        // Suspend and resume end and rejoin every enlisted resource not delisted, on the same xid;
        // the first failure stops the loop.
        if (!isDelisted(xares))
        {
          if (SQL_TRACE)
            SqlTrace.getInstance().traceSql("<suspend>",
              "XAResource.end(suspend): resource = " + xares +
              ", xid = " + _xid.dumpBytes());
          xares.end(_xid, XAResource.TMSUSPEND);
        }
      }
      catch (XAException xae)
      {
        throw new SystemException(xae);
      }
    }
  }

  public void resume()
  {
    // Rejoins each enlisted resource that is not delisted with TMJOIN, the same flag
    // enlistResource uses for a repeat enlistment.
    for (int i = 0, n = LazyArrayList.size(_xaResources); i<n; i++)
    {
      try
      {
        XAResource xares = (XAResource) LazyArrayList.get(_xaResources, i);
        if (!isDelisted(xares))
        {
          if (SQL_TRACE)
            SqlTrace.getInstance().traceSql("<resume>",
              "XAResource.start(resume): resource = " + xares +
              ", xid = " + _xid.dumpBytes());
          xares.start(_xid, XAResource.TMJOIN);
        }
      }
      catch (XAException xae)
      {
        throw new SystemException(xae);
      }
    }
  }

  public Object getConnectorList()
  {
    // Returns the raw list holder rather than a copy.
    return _resourceHandles;
  }

  public void removeResourceHandle(ResourceHandle resource)
  {
    // Removes only the handle. Its XAResource stays in _xaResources and still takes part in commit
    // and rollback.
    _resourceHandles = LazyArrayList.remove(_resourceHandles, resource);
  }

  public void setConnector(Object connector)
  {
    try
    {
      // Ignored when the status is NO_TRANSACTION. Otherwise the connector's XAResource is added
      // without a start call, then the connector itself. When the helper's result is not a
      // LazyArrayList, it is wrapped in a new one. Any exception, such as a failed cast or
      // getXAResource failure, is logged and not thrown.
      if (_status != javax.transaction.Status.STATUS_NO_TRANSACTION)
      {
        _xaResources = LazyArrayList.add(_xaResources,
          ((ResourceHandle)connector).getXAResource());
        _resourceHandles = LazyArrayList.add(_resourceHandles, connector);
        if (!(_resourceHandles instanceof LazyArrayList))
          _resourceHandles = LazyArrayList.add(new LazyArrayList(), _resourceHandles);
      }
    }
    catch (Exception ex)
    {
      ExceptionLog.getInstance()
        .log(ex, "com.sybase.djc.transaction.Transaction.setConnector");
    }
  }

  public String getName()
  {
    // Returns an empty string for non-transactions. Otherwise it reads _xid directly rather than
    // through getXid, so an xid must already be assigned.
    if (isNonTransaction())
      return "";

    return "TxID:" + _xid.toString();
  }

  public void setResource(Object res)
  {
    _cosResList = LazyArrayList.add(_cosResList, res);
  }

  static
  {
    // Maps all ten javax.transaction.Status constants to their names for getStatusName and
    // badStatus.
    _statusName = new HashMap();
    _statusName.put(new Integer(javax.transaction.Status.STATUS_ACTIVE),
                    "STATUS_ACTIVE");
    _statusName.put(new Integer(javax.transaction.Status.STATUS_MARKED_ROLLBACK),
                    "STATUS_MARKED_ROLLBACK");
    _statusName.put(new Integer(javax.transaction.Status.STATUS_PREPARED),
                    "STATUS_PREPARED");
    _statusName.put(new Integer(javax.transaction.Status.STATUS_COMMITTED),
                    "STATUS_COMMITTED");
    _statusName.put(new Integer(javax.transaction.Status.STATUS_ROLLEDBACK),
                    "STATUS_ROLLEDBACK");
    _statusName.put(new Integer(javax.transaction.Status.STATUS_UNKNOWN),
                    "STATUS_UNKNOWN");
    _statusName.put(new Integer(javax.transaction.Status.STATUS_NO_TRANSACTION),
                    "STATUS_NO_TRANSACTION");
    _statusName.put(new Integer(javax.transaction.Status.STATUS_PREPARING),
                    "STATUS_PREPARING");
    _statusName.put(new Integer(javax.transaction.Status.STATUS_COMMITTING),
                    "STATUS_COMMITTING");
    _statusName.put(new Integer(javax.transaction.Status.STATUS_ROLLING_BACK),
                    "STATUS_ROLLING_BACK");
  }
}
