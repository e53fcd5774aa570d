/*
 * Runs one block of SQL against a named DataSource. The SQL comes from the SQL attribute, from
 * nested text appended after it, or from a src file that replaces both. The ifDatabaseType list
 * can restrict the run to matching database types, and a non-match skips it silently. SQL and
 * data-store failures either fail the build or, with proceedOnFail, are only printed.
 */
package com.sybase.djc.ant;

import com.sybase.djc.DataStoreException;
import com.sybase.djc.sql.DataSource;
import com.sybase.djc.sql.DatabaseType;
import com.sybase.djc.util.FileUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class IsqlTask extends Task {

    private String _sql;
    private String _sqlFile;
    private String _datasource;
    private String _ifdatabasetype;
    /**
     * False unless set, so the explicit commit in execute is what makes the changes last by
     * default.
     */
    private boolean _autocommit;
    private AntLog _antLog;
    private boolean _proceedOnFail = false;


    public IsqlTask() {
        _antLog = AntLog.getInstance();
    }

    public void setSQL(String sql) {
        _sql = sql;

    }

    public void setProceedOnFail(boolean proceed) {
        _proceedOnFail = proceed;
    }

    public void setSrc(String sqlfile) {
        _sqlFile = sqlfile;
    }

    public void setDataSource(String datasource) {
        _datasource = datasource;
    }

    public void setIfDatabaseType(String ifdatabasetype) {
        _ifdatabasetype = ifdatabasetype;
    }

    public void setAutoCommit(boolean autocommit) {
        _autocommit = autocommit;

    }

    public void execute() throws BuildException {
        //construct the SQL if _sqlFile is not null
        if (_sqlFile != null) {
            // File contents replace any SQL already given by attribute or nested text.
            _sql = loadSQLFromFile(_sqlFile);
            //need to remove "go\n" from ASE DDL
            _sql = _sql.replaceAll("\ngo\n", "\n");
        }

        try {
            DataSource ds = DataSource.getInstance(_datasource);
            if (checkDatabaseType(ds)) {
                Connection conn = ds.getConnection();
                // commit is called even when autocommit is on, and the statement and connection
                // are closed whether or not the earlier steps succeeded.
                try {
                    conn.setAutoCommit(_autocommit);
                    Statement stmt = conn.createStatement();
                    try {
                        // The whole SQL text goes to the driver in a single executeUpdate call.
                        stmt.executeUpdate(_sql);
                        conn.commit();
                    } finally {
                        stmt.close();
                    }
                } finally {
                    conn.close();
                }
            }
        } catch (SQLException e) {
            // Only SQLException and DataStoreException are covered here; any other exception still
            // propagates and fails the build.
            if (_proceedOnFail) {
                System.out.println(e);
            } else {
                throw new BuildException(e);
            }

        } catch (DataStoreException e) {
            if (_proceedOnFail) {
                System.out.println(e);

            } else {
                throw new BuildException(e);
            }
        }
    }

    private String loadSQLFromFile(String filename) {
        return FileUtil.readLines(filename);
    }


    /**
     * Trims each comma-separated entry and compares it case-insensitively with the type's instance
     * name; e.g. " Sybase ASE, Oracle" matches either name exactly, and with no list set every
     * type matches.
     */
    private boolean checkDatabaseType(DataSource ds) {
        boolean rc = false;
        DatabaseType dt = ds.getDatabaseType();
        String dbtype = dt.getInstanceName();
        if (_ifdatabasetype != null) {
            StringTokenizer st = new StringTokenizer(_ifdatabasetype, ",");
            while (st.hasMoreElements()) {
                String possibleType = st.nextToken();
                possibleType = possibleType.trim();
                if (possibleType.equalsIgnoreCase(dbtype)) {
                    rc = true;
                    break;
                }
            }
        } else {
            rc = true;
        }
        return rc;
    }

    /**
     * Ant passes nested text here; it is appended with no separator, after any SQL attribute
     * value.
     */
    public void addText(String sqlCommand) {
        if (_sql == null) {
            _sql = sqlCommand;
        } else {
            _sql += sqlCommand;
        }
    }
}
