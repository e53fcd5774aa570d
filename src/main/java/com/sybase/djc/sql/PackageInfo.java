/*
 * Lists the classes that make up this package's component set in one static array.
 */
package com.sybase.djc.sql;

/**
 * Information about this package (component set).
 */
public abstract class PackageInfo
{
   /**
    * The names are unqualified and nothing is imported, so each one, DataSource included, is a
    * class in com.sybase.djc.sql; a new component needs an entry here.
    */
   public static final Class[] components = new Class[]
   {
      CacheManager.class,
      ConnectionPool.class,
      ConnectionWrapper.class,
      DataSource.class,
      DataSourceProxy.class,
      DatabaseType.class,
      EmptyUpdateStatement.class,
      EjbQuery.class,
      EjbQueryParser.class,
      LookupTable.class,
      ObjectCache.class,
      PersistenceManager.class,
      PersistenceManagerLog.class,
      SqlQuery.class,
      SqlQueryParser.class,
      SqlTrace.class,
      StatementInfo.class,
      SybaseMessageHandler.class,
      TableVersion.class,
      ConnectionWithLeakTracker.class,
      CallableStatementLeakTracker.class,
      PreparedStatementLeakTracker.class
   };
}
