package com.sybase.djc.sql.jit;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.sql.DatabaseType;
import com.sybase.djc.sql.SqlInfo;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.StringUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.sql.DataSource;

/**
* Represents an Oracle database
**/
public abstract class OracleDatabase
{
  public static final Component component = new Component(OracleDatabase.class);

  /**
  * get an instance of OracleDatabase from Oracle database data source,
  * creating and caching it on first use.
  *
  * @param dsName the data source name
  * @param jdbcDS the jdbc datasource
  * @return <code>OracleDatabase</code>
  **/
  static public OracleDatabase getInstance( String dsName, DataSource jdbcDS )
  {
    OracleDatabase db;
    // Lookup, creation and init all happen under the map lock, so each name gets exactly one
    // instance; a null name is also a valid HashMap key.
    synchronized( _dbMap )
    {
      db = (OracleDatabase)_dbMap.get( dsName );
      if( db == null )
      {
        db = (OracleDatabase)component.getInstance();
        // The instance is stored only once init has run, so an init that throws leaves nothing
        // cached and the next caller tries again.
        db.init( dsName, jdbcDS );
        _dbMap.put( dsName, db );
      }
    }
    return db;
  }

  static class BatchStatementBlocks
  {
    OracleStatementBlock sb;
    OracleStatementBlock sbWithCommit;
  }

  static private HashMap _dbMap = new HashMap();
  private String _dsName;
  private PropertyMap _dsProps;
  private DatabaseType _databaseType;
  private DataSource _jdbcDS;
  private ConcurrentHashMap _blocks;

  protected void init
  (
    String dsName,
    DataSource jdbcDS
  )
  {
    _dsName = dsName;
    _jdbcDS = jdbcDS;
    _blocks = new ConcurrentHashMap();
    _dsProps = Repository.getInstance().getOptionalProperties( com.sybase.djc.sql.DataSource.class, dsName );
    String dbType = _dsProps.getProperty( com.sybase.djc.sql.DataSource.databaseTypeProperty.getPropertyName());
    _databaseType = DatabaseType.getInstance( dbType );

    // This key is built and filled but never stored or returned.
    BatchKey cbKey = new BatchKey();
    cbKey.append( 0 );
  }

  protected OracleStatementBlock call
  (
    BatchKey batchKey,
    OracleConnection conn,
    int mode,
    boolean commit,
    String select,
    List sqlTypes
  )
  {
    // Double-checked lookup: the unlocked read is fast, and the second read under the lock stops
    // two threads from both building blocks for one key.
    BatchStatementBlocks bsb = (BatchStatementBlocks)_blocks.get( batchKey );
    if( bsb == null )
    {
      synchronized( _blocks )
      {
        bsb = (BatchStatementBlocks)_blocks.get( batchKey );
        if( bsb == null )
        {
          bsb = create( batchKey, conn, mode, commit, select, sqlTypes );
          _blocks.put( batchKey, bsb );
        }
      }
    }
    // When mode is CACHE_SELECT no commit block is built, so asking for commit then returns null.
    return commit ? bsb.sbWithCommit : bsb.sb;
  }

  /**
  * Builds PL/SQL blocks for the given statement (or the connection's
  * pending statements), adding row count checks for OCC deletes and updates.
  **/
  protected BatchStatementBlocks create
  (
    BatchKey batchKey,
    OracleConnection conn,
    int mode,
    boolean commit,
    String sql,
    List sqlTypes
  )
  {
    // When sql is null, the statements, their types and their per-statement modes are taken from
    // the connection, and each statement's mode replaces the mode parameter.
    BatchStatementBlocks bsb = new BatchStatementBlocks();

    List statements;
    List modes = null;
    if (sql == null)
    {
      sqlTypes = conn.sqlTypes();
      statements = conn.getStatementList();
      modes = conn.getStatementModes();
    }
    else
    {
      statements = new LinkedList();
      statements.add(sql);
    }

    StringBuffer codeBuffer = new StringBuffer();

    int index = 1;
    int vcIndex = 0;
    for( Iterator i=statements.iterator(); i.hasNext(); )
    {
      if (modes != null)
        mode = ((Integer)modes.get(index -1)).intValue();

      sql = (String)i.next();

      String fail = null;
      // A "select 1" in mode DEFER_VERIFY gets a local variable to read into, since a PL/SQL
      // select needs an into target; for example the second one becomes "select 1 into vc2 from ...".
      if( sql.startsWith( "select 1 " ) && mode == SqlInfo.DEFER_VERIFY )
      {
        String vcVar = "vc" + (++vcIndex);
        sql = "select 1 into " + vcVar + " from " + StringUtil.afterFirst( "from ", sql );
      }
      else
              if( sql.startsWith( "delete " ) || sql.startsWith( "update " ) )
              {
                // The table is the second word, so "update emp set ..." yields emp, and this is
                // prefixed with the data source name.
                String table = StringUtil.beforeFirst( " ", StringUtil.afterFirst( " ", sql ) );
                table = _dsName + "." + table;
                switch( mode )
                {
                  case SqlInfo.DEFER_DELETE:
                    fail = "OCC: Delete Failed: " + table;
                    break;
                  case SqlInfo.DEFER_UPDATE:
                    fail = "OCC: Update Failed: " + table;
                }
                if( fail != null )
                {
                  // An OCC delete or update must touch exactly one row; any other count raises
                  // error -20000 and leaves the block.
                  sql = sql + "; " + "if sql%rowcount <> 1 then raise_application_error(-20000, '" + fail + "'); return; " + "end if; ";
                }
              }

      appendSQL( codeBuffer, sql );
      index++;
    }

    StringBuffer declare = new StringBuffer();
    if( vcIndex > 0 )
    {
      declare.append( "declare " );
      for( int n = 1; n <= vcIndex; n++ )
        declare.append( "vc" + n + " integer; " );
    }

    String code = codeBuffer.toString().trim();
    // The mode tested here is the last statement's mode when it came from the connection's list.
    bsb.sb = OracleStatementBlock.getInstance( this, declare + "begin " + code + "; end;" );
    if( mode != SqlInfo.CACHE_SELECT )
      bsb.sbWithCommit = OracleStatementBlock.getInstance( this, declare + "begin " + code + "; commit; end;" );

    return bsb;
  }

  protected void appendSQL
  (
    StringBuffer sb,
    String sql
  )
  {
    // A "; " separator is added only when the buffer does not already end in a semicolon, and a
    // trailing semicolon is removed from each statement, so statements are never doubled or run
    // together.
    if( sb.length() != 0 && ! sb.toString().trim().endsWith( ";" ) )
      sb.append( "; " );
    sb.append( StringUtil.removeSuffix( sql.trim(), ";" ) );
  }

  protected Connection getConnection()
          throws SQLException
  {
    return _jdbcDS.getConnection();
  }

  protected String getDataSourceName()
  {
    return _dsName;
  }

  protected PropertyMap getDataSourceProperties()
  {
    return _dsProps;
  }

  protected DatabaseType getDatabaseType()
  {
    return _databaseType;
  }

}
