/*
 * Keeps one SybaseDatabase per data source name, holding that source's properties, database type,
 * owner prefix and a pool of connections probed before reuse. Its main work turns a batch of SQL
 * statements, taken from a SybaseConnection or given as one select, into stored-procedure text
 * with numbered parameters plus the JDBC call string that invokes it. Optimistic-concurrency
 * checks are built into that text: raiserror 99999 fires when a deferred verify finds no row or a
 * deferred update or delete does not touch exactly one row. Generated procedures are cached per
 * BatchKey, in a plain form and, when batch commit is on, a form ending with commit begin tran.
 * Instances come from component and are initialised by getInstance.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.sql.DatabaseType;
import com.sybase.djc.sql.SqlInfo;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.FutureObject;
import com.sybase.djc.util.InstancePool;
import com.sybase.djc.util.StringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.sql.DataSource;

public abstract class SybaseDatabase {

    /*
     * *************************************************************
     * getInstance(String dsName, DataSource jdbcDS)
     * *************************************************************
     */

    public static SybaseDatabase getInstance(String dsName, DataSource jdbcDS) {
        // Creation and init happen under the map lock, so a second caller for the same name waits
        // and never gets an uninitialised instance; jdbcDS matters only on that first call.
        synchronized (_dbMap) {
            SybaseDatabase db = (SybaseDatabase) _dbMap.get(dsName);
            if (db == null) {
                db = (SybaseDatabase)component.getInstance();
                _dbMap.put(dsName, db);
                db.init(dsName, jdbcDS);
            }
            return db;
        }
    }

    /*
     * *************************************************************
     * INNER CLASS: BatchProcedures
     * *************************************************************
     */

    static class BatchProcedures {
        /**
         * Procedure whose body is the batch as given.
         */
        SybaseStoredProcedure sp;
        /**
         * Same body followed by commit begin tran.
         */
        SybaseStoredProcedure spWithCommit;
    }

    /*
     * *************************************************************
     * init(String dsName, DataSource jdbcDS)
     * *************************************************************
     */

    protected void init(String dsName, DataSource jdbcDS) {
        _dsName = dsName;
        _jdbcDS = jdbcDS;
        // Pool behind getUnmanagedConnection and releaseUnmanagedConnection, named after the data
        // source.
        _unmanagedConnectionPool = new InstancePool("jdbc:jit[" + dsName
          + ":system]");
        _procedures = new ConcurrentHashMap();
        _dsProps = Repository.getInstance().getOptionalProperties(
          com.sybase.djc.sql.DataSource.class, dsName);

        String dbType = _dsProps
          .getProperty(com.sybase.djc.sql.DataSource.databaseTypeProperty
            .getPropertyName());
        // A database type name containing ASA or Anywhere, matched case-sensitively, marks the
        // source as SQL Anywhere.
        _sqlAnywhere = dbType.indexOf("ASA") != -1
          || dbType.indexOf("Anywhere") != -1;
        // Batch commit stays on unless jit:batchCommit is set to anything other than exactly true.
        _batchCommit = _dsProps.getProperty("jit:batchCommit", "true").equals(
          "true");
        _databaseType = DatabaseType.getInstance(dbType);
        _ownerPrefix = _dsProps.getProperty(
          com.sybase.djc.sql.DataSource.ownerPrefixProperty
            .getPropertyName(), "");
    }

    /*
     * *************************************************************
     * call(BatchKey batchKey, SybaseConnection conn, int mode, boolean commit)
     * *************************************************************
     */

    protected SybaseStoredProcedure call(BatchKey batchKey,
      SybaseConnection conn, int mode, boolean commit,
      String select, List sqlTypes) {

        // Procedures are keyed only by batchKey, so the statements, types and mode of the first
        // call for a key fix what later calls get back. The second lookup inside the lock stops
        // two threads from both creating one.
        BatchProcedures bp = (BatchProcedures) _procedures.get(batchKey);
        if (bp == null) {
            synchronized (_procedures) {
                bp = (BatchProcedures) _procedures.get(batchKey);
                if (bp == null) {
                    bp = create(batchKey, conn, mode, commit, select, sqlTypes);
                    _procedures.put(batchKey, bp);
                }
            }
        }

        // spWithCommit is null when mode was CACHE_SELECT or batch commit is off.
        return commit ? bp.spWithCommit : bp.sp;
    }

    /*
     * *************************************************************
     * create(BatchKey batchKey, SybaseConnection conn, int mode, boolean
     * commit)
     * *************************************************************
     */

    protected BatchProcedures create(BatchKey batchKey, SybaseConnection conn,
      int mode, boolean commit, String sql, List sqlTypes) {
        BatchProcedures bp = new BatchProcedures();

        List modes = null;
        List statements;
        // With no explicit SQL, the statements, their parameter types and per-statement modes come
        // from the connection's batch; otherwise the single statement uses the sqlTypes and mode
        // passed in.
        if (sql == null) {
            sqlTypes = conn.sqlTypes();
            statements = conn.getStatementList();
            modes = conn.getStatementModes();
        }
        else {
            statements = new LinkedList();
            statements.add(sql);
        }

        StringBuffer codeBuffer = new StringBuffer("create proc ${jit_sp_name} ");

        // Each type becomes a positional parameter; image, text and unitext are replaced by types
        // from the database type's properties, with the defaults shown. Example: int and text give
        // (@p1 int,@p2 varchar(255)) when no override is set.
        if (sqlTypes.size() != 0) {
            codeBuffer.append("(");
            int paramNumber = 1;
            for (Iterator typeIterator = sqlTypes.iterator(); typeIterator
              .hasNext();) {
                String type = (String) typeIterator.next();
                if (paramNumber > 1)
                    codeBuffer.append(',');
                codeBuffer.append("@p" + paramNumber);
                codeBuffer.append(' ');
                String lowerType = type.toLowerCase();
                if (lowerType.equals("image"))
                    type = _databaseType.getProperty("jit:imageParameterType",
                      "varbinary(255)");
                else if (lowerType.equals("text"))
                    type = _databaseType.getProperty("jit:textParameterType",
                      "varchar(255)");
                else if (lowerType.equals("unitext"))
                    type = _databaseType.getProperty("jit:unitextParameterType",
                      "univarchar(255)");
                codeBuffer.append(type);
                ++paramNumber;
            }
            codeBuffer.append(") ");
        }

        codeBuffer.append("as ");

        // set nocount on is added only for EXECUTE_BATCH, suppressing row-count messages for the
        // batch.
        if (mode == SqlInfo.EXECUTE_BATCH)
            codeBuffer.append("set nocount on ");

        int statementIndex = 1;
        for (Iterator statementIterator = statements.iterator(); statementIterator
          .hasNext();) {

            // A per-statement mode overrides the mode argument, so after the loop mode holds the
            // last statement's mode, which the commit check below uses.
            if (modes != null)
                mode = ((Integer) modes.get(statementIndex - 1)).intValue();

            sql = (String) statementIterator.next();
            String fail = null;

            // Example: select 1 from emp where id = ? gives table emp, message OCC: Verify Failed:
            // <dsName>.emp and the check if not exists (select * from emp where id = ?);
            // substring(9) drops the leading select 1 and its space.
            if (sql.startsWith("select 1 ")
              && mode == SqlInfo.DEFER_VERIFY) {
                // select 1 from table where keys...
                String table = StringUtil.beforeFirst(" ", StringUtil
                  .afterFirst(" from ", sql));
                table = _dsName + "." + table;
                fail = "OCC: Verify Failed: " + table;
                sql = "select * " + sql.substring(9);
                codeBuffer.append("if not exists (" + sql
                  + ") begin raiserror 99999 '" + fail + "' return end ");
            }
            else if (sql.startsWith("delete ") || sql.startsWith("update ")) {
                // delete table where keys...
                // update table set ...
                String table = StringUtil.beforeFirst(" ", StringUtil
                  .afterFirst(" ", sql));
                // The table is the second word, e.g. update emp set x = ? gives emp, qualified
                // with the data source name for the message.
                table = _dsName + "." + table;
                // Only DEFER_DELETE and DEFER_UPDATE set a failure message; any other mode leaves
                // fail null.
                switch (mode) {
                case SqlInfo.DEFER_DELETE:
                    fail = "OCC: Delete Failed: " + table;
                    break;
                case SqlInfo.DEFER_UPDATE:
                    fail = "OCC: Update Failed: " + table;
                    break;

                }
                // Only OCC deletes and updates must touch exactly one row; other
                // updates and deletes run unchecked.
                if (fail != null)
                    codeBuffer.append(sql + " if @@rowcount <> 1"
                      + " begin raiserror 99999 '" + fail + "' return end ");
                else {
                    codeBuffer.append(sql);
                    codeBuffer.append(' ');
                }
            }
            else {
                codeBuffer.append(sql);
                codeBuffer.append(' ');
            }
            ++statementIndex;
        }

        // Trimming removes the space every branch leaves after the last statement.
        String code = codeBuffer.toString().trim();

        // replace JDBC parameter markers with procedure parameter names
        int paramNumber = 1;
        // Each ? in the body, in order, becomes @p1, @p2 and so on, so the n-th marker binds to
        // the n-th declared parameter.
        while (true) {
            int pos = code.indexOf('?');
            if (pos == -1)
                break;
            code = code.substring(0, pos) + "@p" + paramNumber
              + code.substring(pos + 1);
            ++paramNumber;
        }

        // The call string has one ? per type: two types give {call
        // <ownerPrefix>${jit_sp_name}(?,?)}, none gives empty parentheses.
        StringBuffer callBuffer = new StringBuffer(_ownerPrefix
          + "${jit_sp_name}");
        callBuffer.append('(');

        int argNumber = 1;
        for (Iterator typeIterator = sqlTypes.iterator(); typeIterator.hasNext();) {
            typeIterator.next();
            if (argNumber > 1)
                callBuffer.append(',');
            callBuffer.append('?');
            ++argNumber;
        }

        callBuffer.append(')');
        String callSql = "{call " + callBuffer.toString() + "}";

        // Both variants share one call string since they take the same parameters.
        bp.sp = SybaseStoredProcedure.getInstance(this, code, callSql);

        // The committing variant is built only when batch commit is on and the final mode is not
        // CACHE_SELECT.
        if (mode != SqlInfo.CACHE_SELECT && _batchCommit)
            bp.spWithCommit = SybaseStoredProcedure.getInstance(this, code
              + " commit begin tran", callSql);

        return bp;
    }

    /**
     * Returns the parameterless procedure whose body is commit begin tran, produced by the future
     * below.
     */
    protected SybaseStoredProcedure getCommitBegin() {
        return (SybaseStoredProcedure) _spCommitBeginFuture.getValue();
    }

    /*
     * *************************************************************
     * getConnection
     * *************************************************************
     */

    protected Connection getConnection() throws SQLException {
        return _jdbcDS.getConnection();
    }

    /*
     * *************************************************************
     * getDataSourceName
     * *************************************************************
     */

    protected String getDataSourceName() {
        return _dsName;
    }

    /*
     * *************************************************************
     * getDataSourceProperties
     * *************************************************************
     */

    protected PropertyMap getDataSourceProperties() {
        return _dsProps;
    }

    /*
     * *************************************************************
     * getDatabaseType
     * *************************************************************
     */

    protected DatabaseType getDatabaseType() {
        return _databaseType;
    }

    /*
     * *************************************************************
     * isSqlAnywhere
     * *************************************************************
     */

    protected boolean isSqlAnywhere() {
        return _sqlAnywhere;
    }

    /*
     * *************************************************************
     * getUnmanagedConnection
     * *************************************************************
     */

    protected Connection getUnmanagedConnection() throws SQLException {
        // Pooled connections are probed with select 1 before reuse; one that throws is reported
        // through infoDroppingDeadConnection and dropped without closing, and the next pooled one
        // is tried.
        Connection conn = null;
        for (;;) {
            conn = (Connection) _unmanagedConnectionPool.get();
            if (conn == null)
                break;
            try {
                PreparedStatement ps = conn.prepareStatement("select 1");
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                }
                rs.close();
                ps.close();
                break;
            }
            catch (SQLException assumeDeadConnection) {
                infoDroppingDeadConnection(_dsName);
                conn = null;
            }
        }

        // When the pool yields null, a fresh connection comes from the JDBC data source with
        // auto-commit switched on.
        if (conn == null) {
            conn = getConnection();
            conn.setAutoCommit(true);
        }

        return conn;
    }

    /*
     * *************************************************************
     * releaseUnmanagedConnection(Connection zConnection)
     * *************************************************************
     */

    protected void releaseUnmanagedConnection(Connection zConnection) {
        // Connections go back as they are, to be probed on the next get.
        _unmanagedConnectionPool.put(zConnection);
    }

    /*
     * abstracts
     */

    protected abstract void infoDroppingDeadConnection(String dsName);

    /*
     * fields
     */

    private static HashMap _dbMap = new HashMap();

    private String _dsName;
    private PropertyMap _dsProps;
    private DatabaseType _databaseType;
    private boolean _sqlAnywhere;
    private boolean _batchCommit;
    private DataSource _jdbcDS;
    private InstancePool _unmanagedConnectionPool;
    /**
     * Cache from BatchKey to BatchProcedures, filled by call.
     */
    private ConcurrentHashMap _procedures;
    /**
     * Put in front of the procedure name in call strings; empty unless the owner prefix property
     * is set.
     */
    private String _ownerPrefix = "";

    private FutureObject _spCommitBeginFuture = new FutureObject() {
        @Override
        public Object evaluate() {
            BatchKey cbKey = new BatchKey();
            cbKey.append(0);

            // The procedure takes no parameters, so its call string has no argument list.
            return SybaseStoredProcedure.getInstance(SybaseDatabase.this,
              "create proc ${jit_sp_name} as commit begin tran", "{call "
                + _ownerPrefix + "${jit_sp_name}}");

        }
    };

    /*
     * context class
     */

    public static final Component component = new Component(SybaseDatabase.class);

}
