package com.sybase.djc.sql.jit;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.pool.OracleDataSource;

/**
*  This class provides a JDBC Datasource connection.<br><br>
* 
*  Connections obtained from it are wrapped in an OracleConnection
*  bound to the OracleDatabase for the data source name.<br><br>
*/

public class OracleDataSource3 extends OracleDataSource
{
  private String _dsName;
  
  /**
	* Constructor <br>
	*<br>
	* @exception java.sql.SQLException thrown by the OracleDataSource constructor
	*/
  public OracleDataSource3()
  	throws java.sql.SQLException
  {
  	super();
  }
	
  /**
	* getConnection() <br>
	* Provides a Connection to the user based upon the user
	* and password configured on this data source<br><br>
	*
	* @exception java.sql.SQLException thrown if we cannot get the 
	* connection
	*/
  public Connection getConnection()  	
  	throws java.sql.SQLException
  {
  	// The database is looked up or created before connecting; the first call for a name binds it
  	// to this data source, and later calls reuse that binding even from another data source
  	// object.
  	OracleDatabase db = OracleDatabase.getInstance(_dsName, this);
  	String userName = getUser();
  	String password = getPassword();
  	Connection conn = super.getConnection(userName,password);
  	// The wrapper is created with false for its third argument on both connection paths.
  	return OracleConnection.getInstance(conn, db, false);
  }

  /**
	* getConnection(user, password) <br>
	* Provides a Connection to the user based upon the provided user
	* and password<br><br>
	*
	* @param user  the user name
	* @param password  the password
	* @exception java.sql.SQLException thrown if we cannot get the 
	* connection
	*/
  public Connection getConnection
  (
    String user, 
    String password
  )
    throws java.sql.SQLException
  {
  	OracleDatabase db = OracleDatabase.getInstance(_dsName, this);
  	Connection conn = super.getConnection(user,password);
  	return OracleConnection.getInstance(conn, db, false);
  }
	  	
  /**
	* getDataSourceName() <br>
	* Provides the Data Source Name<br><br>
	*
	* @return String the data source name
	*/
  public String getDataSourceName()
  {
  	return _dsName;
  }
  
	/**
	* setDataSourceName(dsName) <br>
	* Sets the Data Source Name<br><br>
	*
	* @param dsName  the data source name
	*/
  public void setDataSourceName
  (
    String dsName
  )
  {
  	// Set this before the first getConnection call, since the name is the cache key for the shared
  	// OracleDatabase.
  	_dsName = dsName;
  }	
}
