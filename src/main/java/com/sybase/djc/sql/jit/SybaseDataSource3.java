/*
 * Supplies JDBC connections for a named data source, reading its settings from the SybaseDatabase
 * shared by every data source with that name. The no-argument getConnection works out a database
 * URL from the data source properties. That URL is either given outright, taken from the database
 * type, or built from an ODBC name. replaceProps then expands placeholders and path separators in
 * it, and a driver loaded by class name opens the connection. When no URL or no driver class
 * results, it falls back to the inherited SybDataSource connection instead. Every connection
 * returned is wrapped by SybaseConnection.getInstance together with that SybaseDatabase.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemUtil;
import com.sybase.jdbc3.jdbc.SybDataSource;

import java.io.File;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.Properties;

public class SybaseDataSource3 extends SybDataSource {

    /*
     * *************************************************************
     * getConnection()
     * *************************************************************
     */

    @Override
    public Connection getConnection() throws SQLException {

        // The SybaseDatabase is looked up by the name set through setDataSourceName, and this
        // object becomes its JDBC source only if the record is created by this call.
        SybaseDatabase db = SybaseDatabase.getInstance(_dsName, this);
        PropertyMap dsProps = db.getDataSourceProperties();
        String odbcDS = dsProps.getProperty("odbcDataSource", "");
        String databaseURL = dsProps.getProperty("databaseURL", "");

        // The marker [default] takes the URL from the configured database type instead of the
        // property.
        if (databaseURL.equals("[default]"))
            databaseURL = db.getDatabaseType().getDatabaseURL();

        // An explicit URL wins over the ODBC name; with no URL, odbcDataSource sales gives
        // jdbc:odbc:dsn=sales.
        if (odbcDS.length() != 0 && databaseURL.length() == 0)
            databaseURL = "jdbc:odbc:dsn=" + odbcDS;

        Connection conn;
        if (databaseURL.length() != 0) {

            databaseURL = replaceProps(databaseURL, dsProps);

            String driverClassName = dsProps.getProperty("driverClass", "");
            // An empty or [default] driverClass falls back to the database type's driver class; if
            // that is null or empty too, the resolved URL is not used and the inherited connection
            // is returned.
            if (driverClassName.length() == 0
                  || driverClassName.equals("[default]"))
                driverClassName = db.getDatabaseType().getDriverClassName();
            if (driverClassName == null || driverClassName.length() <= 0)
                conn = super.getConnection();
            else {
                // The driver instance is cached class-wide and reloaded when a data source names a
                // different driverClass.
                Driver driver = getJdbcOdbcDriver(driverClassName);
                // The driver gets empty Properties, so no user or password properties are passed
                // to it.
                conn = driver.connect(databaseURL, new Properties());
            }
        }
        else {
            conn = super.getConnection();
        }

        // Every branch ends here, so raw connections from either path are wrapped the same way.
        return SybaseConnection.getInstance(conn, db, false);
    }

    /*
     * *************************************************************
     * getConnection(String user, String password)
     * *************************************************************
     */

    @Override
    public Connection getConnection(String user, String password)
      throws SQLException {
        SybaseDatabase db = SybaseDatabase.getInstance(_dsName, this);
        // This form ignores databaseURL and driverClass and always uses the inherited connection
        // with the given credentials.
        Connection conn = super.getConnection(user, password);
        return SybaseConnection.getInstance(conn, db, false);
    }

    /*
     * *************************************************************
     * getDataSourceName
     * *************************************************************
     */

    public String getDataSourceName() {
        return _dsName;
    }

    /*
     * *************************************************************
     * setDataSourceName
     * *************************************************************
     */

    public void setDataSourceName(String dsName) {
        _dsName = dsName;
    }

    /*
     * *************************************************************
     * replaceProps
     * *************************************************************
     */

    protected String replaceProps(String text, PropertyMap props) {

        // automatically replace these system-level properties
        text = replaceProp(text, ".bat", props);
        // The placeholders handled are ${.bat}, ${.sh} and ${djc.home}, plus a bare ~; other
        // ${name} entries are left untouched here. Example: ${djc.home}/lib with home /opt/djc
        // gives /opt/djc/lib before separators are normalised.
        text = replaceProp(text, ".sh", props);
        text = replaceProp(text, "~", props);
        text = replaceProp(text, "djc.home", props);

        // normalize path separators to the platform's separator;
        // on Unix, double quotes are also removed

        if (SystemUtil.isWindows())
            text = StringUtil.replace(text, "/", File.separator);
        else {
            // Example on Unix-like systems: a quoted path "a\b" ends as a/b.
            text = StringUtil.replace(text, "\\", File.separator);
            text = StringUtil.replace(text, "\"", "");
        }

        return text;
    }

    /*
     * *************************************************************
     * replaceProp
     * *************************************************************
     */

    protected String replaceProp(String text, String name, PropertyMap props) {
        // A null name returns the text unchanged; names other than the four fixed ones take their
        // value from props.
        if (name != null) {
            if (name.equals(".bat") || name.equals(".sh"))
                text = replacePropIfNotNull(text, name,
                  SystemUtil.getShellScriptSuffix());
            else if (name.equals("~"))
                text = StringUtil.replace(text, "~", SystemProperties.getHome());
            else if (name.equals("djc.home"))
                text = replacePropIfNotNull(text, name, SystemProperties
                  .getHome());
            else
                text = replacePropIfNotNull(text, name, (String) props.get(name));
        }
        return text;
    }

    /*
     * *************************************************************
     * replacePropIfNotNull
     * *************************************************************
     */

    protected String replacePropIfNotNull(String text, String name, String value) {
        // A null value leaves the ${name} placeholder in the text.
        if (value != null)
            text = StringUtil.replace(text, "${" + name + "}", value);
        return text;
    }

    /*
     * *************************************************************
     * getJdbcOdbcDriver
     * *************************************************************
     */

    private Driver getJdbcOdbcDriver(String driverClassName) {
        // The lock is the class because the cached driver is a static field shared by every
        // instance.
        synchronized (SybaseDataSource3.class) {
            if (_jdbcOdbcDriver == null
                  || !_jdbcOdbcDriver.getClass().getName().equals(driverClassName)) {
                try {
                    // If loading or instantiation throws, the previously cached driver stays in
                    // place and the error is wrapped in SystemException.
                    _jdbcOdbcDriver = (Driver) Class.forName(driverClassName)
                    .newInstance();
                }
                catch (Exception ex) {
                    throw new SystemException(ex);
                }
            }
            return _jdbcOdbcDriver;
        }
    }

    private static Driver _jdbcOdbcDriver;
    /**
     * Key passed to SybaseDatabase.getInstance.
     */
    private String _dsName;
}
