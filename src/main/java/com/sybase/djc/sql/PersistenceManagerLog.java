package com.sybase.djc.sql;

import com.sybase.djc.Component;

/**
 * Abstract log facade whose format and log methods are left abstract; each format or message
 * template sits in a doc comment here and again in PersistenceManagerLog$SA, so a template changed
 * in one place must be changed in the other to keep them in step.
 */
public abstract class PersistenceManagerLog implements Component.InstanceName {

  /**
   * One Component per class; getInstance hands out instances through it, so the concrete subclass
   * is whatever the component supplies, not this abstract type.
   */
  public static final Component component = new Component(PersistenceManagerLog.class);

  /**
   * Returns a component instance named by the caller; the cast assumes the component is bound to a
   * PersistenceManagerLog subclass and fails with ClassCastException otherwise.
   */
  public static final PersistenceManagerLog getInstance(String name) {
    // A fresh or shared instance depends on the component; init runs on every call, so if
    // instances are shared the last name passed wins for all holders.
    PersistenceManagerLog log = (PersistenceManagerLog )component.getInstance();
    // Naming happens after creation because the component builds instances without arguments.
    log.init(name);
    return log;
  }

  /**
   * Subclasses that override init must still set the name, or getInstanceName returns null.
   */
  protected void init(String name) {
    _name = name;
  }

  /**
   * Satisfies Component.InstanceName; null until init has run.
   */
  public String getInstanceName() {
    return _name;
  }

  /**
   * Stays null for an instance obtained from the component directly without going through
   * getInstance.
   */
  private String _name = null;

  /**
   * format='Optimistic Concurrency Control: Delete Failed: OCC-DF: ${table}'
   */
  public abstract String formatOccDeleteFailed(String table);

  /**
   * format='Optimistic Concurrency Control: Update Failed: OCC-UF: ${table}'
   */
  public abstract String formatOccUpdateFailed(String table);

  /**
   * format='Optimistic Concurrency Control: Verify Failed: OCC-VF: ${table}'
   */
  public abstract String formatOccVerifyFailed(String table);

  /* debug */

  /**
   * level=debug format='mapped ${statementName}: ${statement}'
   */
  public abstract void debugMappedStatement(String statementName, String statement);

  /**
   * level=debug format='mask = ${mask} for query ${queryMethod}: ${statement}'
   */
  public abstract void debugQueryMask(long mask, String queryMethod, String statement);

  /**
   * level=debug format='using query cache for ${queryMethod}'
   */
  public abstract void debugUsingQueryCache(String queryMethod);

  /* error */

  /**
   * level=error format='bad EJB query (${query}) for ${queryMethod} - ${exception}'
   */
  public abstract String errorBadEjbQuery(String queryMethod, String query, Exception exception);

  /**
   * level=error format='Bad Serialized Java Object Format - possibly due to truncation of binary column \'${column}\' by DBMS'
   */
  public abstract String errorBadSerializedObject(String column);

  /**
   * level=error format='bad key generator: ${keyGenerator}'
   */
  public abstract String errorBadKeyGenerator(String keyGenerator);

  /**
   * level=error format='bad statement attributes for ${statementName}: ${statement}'
   */
  public abstract String errorBadStatementAttributes(String statementName, String statement);

  /**
   * level=error format='failed to convert value ${value}: source class ${sourceClass}, target class ${targetClass}'
   */
  public abstract String errorFailedConversion(String targetClass, String sourceClass, Object value);

  /**
   * level=error format='failed to map ${queryMethod}: ${statement} - ${exception}'
   */
  public abstract String errorFailedToMapQuery(String queryMethod, String statement, Exception exception);

  /**
   * level=error format='failed to map statement: ${statement} - ${exception}'
   */
  public abstract String errorFailedToMapStatement(String statement, Exception exception);

  /**
   * level=error format='field ${field} not found for ${statementName}: ${statement}'
   */
  public abstract String errorFieldNotFound(String field, String statementName, String statement);

  /**
   * level=error format='key field ${field} not bound for ${statementName}: ${statement}'
   */
  public abstract String errorKeyFieldNotBound(String field, String statementName, String statement);

  /**
   * level=error format='key field ${field} not found in class'
   */
  public abstract String errorKeyFieldNotFound(String field);

  /**
   * level=error format='Invalid result count (${count}) for verification query'
   */
  public abstract String errorInvalidResultCount(int count);

  /**
   * level=error format='Bad Serialized Java Object Format - possibly due to truncation of binary column ${columnName} by DBMS'
   */
  public abstract String errorJavaObjectTruncated(String columnName);

  /**
   * level=error format='Missing result count for verification query'
   */
  public abstract String errorMissingResultCount();

  /**
   * level=error format='object (${poClass}) cannot be stored because it was not loaded first'
   */
  public abstract String errorObjectWasNotLoaded(Class poClass);

  /**
   * level=error format='parameter ${parameter} not found for ${statementName}: ${statement}'
   */
  public abstract String errorParameterNotFound(String parameter, String statementName, String statement);

  /**
   * level=error format='method ${queryMethod} not found'
   */
  public abstract String errorQueryMethodNotFound(String queryMethod);

  /**
   * level=error format='result set has too many rows (${rowCount}): ${statement}'
   */
  public abstract String errorResultSetHasTooManyRows(String statement, int rowCount);

  /**
   * level=error format='result set is empty: ${statement}'
   */
  public abstract String errorResultSetIsEmpty(String statement);

  /**
   * level=error format='${statementName} was not mapped'
   */
  public abstract String errorStatementNotMapped(String statementName);

  /**
   * level=error format='Too many result count rows for verification query (only one row was expected)'
   */
  public abstract String errorTooManyResultCountRows();

  /**
   * level=error format='Unable to determine SQL type for persistent field \'${fieldName}\''
   */
  public abstract String errorUnknownSqlTypeForField(String fieldName);

  /**
   * level=error format='One or more key fields are unmapped for table ${table}'
   */
  public abstract String errorUnmappedKeyFields(String table);

  /* info */

  /**
   * level=info format='${query}: preloading cache...'
   */
  public abstract void infoPreloadingCache(String query);

  /**
   * level=info format='${query}: preloading cache... [${count}]'
   */
  public abstract void infoPreloadingCache(String query, int count);

  /**
   * level=info format='${query}: cache preloaded: count = ${count}'
   */
  public abstract void infoCachePreloaded(String query, int count);

  /**
   * level=info format='${property} = ${value}'
   */
  public abstract void infoUsingValue(String property, String value);

  /**
   * level=info format='${property} = ${value} (using default value)'
   */
  public abstract void infoUsingDefaultValue(String property, String value);

  /**
   * level=info format='${property} = ${value} (from properties file)'
   */
  public abstract void infoUsingPropsValue(String property, String value);

  /**
   * level=info format='disabling prepared statement optimizations due to unknown SQL parameter type for parameter \'${parameter}\' in SQL statement: ${statement}'
   */
  public abstract void infoUnknownParameterType(String parameter, String statement);

  /* warn */

  /**
   * level=warn format='${query}: cache is too small - ${discardCount} objects were discarded while preloading'
   */
  public abstract void warnCacheTooSmall(String query, int discardCount);

  /**
   * level=warn format='Some or all of the columns (${columns}) in table ${table} are not accessible'
   */
  public abstract void warnColumnsNotAccessible(String columns, String table);

  /**
   * level=warn format=' - create table failed - ${exception}\n${create}'
   */
  public abstract void warnCreateTableFailed(String create, Exception exception);

  /**
   * level=warn format='Maximum length (maxLength) not specified for persistent field \'${fieldName}\' - using default value: ${defaultValue}'
   */
  public abstract void warnMaxLengthNotSpecified(String fieldName, int defaultValue);

  /**
   * level=warn format='${exception}'
   */
  public abstract void warnException(Exception exception);

  /**
   * level=warn format=' - ${action} Failed: ${table} - (${sqlWarning})'
   */
  public abstract void warnExecuteFailed(String action, String table, String sqlWarning);

  /**
   * level=warn format=' - OCC: ${action} Failed: ${table} (${rowCount} rows affected)'
   */
  public abstract void warnExecuteFailedWithRowCount(String action, String table, int rowCount);

  /**
   * level=warn format='SQL statement is missing for query method ${query}'
   */
  public abstract void warnMissingQuerySql(String query);

  /**
   * level=warn format='${isolationLevel} isolation level cannot be guaranteed for query ${queryMethod}, using tableVersion with database type ${databaseType}. The database does not support shared locks which are necessary to prevent read skew and write skew anomalies. Please consider lowering the isolation level to ReadCommittedWithCache.'
   */
  public abstract void warnQueryNotRepeatable(String isolationLevel, String queryMethod,
					  String databaseType);

  /**
   * level=warn format='${isolationLevel} isolation level cannot be guaranteed for query ${queryMethod}, with database type ${databaseType}. Please consider using parentVersion or tableVersion to enable commit-time validation, or lowering the isolation level to RepeatableRead.'
   */
  public abstract void warnQueryNotSerializable(String isolationLevel, String queryMethod,
					  	String databaseType);

  /**
   * level=warn format='${isolationLevel} isolation level cannot be guaranteed for query ${queryMethod}. Please consider using parentVersion or tableVersion to enable commit-time validation.'
   */
  public abstract void warnQueryCacheIsolationLevel(String isolationLevel, String queryMethod);

  /**
   * level=warn format='The previous exception occurred while executing:\n${sql}'
   */
  public abstract void warnWhileExecuting(String sql);
}
