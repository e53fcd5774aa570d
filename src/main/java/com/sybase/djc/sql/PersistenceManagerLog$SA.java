/*
 * Maps log and format method signatures to message text through an AttributeFactory subclass, as
 * data only. Each entry names a method by its full signature string, with fully qualified
 * parameter types and parameter names, and attaches text in which ${name} placeholders refer to
 * those parameters. FormatMethod entries carry a format text and LogMethod entries a message text.
 * The signatures match the abstract methods declared in PersistenceManagerLog, whose Javadoc
 * repeats the same text and gives a level for each log method. Renaming a parameter there without
 * editing its entry here would leave a placeholder naming a parameter that no longer exists.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Adds no members beyond the static attribute array. FormatMethod and LogMethod are called
 * unqualified with only Attribute and AttributeFactory imported, so they come from
 * AttributeFactory or its supertypes.
 */
public class PersistenceManagerLog$SA extends AttributeFactory {
  /**
   * Entries name methods by full signature, so the two infoPreloadingCache overloads, (String) and
   * (String, int), each have their own entry. Placeholders name parameters rather than positions,
   * so the order of the text is free: errorFailedConversion takes targetClass, sourceClass, value
   * yet its text shows value first, and errorResultSetHasTooManyRows puts rowCount before
   * statement. The \n in warnCreateTableFailed and warnWhileExecuting puts the SQL on its own
   * line, and \' is a plain single quote inside a Java string. errorBadSerializedObject and
   * errorJavaObjectTruncated carry almost the same text, but only the first quotes the column
   * name.
   */
  public static final Attribute[] attributes = {

    FormatMethod("formatOccDeleteFailed(java.lang.String table)")
      .format("Optimistic Concurrency Control: Delete Failed: OCC-DF: ${table}"),

    FormatMethod("formatOccUpdateFailed(java.lang.String table)")
      .format("Optimistic Concurrency Control: Update Failed: OCC-UF: ${table}"),

    FormatMethod("formatOccVerifyFailed(java.lang.String table)")
      .format("Optimistic Concurrency Control: Verify Failed: OCC-VF: ${table}"),

    LogMethod("debugMappedStatement(java.lang.String statementName, java.lang.String statement)")
      .message("mapped ${statementName}: ${statement}"),

    LogMethod("debugQueryMask(long mask, java.lang.String queryMethod, java.lang.String statement)")
      .message("mask = ${mask} for query ${queryMethod}: ${statement}"),

    LogMethod("debugUsingQueryCache(java.lang.String queryMethod)")
      .message("using query cache for ${queryMethod}"),

    LogMethod("errorBadEjbQuery(java.lang.String queryMethod, java.lang.String query, java.lang.Exception exception)")
      .message("bad EJB query (${query}) for ${queryMethod} - ${exception}"),

    LogMethod("errorBadSerializedObject(java.lang.String column)")
      .message("Bad Serialized Java Object Format - possibly due to truncation of binary column \'${column}\' by DBMS"),

    LogMethod("errorBadKeyGenerator(java.lang.String keyGenerator)")
      .message("bad key generator: ${keyGenerator}"),

    LogMethod("errorBadStatementAttributes(java.lang.String statementName, java.lang.String statement)")
      .message("bad statement attributes for ${statementName}: ${statement}"),

    LogMethod("errorFailedConversion(java.lang.String targetClass, java.lang.String sourceClass, java.lang.Object value)")
      .message("failed to convert value ${value}: source class ${sourceClass}, target class ${targetClass}"),

    LogMethod("errorFailedToMapQuery(java.lang.String queryMethod, java.lang.String statement, java.lang.Exception exception)")
      .message("failed to map ${queryMethod}: ${statement} - ${exception}"),

    LogMethod("errorFailedToMapStatement(java.lang.String statement, java.lang.Exception exception)")
      .message("failed to map statement: ${statement} - ${exception}"),

    LogMethod("errorFieldNotFound(java.lang.String field, java.lang.String statementName, java.lang.String statement)")
      .message("field ${field} not found for ${statementName}: ${statement}"),

    LogMethod("errorKeyFieldNotBound(java.lang.String field, java.lang.String statementName, java.lang.String statement)")
      .message("key field ${field} not bound for ${statementName}: ${statement}"),

    LogMethod("errorKeyFieldNotFound(java.lang.String field)")
      .message("key field ${field} not found in class"),

    LogMethod("errorInvalidResultCount(int count)")
      .message("Invalid result count (${count}) for verification query"),

    LogMethod("errorJavaObjectTruncated(java.lang.String columnName)")
      .message("Bad Serialized Java Object Format - possibly due to truncation of binary column ${columnName} by DBMS"),

    LogMethod("errorMissingResultCount()")
      .message("Missing result count for verification query"),

    LogMethod("errorObjectWasNotLoaded(java.lang.Class poClass)")
      .message("object (${poClass}) cannot be stored because it was not loaded first"),

    LogMethod("errorParameterNotFound(java.lang.String parameter, java.lang.String statementName, java.lang.String statement)")
      .message("parameter ${parameter} not found for ${statementName}: ${statement}"),

    LogMethod("errorQueryMethodNotFound(java.lang.String queryMethod)")
      .message("method ${queryMethod} not found"),

    LogMethod("errorResultSetHasTooManyRows(java.lang.String statement, int rowCount)")
      .message("result set has too many rows (${rowCount}): ${statement}"),

    LogMethod("errorResultSetIsEmpty(java.lang.String statement)")
      .message("result set is empty: ${statement}"),

    LogMethod("errorStatementNotMapped(java.lang.String statementName)")
      .message("${statementName} was not mapped"),

    LogMethod("errorTooManyResultCountRows()")
      .message("Too many result count rows for verification query (only one row was expected)"),

    LogMethod("errorUnknownSqlTypeForField(java.lang.String fieldName)")
      .message("Unable to determine SQL type for persistent field \'${fieldName}\'"),

    LogMethod("errorUnmappedKeyFields(java.lang.String table)")
      .message("One or more key fields are unmapped for table ${table}"),

    LogMethod("infoPreloadingCache(java.lang.String query)")
      .message("${query}: preloading cache..."),

    LogMethod("infoPreloadingCache(java.lang.String query, int count)")
      .message("${query}: preloading cache... [${count}]"),

    LogMethod("infoCachePreloaded(java.lang.String query, int count)")
      .message("${query}: cache preloaded: count = ${count}"),

    LogMethod("infoUsingValue(java.lang.String property, java.lang.String value)")
      .message("${property} = ${value}"),

    LogMethod("infoUsingDefaultValue(java.lang.String property, java.lang.String value)")
      .message("${property} = ${value} (using default value)"),

    LogMethod("infoUsingPropsValue(java.lang.String property, java.lang.String value)")
      .message("${property} = ${value} (from properties file)"),

    LogMethod("infoUnknownParameterType(java.lang.String parameter, java.lang.String statement)")
      .message("disabling prepared statement optimizations due to unknown SQL parameter type for parameter \'${parameter}\' in SQL statement: ${statement}"),

    LogMethod("warnCacheTooSmall(java.lang.String query, int discardCount)")
      .message("${query}: cache is too small - ${discardCount} objects were discarded while preloading"),

    LogMethod("warnColumnsNotAccessible(java.lang.String columns, java.lang.String table)")
      .message("Some or all of the columns (${columns}) in table ${table} are not accessible"),

    LogMethod("warnCreateTableFailed(java.lang.String create, java.lang.Exception exception)")
      .message(" - create table failed - ${exception}\n${create}"),

    LogMethod("warnMaxLengthNotSpecified(java.lang.String fieldName, int defaultValue)")
      .message("Maximum length (maxLength) not specified for persistent field \'${fieldName}\' - using default value: ${defaultValue}"),

    LogMethod("warnException(java.lang.Exception exception)")
      .message("${exception}"),

    LogMethod("warnExecuteFailed(java.lang.String action, java.lang.String table, java.lang.String sqlWarning)")
      .message(" - ${action} Failed: ${table} - (${sqlWarning})"),

    LogMethod("warnExecuteFailedWithRowCount(java.lang.String action, java.lang.String table, int rowCount)")
      .message(" - OCC: ${action} Failed: ${table} (${rowCount} rows affected)"),

    LogMethod("warnMissingQuerySql(java.lang.String query)")
      .message("SQL statement is missing for query method ${query}"),

    LogMethod("warnQueryNotRepeatable(java.lang.String isolationLevel, java.lang.String queryMethod, java.lang.String databaseType)")
      .message("${isolationLevel} isolation level cannot be guaranteed for query ${queryMethod}, using tableVersion with database type ${databaseType}. The database does not support shared locks which are necessary to prevent read skew and write skew anomalies. Please consider lowering the isolation level to ReadCommittedWithCache."),

    LogMethod("warnQueryNotSerializable(java.lang.String isolationLevel, java.lang.String queryMethod, java.lang.String databaseType)")
      .message("${isolationLevel} isolation level cannot be guaranteed for query ${queryMethod}, with database type ${databaseType}. Please consider using parentVersion or tableVersion to enable commit-time validation, or lowering the isolation level to RepeatableRead."),

    LogMethod("warnQueryCacheIsolationLevel(java.lang.String isolationLevel, java.lang.String queryMethod)")
      .message("${isolationLevel} isolation level cannot be guaranteed for query ${queryMethod}. Please consider using parentVersion or tableVersion to enable commit-time validation."),

    LogMethod("warnWhileExecuting(java.lang.String sql)")
      .message("The previous exception occurred while executing:\n${sql}"),

  };
}
