package com.sybase.djc.sql.jit;

import com.sybase.djc.Component;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.sql.CacheVerify;
import com.sybase.djc.sql.ConnectionPing;
import com.sybase.djc.sql.PersistenceManager;
import com.sybase.djc.sql.SqlInfo;
import com.sybase.djc.sql.SqlTrace;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.transaction.TxRef;
import com.sybase.djc.util.DeferredResult;
import com.sybase.djc.util.FastArrayList;
import com.sybase.djc.util.StringBuilderUtil;
import com.sybase.djc.util.SystemClock;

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

/**
 * An abstract Oracle connection that defers and batches statements.
 */
abstract public class OracleConnection implements Connection, ConnectionPing, Component.InstanceName
{
	//----------------------------------------------------------------------------------------------
	/**
	 * Returns an instance of <code>OracleConnection</code>.
	 *
	 * @param conn An open connection.
	 * @param database The <code>OracleDatabase</code>.
	 * @param forXA If true, then this connection is to be used in a JTA global transaction.
	 * @return An instance of <code>OracleConnection</code>.
	 * @exception SQLException Thrown if an error occurs.
	 */
	public static OracleConnection getInstance(Connection conn, OracleDatabase database, boolean forXA)
		throws SQLException
	{
		// The instance comes from the component rather than a constructor, so every field is set
		// up in init(); nothing may be read before init() returns.
		OracleConnection object = (OracleConnection) component.getInstance();
		object.init(conn, database, forXA);
		return object;
	}
	//----------------------------------------------------------------------------------------------
	public static final Component component = new Component(OracleConnection.class);
	//----------------------------------------------------------------------------------------------
	/** Should SQL statements be traced? */
	private static boolean SQL_TRACE = SystemProperties.sqlTrace();

	/** Should TxRef function calls be made? */
	private static boolean TX_REF = TxRef.ENABLED;
	//----------------------------------------------------------------------------------------------
	/** The id of this connection. */
	private int _connID;

	/** Next connId to use. */
	private static int _nextConnID = 1;

	/** Lock used for getting next connID. */
	private static Object _lock = new Object();
	//----------------------------------------------------------------------------------------------
	/** A reference to the OracleDatabase. */
	private OracleDatabase _database;

	/** If true, then print warnings. */
	private boolean _printWarnings;

	/** If true, then trace connections. */
	private boolean _traceConnect;

	/** If true, then trace statement executions. */
	private boolean _traceExecute;

	/** Trace time in milliseconds. */
	private long _traceMS;

	/** The current autocommit of this connection. */
	private boolean _autoCommit;

	/**
	 * If true, then on commit <code>cacheVerify</code> may be used to verify the changes made
	 * through OracleDeferredStatements against the object cache instead of executing them.
	 */
	private boolean _allowCacheVerify;

	/**
	 * Set when a cached read statement has been prepared; a successful cache verification then
	 * still commits the connection.
	 */
	private boolean _mustReleaseLocks = false;

	/** A reference to the TransactionManager. */
	private TransactionManager _transactionManager;

	/** The current transaction, as last looked up. */
	private Transaction _currentTransaction;
	//----------------------------------------------------------------------------------------------
	/**
	 * A map used for converting a String of ';' separated parameter datatypes into a list
	 * of parameter datatypes. The key is the String, and the value is a list.
	 */
	private static HashMap _typesMap = new HashMap();
	//----------------------------------------------------------------------------------------------
	/** The underlying JDBC oracle.jdbc.driver.OracleConnection. */
	protected oracle.jdbc.driver.OracleConnection _conn;
	//----------------------------------------------------------------------------------------------
	/**
	 * If true, then this connection is to be used with a JTA global transaction.
	 */
	protected boolean _xaEnabled;
	//----------------------------------------------------------------------------------------------
	/**
	 * Key used to determine if a batch for a set of statements may already exist.
	 */
	protected BatchKey _batchKey;

	/**
	 * The current list of Batches that will be executed when the connection is committed or flushed.
	 */
	protected ArrayList _batchList;

	/** The list of deferred statements in the current batch. */
	protected FastArrayList _statements;

	/** The list of queued set actions for the current batch. */
	protected FastArrayList _setActions;
	//----------------------------------------------------------------------------------------------
	/** The list of outstanding DAO CacheVerify results. */
	protected FastArrayList _verifyList;
	//----------------------------------------------------------------------------------------------
	/** If true, then prepared statements are cached. */
	protected boolean _cachePreparedStatements;
	//----------------------------------------------------------------------------------------------
	/** The number of parameters in the current batch. */
	protected int _currentBatchParameters;

	/** The maximum number of parameters allowed in a batch, or -1 for no limit. */
	protected int _maximumBatchParameters;

	/** The number of statements in the next batch. */
	protected int _currentBatchStatements;

	/** The maximum number of statements allowed in a batch, or -1 for no limit. */
	protected int _maximumBatchStatements;
	//----------------------------------------------------------------------------------------------
	/** The cache of PreparedStatements. */
	protected PreparedStatementCache _statementCache;
	//----------------------------------------------------------------------------------------------
	/** The PreparedStatement of the batch currently being executed. */
	protected PreparedStatement _ps;

	/** The parameter index used while running the set actions of a batch. */
	protected int _index;
	//----------------------------------------------------------------------------------------------
	/** Tables written by deferred statements since the last flush. */
	protected HashMap _flushMap;
	//----------------------------------------------------------------------------------------------
	/**
	 * Returns the OracleDatabase of this connection.
	 */
	public OracleDatabase getDatabase()
	{
		return _database;
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Implementation of <code>Connection.isClosed()</code>.
	 */
	public boolean isClosed()
		throws SQLException
	{
		// A closed connection has _conn set to null by close(), so both that and a driver-side
		// close report closed.
		return _conn == null || _conn.isClosed();
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Implementation of <code>Connection.close()</code>.
	 */
	public void close() throws SQLException
	{
		if (_conn != null)
		{
			try {
				// A failed close is only printed; _conn is cleared regardless, so a second close()
				// is a no-op.
				_conn.close();
			}
			catch (SQLException ex) {
			    ex.printStackTrace();
			}
			_conn = null;
		}
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Implementation of <code>ConnectionPing.ping()</code>.
	 */
	public boolean ping()
	{
		try
		{
			if (isClosed())
				return false;
			// The query result decides the answer: any exception, or a query returning no row,
			// reports the connection as unusable.
			boolean ok = false;
			Statement st = _conn.createStatement();
			ResultSet rs = st.executeQuery("select 1 from dual");
			while (rs.next()) ok = true;
			rs.close();
			st.close();
			return ok;
		}
		catch (Exception ex) { return false; }
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Implementation of <code>Connection.setAutoCommit()</code>.
	 */
	public void setAutoCommit(boolean autoCommit)
		throws SQLException
	{
		// Repeated calls with the current value never reach the driver, so the XA check below
		// fires only on a real change to true.
		if (autoCommit != _autoCommit)
		{
			if (autoCommit && _xaEnabled)
				throw new SQLException(formatCannotSetAutoCommitTrueForXA());

			_conn.setAutoCommit(autoCommit);

			_autoCommit = autoCommit;
		}
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Implementation of <code>Connection.getAutoCommit()</code>.
	 */
	public boolean getAutoCommit()
		throws SQLException
	{
		return _autoCommit;
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Implementation of <code>Connection.commit()</code>.
	 */
	public void commit()
		throws SQLException
	{
		if (_xaEnabled)
			throw new SQLException(formatCannotCommitForXA());

		// With autocommit on there is nothing deferred to flush, so commit() is silently a no-op.
		if (_autoCommit) return;

		// call executeNow() to execute all outstanding statements and call commit()
		try
		{
			// Deferred and batched statements exist only in memory until here; executing them and
			// committing happen in this one call.
			executeNow(true);
		}
		catch (SQLException commitFailed)
		{
			// make a best-effort attempt to rollback
			try { rollback(); } catch (SQLException ignoreRollbackFailed) {}

			// re-throw exception
			throw commitFailed;
		}
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Implementation of <code>Connection.rollback()</code>.
	 */
	public void rollback()
		throws SQLException
	{
		if (_xaEnabled)
			throw new SQLException(formatCannotRollbackForXA());

		if (_autoCommit) return;

		try
		{
			// The reset runs even when the driver rollback throws, so deferred batches never
			// survive into the next transaction.
			_rollback();
		}
		finally
		{
			resetConnection();
		}
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Executes an update statement immediately.
	 * @param sql The SQL statement.
	 */
	public void executeStatement(String sql)
		throws SQLException
	{
		// A direct update bypasses deferral, so cache verification must not be used
		_allowCacheVerify = false;

		// get statement object
		Statement st = _conn.createStatement();
		st.executeUpdate(sql);
		st.close();
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Used to map the <code>prepareStatement()</code> method into one that defers the operations
	 * onto a list thereby waiting to execute all the operations into one shot.
	 * @param sql Actual sql statement to execute.
	 * @param mode Mode used in <code>prepareStatement()</code>.
	 * @param id ID of the statement.
	 * @exception SQLException Error during execution.
	 */
	public PreparedStatement prepareStatement(String sql, int mode, int id) throws SQLException
	{
	    PreparedStatement ps;
	    // check if cache statement
	    if (SqlInfo.isCacheMode(mode)) {

	        // all statements are considered change statements except mode CACHE_SELECT
	        SqlInfo sqlInfo = PersistenceManager.getSqlInfo(id);
	        // Mode CACHE_SELECT is the only read mode on this path; any other cached mode disables
	        // cache verification for the whole transaction.
	        boolean isChange = mode != SqlInfo.CACHE_SELECT;

	        // prepare cache statement
	        ps = OracleCachedStatement.getInstance(id, this, mode, sql, sqlInfo.sqlTypes);

	        // update allowCacheVerify
	        if (isChange) {
	            _allowCacheVerify = false;
	        }
	        else {
	            // A read through the database may have taken locks, so a later successful cache
	            // verification must still commit to release them.
	            _mustReleaseLocks = true;
	        }
	    }

	    // all following statements are DEFER statements
	    else if (SqlInfo.isDeferMode(mode)) {


	        SqlInfo sqlInfo = PersistenceManager.getSqlInfo(id);
	        // Mode DEFER_VERIFY is the only deferred mode that does not write tables into the flush
	        // map.
	        boolean isChange = mode != SqlInfo.DEFER_VERIFY;

	        // Deferring is pointless with autocommit on, so each defer mode is mapped to its cached
	        // counterpart, whose statement id is taken to be the next one; for example DEFER_DELETE
	        // with id 40 becomes CACHE_DELETE with id 41.
	        if (_autoCommit) {
	            // in autocommit mode, switch to the matching cached mode and statement id
	            if (mode == SqlInfo.DEFER_VERIFY) {
	                mode = SqlInfo.CACHE_SELECT;
	                id++;
	            }
	            else if (mode == SqlInfo.DEFER_DELETE) {
	                mode = SqlInfo.CACHE_DELETE;
	                id++;
	            }
	            else if (mode == SqlInfo.DEFER_INSERT) {
	                mode = SqlInfo.CACHE_INSERT;
	                id++;
	            }
	            else if (mode == SqlInfo.DEFER_UPDATE) {
	                mode = SqlInfo.CACHE_UPDATE;
	                id++;
	            }

	            // prepare cache statement
	            ps = OracleCachedStatement.getInstance(id, this, mode, sql, sqlInfo.sqlTypes);

	            // update allowCacheVerify
	            _allowCacheVerify = false;
	        }

	        else {
	            // use deferred statement
	            ps = OracleDeferredStatement.getInstance(id, this, mode, sql, sqlInfo.sqlTypes);

	            // update flushMap
	            if (isChange) {
	                // Recording written tables lets a later mode FLUSH_ALL statement decide whether
	                // pending writes must be flushed before it reads.
	                _flushMap.putAll(sqlInfo.writeMap);
	            }
	        }
	    }

	    // all following statements are JDBC mode statements
        else {

            // check if statement requires a flush
            if (mode == SqlInfo.FLUSH_ALL) {

                // Mode FLUSH_ALL only announces an upcoming JDBC statement so that conflicting
                // deferred writes reach the database first.
                SqlInfo sqlInfo = PersistenceManager.getSqlInfo(id);

                boolean mustFlush = false;
                String flushBeforeSQL = "???";
                String flushReasonSuffix = "";
                // Without SQL info or a read map nothing proves the read is independent, so the
                // flush is forced.
                if (sqlInfo == null) {
                    mustFlush = true;
                    flushReasonSuffix = " [SQL info unavailable]";
                }
                else {
                    flushBeforeSQL = sqlInfo.sql;

                    if (sqlInfo.readMap != null)
                    {
                        // flush if any table read by this statement has pending writes
                        for (Iterator i = sqlInfo.readMap.keySet().iterator(); i.hasNext(); )
                        {
                            Integer tableID = (Integer) i.next();
                            if (_flushMap.get(tableID) != null)
                            {
                                mustFlush = true;
                                break;
                            }
                        }
                    }
                    else {
                        flushReasonSuffix = " [read map unavailable]";
                        mustFlush = true;
                    }
                }
                if (mustFlush) {
                    // Flushing executes the pending batches without committing.
                    executeNow(false, true, flushBeforeSQL, flushReasonSuffix);
                }

                // mode FLUSH_ALL does not return a statement
                return null;
            }

            // a JDBC mode statement bypasses deferral, so cache verification must not be used
            _allowCacheVerify = false;

            // call JDBC prepareStatement()
            ps = _conn.prepareStatement(sql, mode, id);
        }

		return ps;
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Used to execute any available statements.
	 * @param commit Should commit be called after executing statements?
	 * @exception SQLException Thrown if a fatal error occurs.
	 */
	public void executeNow(boolean commit)
		throws SQLException
	{
		// The plain form is a non-flush call, so no flush log entry is written.
		executeNow(commit, false, null, null);
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Used to execute any available statements.
	 * @param commit Should commit be called after executing statements?
	 * @exception SQLException Thrown if a fatal error occurs.
	 */
	public void executeNow(boolean commit, boolean flush, String flushBeforeSQL, String flushReasonSuffix)
		throws SQLException
	{
		// save the statements of the current batch
		if (_currentBatchStatements > 0) saveBatch();

		// if commit, then try to perform cache verification
		if (commit && cacheVerify())
		{
			// On successful verification the deferred statements are dropped without being
			// executed against the database.
			if (_mustReleaseLocks)
			{
				try { _commit(); }
				finally { resetConnection(); }
			}
			else
				resetConnection() ;

			return;
		}

		// finish processing
		if (_batchList.size() > 0)
		{
			// dirty the allowCacheVerify flag
			_allowCacheVerify = false;

			// output flush log entry
			if (flush && TX_REF)
			{
				TreeMap flushTableNames = new TreeMap();
				for (Iterator i=_flushMap.values().iterator(); i.hasNext(); )
				{
					String table = (String) i.next();
					flushTableNames.put(table, Boolean.TRUE);
				}

				TxRef.getInstance().add("com.sybase.djc.sql.jit.OracleConnection.executeNow",
					StringBuilderUtil.append("flush ", flushTableNames.keySet().toString(),
					" before ", flushBeforeSQL));
			}

			// set loop flag
			String fail = null;

			// save Statement
			OracleStatementBlock sb = null;

			// process flush batches
			long t1 = 0;
			long t2;
			try
			{
				int num = 1;
				// The loop stops after the first batch that reports a warning; remaining batches
				// are not executed.
				for (Iterator i=_batchList.iterator(); fail == null && i.hasNext(); num++)
				{
					Batch batch = (Batch) i.next();

					_statements = batch.statements;

					// Only the last batch is built with commit, so a failure in an earlier batch
					// leaves nothing committed.
					boolean commitNow = commit && !i.hasNext();

					// create the OracleStatementBlock to execute
					sb = _database.call(batch.key, this, SqlInfo.EXECUTE_BATCH, commitNow, null, null);

					// trace statement
					if (SQL_TRACE)
					{
                        String dsName = getDatabase().getDataSourceName();
						SqlTrace.getInstance().traceSql(dsName, "jit: executeNow: " + sb.getCode());
					}

					// start timer
					t1 = SystemClock.now();

					try
					{
						// get prepared statement
						_ps = getPreparedStatement(sb);

						// execute bind actions
						_index = 0;
						int setActionSize = batch.setActions.size();
						for (int j=0; j<setActionSize; j++)
						{
							Action action = (Action) batch.setActions.get(j);
							action.run();
						}

						execute(_ps);

						for (SQLWarning sw = _ps.getWarnings(); sw != null; sw = sw.getNextWarning())
						{
							String warning = sw.toString();
							if (_printWarnings || SQL_TRACE)
								warnMessage("OracleConnection.executeNow: " + warning + ", sql = " + sb.getCode());
							// A warning counts as failure: the transaction is rolled back and
							// reported as TRANSACTION_ROLLEDBACK rather than as an SQLException.
							fail = warning; // rollback, but don't throw Exception
						}

						_ps.close();
						_ps = null;

						if (TX_REF)
						{
							int n = batch.statements.size();
							for (int j=0; j<n; j++)
							{
								OracleDeferredStatement ds = (OracleDeferredStatement) batch.statements.get(j);
								OracleStatementInfo info = ds._info;
								SqlInfo sqlInfo = info.sqlInfo;
								if (sqlInfo.txRefMethod != null)
								{
									String methodInBatch =
										StringBuilderUtil.append(sqlInfo.txRefMethod, " in batch");
									TxRef.getInstance().remove(sqlInfo.txRefMethod, sqlInfo.sql);
									TxRef.getInstance().add(methodInBatch, sqlInfo.sql);
								}
							}

							TxRef.getInstance().add("com.sybase.djc.sql.jit.OracleConnection.executeNow",
								StringBuilderUtil.append("execute batch ", sb.getName()));
						}
					}
					finally
					{
						t2 = SystemClock.now();
						// Call time is recorded even when execution throws, measured from the
						// start of this batch.
						sb.getCallTime().add(t2 - t1);
					}
				}
			}
			catch (SQLException ex)
			{
				// capture error
				fail = ex.toString();

				if (_ps != null)
				{
					try { _ps.close(); } catch (Exception ignore) {}
					_ps = null;
				}

				throw ex;
			}
			finally
			{
				// reset connection
				if (fail != null)
				{
					// report the failed flush to the current transaction
					int failedPos = fail.lastIndexOf("Failed: ");
					if (failedPos != -1)
					{
						Transaction current = getCurrentTransaction();
						if (current != null)
						{
							String flushID = fail.substring(failedPos + "Failed: ".length());
							current.flushOnFailure(flushID);
						}
					}

					// if committing, then call rollback()
					if (commit) try {
						_rollback();
					}
					catch (Exception ex) { ExceptionLog.getInstance().log(ex, "com.sybase.djc.sql.jit.OracleConnection.executeNow");
						// A failed rollback replaces the reported failure text with the rollback
						// error.
						fail = ex.toString(); }
				}
				// Batches are discarded whether execution succeeded or failed, so nothing is
				// re-executed on the next call. A flush-only run keeps the rest of the unit's state.
				if (commit || !flush)
					resetConnection();
				else
				{
					_batchList.clear();
					_flushMap.clear();
					_statements.clear();
				}
			}

			if (fail != null)
				throw new TRANSACTION_ROLLEDBACK(fail);
		}
		else
		{
			// if committing, then call commit()
			if (commit)
			{
				try {
					// With nothing batched, commit still reaches the driver.
					_commit();
				}
				finally { resetConnection(); }
			}
		}
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Implementation of <code>Connection.getWarnings()</code>.
	 */
	public SQLWarning getWarnings() throws SQLException
	{
		return _conn.getWarnings();
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Implementation of <code>InstanceName.getInstanceName()</code>.
	 * @see com.sybase.djc.Component.InstanceName.
	 */
	public String getInstanceName()
	{
		return String.valueOf(_connID);
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Implementation of <code>OracleConnection.toString()</code>.
	 */
	public String toString()
	{
		return "OracleConnection" + getConnInfo();
	}
	//----------------------------------------------------------------------------------------------
	static int noTlgCount = 0;
    //----------------------------------------------------------------------------------------------
    /**
	 * Initializes an <code>OracleConnection</code> instance.
	 *
	 * @param conn An open connection.
	 * @param database The parent OracleDatabase connection.
	 * @param xaEnabled If true, then this connection is to be used in a JTA global transaction.
	 * @exception SQLException Thrown if a fatal error occurs.
	 */
	protected void init(Connection conn, OracleDatabase database, boolean xaEnabled)
		throws SQLException
	{
		// get properties
		PropertyMap dsProps = database.getDataSourceProperties();

		// initialize instance
		_conn = (oracle.jdbc.driver.OracleConnection) conn;
		synchronized (_lock)
		{
			// The id counter is shared by all instances, so the increment is done under the static
			// lock.
			_connID = _nextConnID++;
		}
		_database = database;

		// initialize connection properties
		_xaEnabled = xaEnabled;

		// cache prepared statements
		_cachePreparedStatements = dsProps.getProperty("jit:cachePreparedStatements", "true").equals("true");

		// print Warnings
		_printWarnings = SQL_TRACE || dsProps.getProperty("jit:printWarnings", "true").equals("true");

		// trace connect
		_traceConnect = SQL_TRACE || dsProps.getProperty("jit:traceConnect", "false").equals("true");

		// trace execute
		_traceExecute = SQL_TRACE;

		_currentBatchParameters = 0;
		_maximumBatchParameters = Integer.parseInt(dsProps.getProperty("jit:maximumParametersInBatch", "99"));
		// A configured value below 1, such as 0, means no limit and is stored as -1.
		if (_maximumBatchParameters < 1) _maximumBatchParameters = -1;

		_currentBatchStatements = 0;
		_maximumBatchStatements = Integer.parseInt(dsProps.getProperty("jit:maximumStatementsInBatch", "4"));
		if (_maximumBatchStatements < 1) _maximumBatchStatements = -1;

		_statementCache = PreparedStatementCache.getInstance(dsProps);

		_batchKey = new BatchKey();
		_batchList = new ArrayList();

		// take autocommit from the underlying connection
		_autoCommit = _conn.getAutoCommit();

		// used to record the ops to a local list
		_statements = new FastArrayList(_maximumBatchStatements);
		_setActions = new FastArrayList();
		_verifyList = new FastArrayList();

		// trace connections
		if (_traceConnect)
		{
            String dsName = getDatabase().getDataSourceName();
			SqlTrace.getInstance().traceSql(dsName, "jit: connect: " + _connID);
		}

		// set autocommit value
		if (xaEnabled)
		{
			// In XA mode the driver's autocommit is not changed here; the setting is only recorded
			// as off.
			_autoCommit = false;
		}
		else
		{
			// turn autocommit off
			setAutoCommit(false);
		}

		_flushMap = new HashMap();

		_transactionManager = TransactionManager.getInstance();
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Returns the oracle.jdbc.driver.OracleConnection delegate used by this OracleConnection.
	 */
	protected Connection getDelegate()
	{
		// Work done directly on the delegate bypasses deferral, so cache verification must no
		// longer be trusted for this transaction.
		_allowCacheVerify = false;
		return _conn;
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Returns the list of all sql types.
	 */
	protected List sqlTypes()
	{
		ArrayList types = new ArrayList();
		int stmtSize = _statements.size();
		for (int i=0; i<stmtSize; i++)
		{
			OracleDeferredStatement ds = (OracleDeferredStatement) _statements.get(i);
			for (Iterator j = ds.sqlTypes().iterator(); j.hasNext(); )
			{
				String type = (String) j.next();
				types.add(type);
			}
		}
		return types;
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Returns the list of all statements.
	 */
	protected List getStatementList()
	{
		ArrayList list = new ArrayList();
		int stmtSize = _statements.size();
		for (int i=0; i<stmtSize; i++)
		{
			OracleDeferredStatement ds = (OracleDeferredStatement) _statements.get(i);
			list.add(ds.getSQL());
		}
		return list;
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Returns the list of all statement modes.
	 */
	protected List getStatementModes()
	{
		ArrayList list = new ArrayList();
		int n = _statements.size();
		for (int i=0; i<n; i++)
		{
			OracleDeferredStatement ds = (OracleDeferredStatement) _statements.get(i);
			list.add(new Integer(ds.getMode()));
		}
		return list;
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Returns the prepared statement for the given statement block.
	 * @param sb The statement block.
	 */
    protected PreparedStatement getPreparedStatement(OracleStatementBlock sb) throws SQLException
    {
    	return getPreparedStatement(sb.getPSID(), sb.getCode());
    }
    //----------------------------------------------------------------------------------------------
	/**
	 * Returns the prepared statement for the given id, preparing and caching it if needed.
	 * @param id The prepared statement id.
	 * @param sql The SQL code.
	 */
	protected PreparedStatement getPreparedStatement(int id, String sql) throws SQLException
	{
	  	PreparedStatement ps = null;

		// With caching off, every call prepares a new statement.
		if (_cachePreparedStatements)
		{
		  	ps = _statementCache.get(id);
		}

		if (ps == null)
		{
			ps = _conn.prepareStatement(sql);

			if (_cachePreparedStatements)
			{
				// The cache may return a different statement than the one given, and that returned
				// one is used.
				ps = _statementCache.put(id, ps);
			}
		}

		return ps;
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Execute the prepared statement and process the results.
	 * @param ps The prepared statement.
	 */
 protected void execute(PreparedStatement ps)
     throws SQLException
 {
     boolean    isResultSet;

     try {
         // Every result set and update count is consumed in turn until the driver reports no
         // update count left.
         isResultSet = ps.execute();
     }
     catch (SQLException sqe) {
         throw sqe;
     }

     while (true)
     {
         if (isResultSet)
         {
        	 ResultSet rs = ps.getResultSet();
     	    rs.close();
         }
         else
         {
            // An update count of -1 together with no result set means no more results.
            int updateCount = ps.getUpdateCount();
            if (updateCount == -1)
                break;
         }

         isResultSet = ps.getMoreResults();
     }
 }
    //----------------------------------------------------------------------------------------------
	/**
	 * Perform commit on the current connection.
	 */
	protected void _commit() throws SQLException
	{
		_conn.commit();
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Perform rollback on the current connection.
	 */
	protected void _rollback() throws SQLException
	{
		_conn.rollback();
	}
	//----------------------------------------------------------------------------------------------
    /**
        Take the current batch and save it. Start a new empty batch.
     */
    protected void saveBatch()
    {
		// The saved batch keeps the current key and lists; fresh objects are created instead of
		// clearing so the saved ones stay intact.
		_batchList.add(new Batch(_batchKey, _statements, _setActions));
        _batchKey = new BatchKey(); // the saved batch keeps the old key
		_statements = new FastArrayList(_maximumBatchStatements);
		// Room is reserved for about five set actions per statement; with -1 statements the size
		// hint is negative.
		_setActions = new FastArrayList(5*_maximumBatchStatements);

		_currentBatchParameters = 0;
        _currentBatchStatements = 0;
    }
    //----------------------------------------------------------------------------------------------
  	/**
	 * If all the requirements are met for using cacheVerify, then this method attempts using
	 * cacheVerify to verify that all objects modified in the transaction are in a current state.
	 * The method returns true if the verification succeeded and no database resources were used.
     */
	protected boolean cacheVerify()
	{
		// get current transaction
		Transaction tx = getCurrentTransaction();

		// Verification is only attempted when this connection is the transaction's only resource.
		if (tx == null || tx.getResourceCount() != 1) return false;

		if (!_allowCacheVerify) return false;

		// pass 1 checks that every statement has a CacheVerify, pass 2 starts the verifications
		_verifyList.clear();
		// Pass 1 fails fast before any verification is started, so no work is begun unless every
		// deferred statement has a CacheVerify.
		int pass = 1;
		try
		{
			while (pass <= 2)
			{
				int batchCount = _batchList.size();
				for (int i=0; i<batchCount; i++)
				{
					Batch batch = (Batch) _batchList.get(i);
					FastArrayList list = batch.statements;
					int listSize = list.size();
					for (int j=0; j<listSize; j++)
					{
						OracleDeferredStatement ds = (OracleDeferredStatement) list.get(j);
						CacheVerify cv = ds.getCacheVerify();
						if (pass == 1)
						{
							if (cv == null) return false;
						}
						else
							_verifyList.add(cv.verify());
					}
				}

				pass++;
			}
		}
		catch (RuntimeException ex)
		{
			// Verifications already started are cancelled before the exception propagates.
			int resultCount = _verifyList.size();
			for (int i=0; i<resultCount; i++)
			{
				DeferredResult dr = (DeferredResult) _verifyList.get(i);
				dr.cancelResult();
			}
			throw ex;
		}

		// validate objects
		try
		{
			int resultCount = _verifyList.size();
			for (int i=0; i<resultCount; i++)
			{
				DeferredResult dr = (DeferredResult) _verifyList.get(i);
				Boolean ok = (Boolean) dr.getResult();

				// A consumed result is cleared so the finally block cancels only the results not
				// yet read.
				_verifyList.set(i, null);

				// The first failed check returns false, and the finally block cancels the rest.
				if (!ok) return false;
			}
		}
		finally
		{
			int resultCount = _verifyList.size();
			for (int i=0; i<resultCount; i++)
			{
				DeferredResult dr = (DeferredResult) _verifyList.get(i);
				if (dr != null) dr.cancelResult();
			}
		}

		// suppress TxRef entries of the verified statements
		if (TX_REF)
		{
			int batchCount = _batchList.size();
			for (int i=0; i<batchCount; i++)
			{
				Batch batch = (Batch) _batchList.get(i);
				FastArrayList list = batch.statements;
				int listSize = list.size();
				for (int j=0; j<listSize; j++)
				{
					OracleDeferredStatement ds = (OracleDeferredStatement) list.get(j);
					SqlInfo sqlInfo = ds._info.sqlInfo;
					TxRef.getInstance().add(sqlInfo.txRefMethod, "verify with object cache");
					TxRef.getInstance().remove(sqlInfo.txRefMethod, sqlInfo.sql);
				}
			}
		}

		// return true
		return true;
	}
    //----------------------------------------------------------------------------------------------
    /**
	 * Returns the current transaction, looking it up from the TransactionManager on each call.
	 * @return The current transaction.
	 */
	protected Transaction getCurrentTransaction()
	{
		_currentTransaction = _transactionManager.getCurrentTransaction();
		return _currentTransaction;
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Converts a ';' separated list of parameter types into a shared list.
	 * @param types A String with ';' separated java parameter types.
	 * @return A list of java parameter data types.
	 */
	protected static ArrayList getParameterTypes(String types)
	{
		ArrayList list;

		// lookup data type lists in map
		synchronized (_typesMap)
		{
			// The lookup holds the lock briefly; parsing happens outside it, so two threads may
			// both parse the same string.
			list = (ArrayList) _typesMap.get(types);
		}

		// for first access, create parameter data types list
		if (list == null)
		{
			// create list
			list = new ArrayList();

			// parse java types
			for (StringTokenizer st = new StringTokenizer(types, ";"); st.hasMoreTokens(); )
			{
				String type = st.nextToken();
				list.add(type);
			}

			// insert in map
			synchronized (_typesMap)
			{
				// When another thread inserted first, its list is returned so every caller shares
				// one list per string.
				ArrayList alreadyInMap = (ArrayList) _typesMap.get(types);

				// if string already in map, then use map version, else add to map
				if (alreadyInMap == null) _typesMap.put(types, list);
				else list = alreadyInMap;
			}
		}
		return list;
	}
	//----------------------------------------------------------------------------------------------
	/** Reset Connection before reuse. */
	protected void resetConnection()
	{
		// allow cacheVerify
		_allowCacheVerify = true;

		// reset state
		_currentBatchParameters = 0;
        _currentBatchStatements = 0;

		// clear recorded Objects
		_batchKey.clear();
 		_statements.clear();
		_setActions.clear();
		_batchList.clear();

		_flushMap.clear();
	}
	//----------------------------------------------------------------------------------------------
	/** Logs a debugging entry to the stdout. */
	protected void debugLog(String method, String message)
	{
		System.out.println(
			"DEBUG: OracleConnection" + getConnInfo() + "." + method +
			(message == null ? "" : ": " + message)
		);
	}
	//----------------------------------------------------------------------------------------------
	/** Logs an execution entry to the stdout. */
	protected void traceLog(String method, String message)
	{
		System.out.println(
			"TRACE: OracleConnection" + getConnInfo() + "." + method +
			(message == null ? "" : ": " + message)
		);
	}
	//----------------------------------------------------------------------------------------------
	/** Returns information about this connection for use in a message. */
	protected String getConnInfo()
	{
		return "[" + _connID + "]";
	}
	//----------------------------------------------------------------------------------------------
	/**
	 * Logs a warning message.
	 */
	abstract protected void warnMessage(String message);
	/**
	 * Formats the error message for calling commit() on an XA-enabled connection.
	 * <pre>
	 * &lt;format&gt;Cannot call commit() for XA-enabled connection&lt;/format&gt;
	 * </pre>
	 */
	abstract protected String formatCannotCommitForXA();
	/**
	 * Formats the error message for calling rollback() on an XA-enabled connection.
	 * <pre>
	 * &lt;format&gt;Cannot call rollback() for XA-enabled connection&lt;/format&gt;
	 * </pre>
	 */
	abstract protected String formatCannotRollbackForXA();
	/**
	 * Formats the error message for calling setAutoCommit(true) on an XA-enabled connection.
	 * <pre>
	 * &lt;format&gt;Cannot call setAutoCommit(true) for XA-enabled connection&lt;/format&gt;
	 * </pre>
	 */
	abstract protected String formatCannotSetAutoCommitTrueForXA();
    //----------------------------------------------------------------------------------------------
}
