/*
 * Provides a PreparedStatement that runs a prepared call of a stored procedure when the procedure
 * reports isCreated, and otherwise a plain prepared statement on the raw SQL. getInstance takes an
 * instance from the Component and calls init, which chooses the path, sets _st and may rebuild the
 * transaction-reference entry. The three execute methods forward to _st, optionally trace, and add
 * elapsed time to the procedure's call-time statistic. Abstract PreparedStatement methods are
 * delegated to _st through the companion attribute class, and close must come last because it
 * clears _st.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.Component;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.sql.SqlInfo;
import com.sybase.djc.sql.SqlTrace;
import com.sybase.djc.transaction.TxRef;
import com.sybase.djc.util.StringBuilderUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemClock;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/***************************************************************************
 *
 * Prepared statement that calls the corresponding stored procedure once
 * it has been created, and otherwise prepares the actual SQL directly.
 *
 **************************************************************************/
abstract public class SybaseCachedStatement
    implements PreparedStatement
{
    /**
     * The class is abstract, so instances come only from this Component through getInstance.
     */
    public static final Component component 
        = new Component(SybaseCachedStatement.class); 

    public static SybaseCachedStatement getInstance(
        final int id, 
        final SybaseConnection conn, 
        final int mode,
        final String sql, 
        final String sqlTypes)
        throws SQLException
    {
        SybaseCachedStatement st 
            = (SybaseCachedStatement)SybaseCachedStatement.component.getInstance();
        // init must run before any other call, since the execute methods read _st, _conn and
        // _info; if init throws SQLException, no instance is returned.
        st.init(id, conn, mode, sql, sqlTypes);
        return st;
    }


    //------------------------
    // PreparedStatement API
    //------------------------

    public void close() throws SQLException 
    {
        // Every other PreparedStatement call goes through _st, so nulling it here makes close the
        // last valid call.
        _st.close();
        _st = null;
    }


    public boolean execute() throws SQLException 
    {
        try
        {
            // init fills _sqlForTrace on both paths whenever this flag is set, so the trace text
            // is present here.
            if (SybaseCachedStatement.SQL_TRACE)
            {
                String ds = _conn.getDatabase().getDataSourceName();
                SqlTrace.getInstance().traceSql(ds, "jit: execute: " + _sqlForTrace);
            }

            return _st.execute();
        }
        finally
        {
            // This runs even when execution throws. The time is measured from _t1, set at the end
            // of init, so it includes parameter binding; for example, init at 1000 and a finish at
            // 1030 adds 30.
            long t2 = SystemClock.now();
            // Only the stored-procedure path sets _t1, so a plain-SQL statement from a fresh
            // instance records no call time.
            if (_t1 > 0)
                _info.sp.getCallTime().add(t2 - _t1);
        }
    }


    /**
     * Uses the same tracing and timing as execute, but forwards to executeQuery.
     */
    public ResultSet executeQuery() throws SQLException 
    {
        try
        {
            if (SybaseCachedStatement.SQL_TRACE)
            {
                String ds = _conn.getDatabase().getDataSourceName();
                SqlTrace.getInstance().traceSql(ds, "jit: executeQuery: " + _sqlForTrace);
            }

            return _st.executeQuery();
        }
        finally
        {
            long t2 = SystemClock.now();
            if (_t1 > 0)
                _info.sp.getCallTime().add(t2 - _t1);
        }
    }

    
    /**
     * Uses the same tracing and timing as execute, but forwards to executeUpdate.
     */
    public int executeUpdate() throws SQLException 
    {
        try
        {
            if (SybaseCachedStatement.SQL_TRACE)
            {
                String ds = _conn.getDatabase().getDataSourceName();
                SqlTrace.getInstance().traceSql(ds, "jit: executeUpdate: " + _sqlForTrace);
            }

            return _st.executeUpdate();
        }
        finally
        {
            long t2 = SystemClock.now();
            if (_t1 > 0)
                _info.sp.getCallTime().add(t2 - _t1);
        }
    }

    
    /**
     * Returns the SybaseConnection passed to init instead of asking _st.
     */
    public Connection getConnection() throws SQLException 
    { 
        return _conn; 
    }


    /**
     * When tracing is off, _sqlForTrace is null and the result ends in ": null".
     */
    public String toString()
    {
        return (super.toString() + ": " + _sqlForTrace);
    }


    //---------
    // Members
    //---------
    protected void init(
        final int id, 
        final SybaseConnection conn, 
        final int mode,
        final String sql, 
        final String sqlTypes)
        throws SQLException
    {
        _conn = conn;
        // The info's sp decides the path below, and its sql is the text prepared on the fallback
        // path.
        _info = SybaseStatementInfo.getInstance(conn, id, mode, sql, sqlTypes);
        SybaseStoredProcedure sp = _info.sp;

        if (sp.isCreated())
        {
            // The stored procedure exists and is ready to be invoked.

            _st = conn.getPreparedStatement(sp);

            if (SybaseCachedStatement.SQL_TRACE)
            {
                // Massage the SQL to make it more readable.

                String procSql = sp.getCode();
                // For example, "create proc p as select 1" becomes "proc p is select 1" after
                // these two steps, and it is then shown after the call SQL.
                procSql = StringUtil.removePrefix(procSql, "create ");
                procSql = StringUtil.replaceFirst(procSql, " as ", " is ");
                _sqlForTrace = sp.getCallSql() + " | " + procSql;
            }

            if (SybaseCachedStatement.TX_REF)
            {
                // Remove the old txref.

                SqlInfo sqlInfo = _info.sqlInfo;
                // Only SQL with a transaction-reference method is re-registered, and the entry for
                // the plain SQL is swapped for one naming the procedure; for example, method m and
                // procedure p become "m using p".
                if (sqlInfo.txRefMethod != null)
                {
                    TxRef.getInstance().remove(sqlInfo.txRefMethod, sqlInfo.sql);

                    // Create the new stored procedure txref.  The method
                    // invokes the procedure, referred to by sp.getName().

                    String methodInProc = StringBuilderUtil.append(
                        sqlInfo.txRefMethod, " using ", sp.getName());
                    TxRef.getInstance().add(methodInProc, sqlInfo.sql);
                }
            }

            // The call-time measurement starts after the tracing and txref work, so that work is
            // not counted.
            _t1 = SystemClock.now();
        }
        else
        {
            // Stored procedure not ready, fall back to normal JDBC.
            // Optionally log this state.

            if (SybaseCachedStatement.SQL_TRACE)
            {
                conn.infoStoredProcedureNotReady(sp.getCode());
            }

            // This prepares the info's SQL on the connection directly, while the procedure path
            // asks the connection for a statement by procedure.
            _st = _conn.prepareStatement(_info.sql);

            if (SybaseCachedStatement.SQL_TRACE)
            {
                _sqlForTrace = _info.sql;
            }
        }
    }

    /**
     * Both flags are read once when the class loads, so later property changes do not switch
     * tracing or txref handling.
     */
    private static final boolean SQL_TRACE = SystemProperties.sqlTrace();
    private static final boolean TX_REF = TxRef.ENABLED;

    protected SybaseConnection _conn;
    protected SybaseStatementInfo _info;
    protected PreparedStatement _st;

    // _sqlForTrace is only set when SQL_TRACE is true.
    // _t1 is the time the stored procedure statement was obtained.

    protected String _sqlForTrace;
    protected long _t1;
}
