/*
 * Forwards the javax.sql.DataSource calls for connections, the log writer and the login timeout to
 * another data source found in JNDI. _getInstance takes an instance from the shared component and
 * calls init. init reads the JNDI name that DataSource.proxyForProperty gives for the passed
 * DataSource and stores the looked-up object in _ds. Each forwarding method uses _ds, so init must
 * have run first.
 */
package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;

public abstract class DataSourceProxy
extends DataSource
{
	public static final Component component = new Component(DataSourceProxy.class);
        /**
         * Target of every forwarding call, set only by init.
         */
        private javax.sql.DataSource _ds;

	public static DataSourceProxy _getInstance(DataSource ds)
	{
		DataSourceProxy dsProxy = (DataSourceProxy)component.getInstance();
		dsProxy.init(ds);
		return dsProxy;
	}

        @Override
        public Connection getConnection() throws SQLException {
          return _ds.getConnection();
        }

        @Override
        public Connection getConnection(String username, String password) throws SQLException {
          return _ds.getConnection(username, password);
        }

        @Override
        public PrintWriter getLogWriter() throws SQLException {
          return _ds.getLogWriter();
        }

        @Override
        public int getLoginTimeout() throws SQLException {
          return _ds.getLoginTimeout();
        }

        @Override
        public void setLogWriter(PrintWriter writer) throws SQLException {
          _ds.setLogWriter(writer);
        }

        @Override
        public void setLoginTimeout(int timeout) throws SQLException {
          _ds.setLoginTimeout(timeout);
        }



        // Looks up the proxied data source in JNDI under the configured name.
        protected void init(DataSource ds) {
          try {
            Context nc = new InitialContext();
            String lookupName = DataSource.proxyForProperty.getString(ds);
            _ds = (javax.sql.DataSource)nc.lookup(lookupName);
          }
          catch (Exception ex) {
            throw new SystemException(ex);
          }
        }
}
