/*
 * Builds and writes this package's persistence log messages: debug, info and warning methods check
 * the shared logger's level first and only then build and write the text, while error methods
 * always build the text, log it if error output is on, and return it to the caller. Text comes
 * from one of two paths: debug and optimistic-concurrency messages are assembled in a fresh
 * FormatBuffer from fixed English pieces, and all other messages are looked up in a message bundle
 * under a key built from the base class name plus the method name, with the caller's values passed
 * in a positional array. Each pair of methods is independent and shares only the static logger, so
 * no call order is required.
 */
package com.sybase.djc.sql;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

/**
 * Final subclass whose methods each pair a logging entry point with a public format_ method, so
 * the text can also be obtained without logging anything; the three formatOcc methods only build
 * text and never log.
 */
public final class PersistenceManagerLog_DJC extends
        PersistenceManagerLog
{

    /**
     * One logger shared by every instance, looked up with the base class PersistenceManagerLog
     * rather than this subclass, so all output here is filed under the base class's log name; it
     * is set once when the class is initialised.
     */
    static Log log = LogManager.getInstance().getLog(
            PersistenceManagerLog.class);

    /**
     * Debug entry point that returns nothing; when debug output is off, the message is never
     * built.
     */
    public void debugMappedStatement(String name, String sql)
    {
        // Checking the level before formatting avoids creating a FormatBuffer and string on every
        // call when debug logging is disabled.
        if (log.debug())
        {
            String s = format_debugMappedStatement(name, sql);
            // The second argument is a label naming the reporting method; it is a literal, so
            // renaming the method does not change what the log shows.
            log.debug(this, "debugMappedStatement", s);
        }
    }

    /**
     * Builds the debug text directly in English rather than from the bundle: "mapped ", the
     * formatted name, ": ", then the formatted SQL; for name "findAll" the text starts "mapped "
     * and then holds whatever FormatBuffer.format produces for "findAll".
     */
    public String format_debugMappedStatement(String name, String sql)
    {
        // A new local buffer on each call means concurrent callers never share formatting state.
        FormatBuffer fb = new FormatBuffer();
        // Fixed text goes through append while caller-supplied values go through format, keeping
        // the two kinds of content separate.
        fb.append("mapped ");
        fb.format(name);
        fb.append(": ");
        fb.format(sql);
        String retVal = fb.toString();
        return retVal;
    }

    /**
     * Debug entry point for a query's mask; like the other debug methods it builds nothing when
     * debug output is off.
     */
    public void debugQueryMask(long mask, String methodName, String statement)
    {
        if (log.debug())
        {
            String s = format_debugQueryMask(mask, methodName, statement);
            log.debug(this, "debugQueryMask", s);
        }
    }

    /**
     * Text order is "mask = ", the mask, " for query ", the method name, ": ", the statement; for
     * mask 5, method "findByName" and a SELECT, the line reads mask, then query name, then SQL in
     * that sequence.
     */
    public String format_debugQueryMask(long mask, String methodName, String statement)
    {
        FormatBuffer fb = new FormatBuffer();
        fb.append("mask = ");
        // The mask is a long, so this format call takes a number rather than a string.
        fb.format(mask);
        fb.append(" for query ");
        fb.format(methodName);
        fb.append(": ");
        fb.format(statement);
        String retVal = fb.toString();
        return retVal;
    }

    /**
     * Debug entry point reporting that a query's results came from the query cache; only the
     * method name is recorded.
     */
    public void debugUsingQueryCache(String methodName)
    {
        if (log.debug())
        {
            String s = format_debugUsingQueryCache(methodName);
            log.debug(this, "debugUsingQueryCache", s);
        }
    }

    /**
     * Builds "using query cache for " followed by the formatted method name, with no bundle
     * lookup.
     */
    public String format_debugUsingQueryCache(String methodName)
    {
        FormatBuffer fb = new FormatBuffer();
        fb.append("using query cache for ");
        fb.format(methodName);
        String retVal = fb.toString();
        return retVal;
    }

    /**
     * Error entry point: unlike the debug, info and warning methods, it returns the message, and
     * builds it even when error logging is off.
     */
    public String errorBadEjbQuery(String methodName, String queryString, Exception ex)
    {
        // Formatting happens before the level check so the returned string is available whether or
        // not anything is written.
        String s = format_errorBadEjbQuery(methodName, queryString, ex);
        // Only the write is guarded; the caller still receives the same text when error output is
        // disabled.
        if (log.error())
            log.error(this, "errorBadEjbQuery", s);
        return s;
    }

    /**
     * Packs method name, query text and exception into a three-slot array; the bundle entry for
     * this key receives them by position 0, 1 and 2.
     */
    public String format_errorBadEjbQuery(String methodName, String queryString,
            Exception ex)
    {
        Object[] msgParms = new Object[3];
        msgParms[0] = methodName;
        msgParms[1] = queryString;
        // The exception object itself is passed, not its message, so the bundle entry decides how
        // it is rendered.
        msgParms[2] = ex;
        // The bundle is fetched by name on every call; nothing is kept in a field.
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // Every key is the base class name, a dot, and the logging method's name; changing either
        // side breaks the match with the bundle entry.
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.errorBadEjbQuery", msgParms);
        return logMsg;
    }

    /**
     * Error entry point for a key generator the caller could not use; returns the text it logs.
     */
    public String errorBadKeyGenerator(String keyGenerator)
    {
        String s = format_errorBadKeyGenerator(keyGenerator);
        if (log.error())
            log.error(this, "errorBadKeyGenerator", s);
        return s;
    }

    /**
     * One-slot array holding the key generator string at position 0.
     */
    public String format_errorBadKeyGenerator(String keyGenerator)
    {
        Object[] msgParms = new Object[1];
        msgParms[0] = keyGenerator;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.errorBadKeyGenerator", msgParms);
        return logMsg;
    }

    /**
     * Error entry point naming a column whose serialized value was rejected; the text is returned
     * whether or not error output is on.
     */
    public String errorBadSerializedObject(String columnName)
    {
        String s = format_errorBadSerializedObject(columnName);
        if (log.error())
            log.error(this, "errorBadSerializedObject", s);
        return s;
    }

    /**
     * Single parameter: the column name.
     */
    public String format_errorBadSerializedObject(String columnName)
    {
        Object[] msgParms = new Object[1];
        msgParms[0] = columnName;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.errorBadSerializedObject",
                        msgParms);
        return logMsg;
    }

    /**
     * Error entry point for statement attributes, carrying the statement name and its XML text.
     */
    public String errorBadStatementAttributes(String name, String xmlText)
    {
        String s = format_errorBadStatementAttributes(name, xmlText);
        if (log.error())
            log.error(this, "errorBadStatementAttributes", s);
        return s;
    }

    /**
     * Position 0 is the statement name and position 1 the XML text; swapping them would swap them
     * in the rendered message.
     */
    public String format_errorBadStatementAttributes(String name, String xmlText)
    {
        Object[] msgParms = new Object[2];
        msgParms[0] = name;
        msgParms[1] = xmlText;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.errorBadStatementAttributes",
                        msgParms);
        return logMsg;
    }

    /**
     * Error entry point for a value conversion, recording both class names and the value itself.
     */
    public String errorFailedConversion(String targetClass, String sourceClass, Object value)
    {
        String s = format_errorFailedConversion(targetClass, sourceClass, value);
        if (log.error())
            log.error(this, "errorFailedConversion", s);
        return s;
    }

    /**
     * Target class name at 0, source class name at 1, and the raw value object at 2, left for the
     * bundle entry to render.
     */
    public String format_errorFailedConversion(String targetClass, String sourceClass,
            Object value)
    {
        Object[] msgParms = new Object[3];
        msgParms[0] = targetClass;
        msgParms[1] = sourceClass;
        msgParms[2] = value;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.errorFailedConversion", msgParms);
        return logMsg;
    }

    /**
     * Error entry point for a named query whose text could not be mapped, including the exception
     * raised.
     */
    public String errorFailedToMapQuery(String queryName, String queryString, Exception ex)
    {
        String s = format_errorFailedToMapQuery(queryName, queryString, ex);
        if (log.error())
            log.error(this, "errorFailedToMapQuery", s);
        return s;
    }

    /**
     * Query name at 0, query string at 1, exception at 2, the same layout as the bad-query message
     * but under its own key.
     */
    public String format_errorFailedToMapQuery(String queryName, String queryString,
            Exception ex)
    {
        Object[] msgParms = new Object[3];
        msgParms[0] = queryName;
        msgParms[1] = queryString;
        msgParms[2] = ex;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.errorFailedToMapQuery", msgParms);
        return logMsg;
    }

    /**
     * Error entry point for a statement mapping failure; only the XML text and the exception are
     * recorded, not a statement name.
     */
    public String errorFailedToMapStatement(String xmlText, Exception ex)
    {
        String s = format_errorFailedToMapStatement(xmlText, ex);
        if (log.error())
            log.error(this, "errorFailedToMapStatement", s);
        return s;
    }

    /**
     * Two slots: XML text at 0, exception at 1.
     */
    public String format_errorFailedToMapStatement(String xmlText, Exception ex)
    {
        Object[] msgParms = new Object[2];
        msgParms[0] = xmlText;
        msgParms[1] = ex;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.errorFailedToMapStatement",
                        msgParms);
        return logMsg;
    }

    /**
     * Error entry point for a field that a statement refers to; carries the field, the statement's
     * name and the statement text.
     */
    public String errorFieldNotFound(String field, String statementName, String statement)
    {
        String s = format_errorFieldNotFound(field, statementName, statement);
        if (log.error())
            log.error(this, "errorFieldNotFound", s);
        return s;
    }

    /**
     * Field at 0, statement name at 1, statement text at 2, the same order used by the key-field
     * and parameter messages below.
     */
    public String format_errorFieldNotFound(String field, String statementName, String statement)
    {
        Object[] msgParms = new Object[3];
        msgParms[0] = field;
        msgParms[1] = statementName;
        msgParms[2] = statement;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.errorFieldNotFound", msgParms);
        return logMsg;
    }

    /**
     * Error entry point carrying an actual count as an int.
     */
    public String errorInvalidResultCount(int actualCount)
    {
        String s = format_errorInvalidResultCount(actualCount);
        if (log.error())
            log.error(this, "errorInvalidResultCount", s);
        return s;
    }

    /**
     * The int is stored in an Object array, so it is autoboxed to an Integer; with actualCount 3
     * the slot holds Integer 3.
     */
    public String format_errorInvalidResultCount(int actualCount)
    {
        Object[] msgParms = new Object[1];
        msgParms[0] = actualCount;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.errorInvalidResultCount",
                        msgParms);
        return logMsg;
    }

    /**
     * Error entry point naming a column for the truncated-object message.
     */
    public String errorJavaObjectTruncated(String columnName)
    {
        String s = format_errorJavaObjectTruncated(columnName);
        if (log.error())
            log.error(this, "errorJavaObjectTruncated", s);
        return s;
    }

    /**
     * Single parameter: the column name.
     */
    public String format_errorJavaObjectTruncated(String columnName)
    {
        Object[] msgParms = new Object[1];
        msgParms[0] = columnName;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.errorJavaObjectTruncated",
                        msgParms);
        return logMsg;
    }

    /**
     * Error entry point for a key field, with the same three arguments as the field-not-found
     * message but a different key.
     */
    public String errorKeyFieldNotBound(String field, String statementName, String statement)
    {
        String s = format_errorKeyFieldNotBound(field, statementName, statement);
        if (log.error())
            log.error(this, "errorKeyFieldNotBound", s);
        return s;
    }

    /**
     * Field at 0, statement name at 1, statement text at 2.
     */
    public String format_errorKeyFieldNotBound(String field, String statementName, String statement)
    {
        Object[] msgParms = new Object[3];
        msgParms[0] = field;
        msgParms[1] = statementName;
        msgParms[2] = statement;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.errorKeyFieldNotBound", msgParms);
        return logMsg;
    }

    /**
     * Error entry point for a key field given only by name.
     */
    public String errorKeyFieldNotFound(String name)
    {
        String s = format_errorKeyFieldNotFound(name);
        if (log.error())
            log.error(this, "errorKeyFieldNotFound", s);
        return s;
    }

    /**
     * One-slot array with the name at position 0.
     */
    public String format_errorKeyFieldNotFound(String name)
    {
        Object[] msgParms = new Object[1];
        msgParms[0] = name;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.errorKeyFieldNotFound", msgParms);
        return logMsg;
    }

    /**
     * Error entry point with no arguments; the message text comes entirely from the bundle entry.
     */
    public String errorMissingResultCount()
    {
        String s = format_errorMissingResultCount();
        if (log.error())
            log.error(this, "errorMissingResultCount", s);
        return s;
    }

    /**
     * An empty array, not null, is passed when there is nothing to substitute, so the bundle call
     * always receives an array.
     */
    public String format_errorMissingResultCount()
    {
        Object[] msgParms = new Object[0];
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.errorMissingResultCount",
                        msgParms);
        return logMsg;
    }

    /**
     * Error entry point taking a Class rather than a class name.
     */
    public String errorObjectWasNotLoaded(Class poClass)
    {
        String s = format_errorObjectWasNotLoaded(poClass);
        if (log.error())
            log.error(this, "errorObjectWasNotLoaded", s);
        return s;
    }

    /**
     * The Class object itself is stored, so its rendering in the message is left to the bundle.
     */
    public String format_errorObjectWasNotLoaded(Class poClass)
    {
        Object[] msgParms = new Object[1];
        msgParms[0] = poClass;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.errorObjectWasNotLoaded",
                        msgParms);
        return logMsg;
    }

    /**
     * Error entry point for a statement parameter, carrying the parameter, the statement's name
     * and its text.
     */
    public String errorParameterNotFound(String parameter, String statementName, String statement)
    {
        String s = format_errorParameterNotFound(parameter, statementName, statement);
        if (log.error())
            log.error(this, "errorParameterNotFound", s);
        return s;
    }

    /**
     * Parameter at 0, statement name at 1, statement text at 2.
     */
    public String format_errorParameterNotFound(
        String parameter, String statementName, String statement)
    {
        Object[] msgParms = new Object[3];
        msgParms[0] = parameter;
        msgParms[1] = statementName;
        msgParms[2] = statement;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.errorParameterNotFound", msgParms);
        return logMsg;
    }

    /**
     * Error entry point for a query method given by name.
     */
    public String errorQueryMethodNotFound(String name)
    {
        String s = format_errorQueryMethodNotFound(name);
        if (log.error())
            log.error(this, "errorQueryMethodNotFound", s);
        return s;
    }

    /**
     * Single parameter: the name.
     */
    public String format_errorQueryMethodNotFound(String name)
    {
        Object[] msgParms = new Object[1];
        msgParms[0] = name;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.errorQueryMethodNotFound",
                msgParms);
        return logMsg;
    }

    /**
     * Error entry point carrying the query name and a row count.
     */
    public String errorResultSetHasTooManyRows(String queryName, int rowCount)
    {
        String s = format_errorResultSetHasTooManyRows(queryName, rowCount);
        if (log.error())
            log.error(this, "errorResultSetHasTooManyRows", s);
        return s;
    }

    /**
     * The row count at position 1 is autoboxed from int; for query "findOne" and 2 rows the array
     * is {"findOne", 2}.
     */
    public String format_errorResultSetHasTooManyRows(String queryName, int rowCount)
    {
        Object[] msgParms = new Object[2];
        msgParms[0] = queryName;
        msgParms[1] = rowCount;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.errorResultSetHasTooManyRows",
                        msgParms);
        return logMsg;
    }

    /**
     * Error entry point naming the query whose result set had no rows.
     */
    public String errorResultSetIsEmpty(String queryName)
    {
        String s = format_errorResultSetIsEmpty(queryName);
        if (log.error())
            log.error(this, "errorResultSetIsEmpty", s);
        return s;
    }

    /**
     * Single parameter: the query name.
     */
    public String format_errorResultSetIsEmpty(String queryName)
    {
        Object[] msgParms = new Object[1];
        msgParms[0] = queryName;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.errorResultSetIsEmpty", msgParms);
        return logMsg;
    }

    /**
     * Error entry point for a statement name that is not mapped.
     */
    public String errorStatementNotMapped(String name)
    {
        String s = format_errorStatementNotMapped(name);
        if (log.error())
            log.error(this, "errorStatementNotMapped", s);
        return s;
    }

    /**
     * Single parameter: the statement name.
     */
    public String format_errorStatementNotMapped(String name)
    {
        Object[] msgParms = new Object[1];
        msgParms[0] = name;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.errorStatementNotMapped",
                msgParms);
        return logMsg;
    }

    /**
     * Error entry point with no arguments, like the missing-result-count message.
     */
    public String errorTooManyResultCountRows()
    {
        String s = format_errorTooManyResultCountRows();
        if (log.error())
            log.error(this, "errorTooManyResultCountRows", s);
        return s;
    }

    /**
     * Empty array; the whole text comes from the bundle entry for this key.
     */
    public String format_errorTooManyResultCountRows()
    {
        Object[] msgParms = new Object[0];
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.errorTooManyResultCountRows",
                        msgParms);
        return logMsg;
    }

    /**
     * Error entry point naming a field whose SQL type is unknown.
     */
    public String errorUnknownSqlTypeForField(String fieldName)
    {
        String s = format_errorUnknownSqlTypeForField(fieldName);
        if (log.error())
            log.error(this, "errorUnknownSqlTypeForField", s);
        return s;
    }

    /**
     * Single parameter: the field name.
     */
    public String format_errorUnknownSqlTypeForField(String fieldName)
    {
        Object[] msgParms = new Object[1];
        msgParms[0] = fieldName;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.errorUnknownSqlTypeForField",
                        msgParms);
        return logMsg;
    }

    /**
     * Error entry point taking table names already joined into one string by the caller.
     */
    public String errorUnmappedKeyFields(String tableNames)
    {
        String s = format_errorUnmappedKeyFields(tableNames);
        if (log.error())
            log.error(this, "errorUnmappedKeyFields", s);
        return s;
    }

    /**
     * The single string is passed whole at position 0; this method does no joining.
     */
    public String format_errorUnmappedKeyFields(String tableNames)
    {
        Object[] msgParms = new Object[1];
        msgParms[0] = tableNames;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.errorUnmappedKeyFields",
                msgParms);
        return logMsg;
    }

    /**
     * Only builds text for a failed optimistic-concurrency delete; nothing is logged and no bundle
     * is used, so the wording is fixed English.
     */
    public String formatOccDeleteFailed(String name)
    {
        FormatBuffer fb = new FormatBuffer();
        // Three fixed pieces come before the name: a general label, the failed action, and a short
        // code; the text begins "Optimistic Concurrency Control: Delete Failed: OCC-DF: " and ends
        // with the formatted name.
        fb.append("Optimistic Concurrency Control: ");
        fb.append("Delete Failed: ");
        fb.append("OCC-DF: ");
        fb.format(name);
        String retVal = fb.toString();
        return retVal;
    }

    /**
     * Same layout as the delete variant, with "Update Failed: " and code "OCC-UF: " before the
     * name.
     */
    public String formatOccUpdateFailed(String name)
    {
        FormatBuffer fb = new FormatBuffer();
        fb.append("Optimistic Concurrency Control: ");
        fb.append("Update Failed: ");
        fb.append("OCC-UF: ");
        fb.format(name);
        String retVal = fb.toString();
        return retVal;
    }

    /**
     * Same layout again, with "Verify Failed: " and code "OCC-VF: " before the name; the three
     * methods differ only in those two pieces.
     */
    public String formatOccVerifyFailed(String name)
    {
        FormatBuffer fb = new FormatBuffer();
        fb.append("Optimistic Concurrency Control: ");
        fb.append("Verify Failed: ");
        fb.append("OCC-VF: ");
        fb.format(name);
        String retVal = fb.toString();
        return retVal;
    }

    /**
     * Info entry point; it checks the info level, so at a stricter level nothing is built or
     * written.
     */
    public void infoCachePreloaded(String queryName, int objectCount)
    {
        if (log.info())
        {
            String s = format_infoCachePreloaded(queryName, objectCount);
            log.info(this, "infoCachePreloaded", s);
        }
    }

    /**
     * Query name at 0 and the object count, autoboxed from int, at 1.
     */
    public String format_infoCachePreloaded(String queryName, int objectCount)
    {
        Object[] msgParms = new Object[2];
        msgParms[0] = queryName;
        msgParms[1] = objectCount;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.infoCachePreloaded", msgParms);
        return logMsg;
    }

    /**
     * One-argument info entry point; it shares its key with the two-argument overload below.
     */
    public void infoPreloadingCache(String queryName)
    {
        if (log.info())
        {
            String s = format_infoPreloadingCache(queryName);
            log.info(this, "infoPreloadingCache", s);
        }
    }

    /**
     * Single-slot array for the preloading key; the two-argument overload sends two values to the
     * same key, so only the array length differs.
     */
    public String format_infoPreloadingCache(String queryName)
    {
        Object[] msgParms = new Object[1];
        msgParms[0] = queryName;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.infoPreloadingCache", msgParms);
        return logMsg;
    }

    /**
     * Overload adding an object count, written under the same "infoPreloadingCache" label as the
     * one-argument form.
     */
    public void infoPreloadingCache(String queryName, int objectCount)
    {
        if (log.info())
        {
            String s = format_infoPreloadingCache(queryName, objectCount);
            log.info(this, "infoPreloadingCache", s);
        }
    }

    /**
     * Same key as the one-argument form, with the count at position 1; for "findAll" and 50 the
     * array is {"findAll", 50}.
     */
    public String format_infoPreloadingCache(String queryName, int objectCount)
    {
        Object[] msgParms = new Object[2];
        msgParms[0] = queryName;
        msgParms[1] = objectCount;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.infoPreloadingCache", msgParms);
        return logMsg;
    }

    /**
     * Info entry point for a parameter whose type is unknown in a statement; it only records the
     * condition.
     */
    public void infoUnknownParameterType(String parameter, String statement)
    {
        if (log.info())
        {
            String s = format_infoUnknownParameterType(parameter, statement);
            log.info(this, "infoUnknownParameterType", s);
        }
    }

    /**
     * Parameter at 0, statement at 1.
     */
    public String format_infoUnknownParameterType(String parameter, String statement)
    {
        Object[] msgParms = new Object[2];
        msgParms[0] = parameter;
        msgParms[1] = statement;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.infoUnknownParameterType",
                        msgParms);
        return logMsg;
    }

    /**
     * Info entry point recording a name and the value taken for it from defaults.
     */
    public void infoUsingDefaultValue(String name, String value)
    {
        if (log.info())
        {
            String s = format_infoUsingDefaultValue(name, value);
            log.info(this, "infoUsingDefaultValue", s);
        }
    }

    /**
     * Name at 0 and value at 1, the same layout as the props-value and plain-value messages; only
     * the key differs.
     */
    public String format_infoUsingDefaultValue(String name, String value)
    {
        Object[] msgParms = new Object[2];
        msgParms[0] = name;
        msgParms[1] = value;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.infoUsingDefaultValue", msgParms);
        return logMsg;
    }

    /**
     * Info entry point recording a name and the value taken for it from properties.
     */
    public void infoUsingPropsValue(String name, String value)
    {
        if (log.info())
        {
            String s = format_infoUsingPropsValue(name, value);
            log.info(this, "infoUsingPropsValue", s);
        }
    }

    /**
     * Name at 0, value at 1, under the props-value key.
     */
    public String format_infoUsingPropsValue(String name, String value)
    {
        Object[] msgParms = new Object[2];
        msgParms[0] = name;
        msgParms[1] = value;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.infoUsingPropsValue", msgParms);
        return logMsg;
    }

    /**
     * Info entry point recording a name and its value without saying where the value came from.
     */
    public void infoUsingValue(String name, String value)
    {
        if (log.info())
        {
            String s = format_infoUsingValue(name, value);
            log.info(this, "infoUsingValue", s);
        }
    }

    /**
     * Name at 0, value at 1, under the plain-value key.
     */
    public String format_infoUsingValue(String name, String value)
    {
        Object[] msgParms = new Object[2];
        msgParms[0] = name;
        msgParms[1] = value;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.infoUsingValue", msgParms);
        return logMsg;
    }

    /**
     * Warning entry point; like the debug and info methods it builds nothing when warnings are off
     * and returns nothing.
     */
    public void warnCacheTooSmall(String queryName, int discardCount)
    {
        if (log.warn())
        {
            String s = format_warnCacheTooSmall(queryName, discardCount);
            log.warn(this, "warnCacheTooSmall", s);
        }
    }

    /**
     * Query name at 0 and the discard count, autoboxed from int, at 1.
     */
    public String format_warnCacheTooSmall(String queryName, int discardCount)
    {
        Object[] msgParms = new Object[2];
        msgParms[0] = queryName;
        msgParms[1] = discardCount;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.warnCacheTooSmall", msgParms);
        return logMsg;
    }

    /**
     * Warning entry point taking an already joined column list and a table name.
     */
    public void warnColumnsNotAccessible(String columnList, String table)
    {
        if (log.warn())
        {
            String s = format_warnColumnsNotAccessible(columnList, table);
            log.warn(this, "warnColumnsNotAccessible", s);
        }
    }

    /**
     * Column list at 0, table at 1.
     */
    public String format_warnColumnsNotAccessible(String columnList, String table)
    {
        Object[] msgParms = new Object[2];
        msgParms[0] = columnList;
        msgParms[1] = table;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.warnColumnsNotAccessible",
                        msgParms);
        return logMsg;
    }

    /**
     * Warning entry point for a table creation failure; the exception is only logged here, not
     * rethrown.
     */
    public void warnCreateTableFailed(String createTableName, Exception ex)
    {
        if (log.warn())
        {
            String s = format_warnCreateTableFailed(createTableName, ex);
            log.warn(this, "warnCreateTableFailed", s);
        }
    }

    /**
     * Table name at 0 and the exception object at 1, left for the bundle entry to render.
     */
    public String format_warnCreateTableFailed(String createTableName, Exception ex)
    {
        Object[] msgParms = new Object[2];
        msgParms[0] = createTableName;
        msgParms[1] = ex;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.warnCreateTableFailed",
                        msgParms);
        return logMsg;
    }

    /**
     * Warning entry point taking only an exception; no context text is added beyond what the
     * bundle entry supplies.
     */
    public void warnException(Exception ex)
    {
        if (log.warn())
        {
            String s = format_warnException(ex);
            log.warn(this, "warnException", s);
        }
    }

    /**
     * One-slot array holding the exception.
     */
    public String format_warnException(Exception ex)
    {
        Object[] msgParms = new Object[1];
        msgParms[0] = ex;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.warnException", msgParms);
        return logMsg;
    }

    /**
     * Warning entry point for a failed action on a table, with the SQL warning already converted
     * to a string by the caller.
     */
    public void warnExecuteFailed(String actionType, String tableName, String sqlWarning)
    {
        if (log.warn())
        {
            String s = format_warnExecuteFailed(actionType, tableName, sqlWarning);
            log.warn(this, "warnExecuteFailed", s);
        }
    }

    /**
     * Action type at 0, table name at 1, warning text at 2.
     */
    public String format_warnExecuteFailed(String actionType, String tableName,
            String sqlWarning)
    {
        Object[] msgParms = new Object[3];
        msgParms[0] = actionType;
        msgParms[1] = tableName;
        msgParms[2] = sqlWarning;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.warnExecuteFailed", msgParms);
        return logMsg;
    }

    /**
     * Warning variant of the execute-failed message that carries a row count instead of warning
     * text.
     */
    public void warnExecuteFailedWithRowCount(String actionType, String tableName,
            int recordCount)
    {
        if (log.warn())
        {
            String s = format_warnExecuteFailedWithRowCount(actionType, tableName,
                    recordCount);
            log.warn(this, "warnExecuteFailedWithRowCount", s);
        }
    }

    /**
     * Action type at 0, table name at 1, and the count autoboxed from int at 2; for "delete",
     * "ORDERS" and 0 the array is {"delete", "ORDERS", 0}.
     */
    public String format_warnExecuteFailedWithRowCount(String actionType, String tableName,
            int recordCount)
    {
        Object[] msgParms = new Object[3];
        msgParms[0] = actionType;
        msgParms[1] = tableName;
        msgParms[2] = recordCount;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.warnExecuteFailedWithRowCount",
                        msgParms);
        return logMsg;
    }

    /**
     * Warning entry point for a field with no maximum length, reporting the length used instead.
     */
    public void warnMaxLengthNotSpecified(String fieldName, int defaultLength)
    {
        if (log.warn())
        {
            String s = format_warnMaxLengthNotSpecified(fieldName, defaultLength);
            log.warn(this, "warnMaxLengthNotSpecified", s);
        }
    }

    /**
     * Field name at 0, default length autoboxed at 1.
     */
    public String format_warnMaxLengthNotSpecified(String fieldName, int defaultLength)
    {
        Object[] msgParms = new Object[2];
        msgParms[0] = fieldName;
        msgParms[1] = defaultLength;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.warnMaxLengthNotSpecified",
                msgParms);
        return logMsg;
    }

    /**
     * Warning entry point naming a query with no SQL text.
     */
    public void warnMissingQuerySql(String queryName)
    {
        if (log.warn())
        {
            String s = format_warnMissingQuerySql(queryName);
            log.warn(this, "warnMissingQuerySql", s);
        }
    }

    /**
     * Single parameter: the query name.
     */
    public String format_warnMissingQuerySql(String queryName)
    {
        Object[] msgParms = new Object[1];
        msgParms[0] = queryName;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.warnMissingQuerySql", msgParms);
        return logMsg;
    }

    /**
     * Warning entry point pairing an isolation level, given as a string, with a query method.
     */
    public void warnQueryCacheIsolationLevel(String isolationLevel,
            String queryMethod)
    {
        if (log.warn())
        {
            String s = format_warnQueryCacheIsolationLevel(isolationLevel,
                    queryMethod);
            log.warn(this, "warnQueryCacheIsolationLevel", s);
        }
    }

    /**
     * Isolation level at 0, query method at 1; note the level comes first here.
     */
    public String format_warnQueryCacheIsolationLevel(String isolationLevel,
            String queryMethod)
    {
        Object[] msgParms = new Object[2];
        msgParms[0] = isolationLevel;
        msgParms[1] = queryMethod;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.warnQueryCacheIsolationLevel",
                        msgParms);
        return logMsg;
    }

    /**
     * Warning entry point for a query at an isolation level on a database type; it takes the same
     * three arguments as the serializable variant.
     */
    public void warnQueryNotRepeatable(String isolationLevel, String methodName,
            String databaseType)
    {
        if (log.warn())
        {
            String s = format_warnQueryNotRepeatable(isolationLevel, methodName, databaseType);
            log.warn(this, "warnQueryNotRepeatable", s);
        }
    }

    /**
     * Isolation level at 0, method name at 1, database type at 2.
     */
    public String format_warnQueryNotRepeatable(String isolationLevel, String methodName,
            String databaseType)
    {
        Object[] msgParms = new Object[3];
        msgParms[0] = isolationLevel;
        msgParms[1] = methodName;
        msgParms[2] = databaseType;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.warnQueryNotRepeatable",
                        msgParms);
        return logMsg;
    }

    /**
     * Warning entry point mirroring the not-repeatable one, differing only in its key and label.
     */
    public void warnQueryNotSerializable(String isolationLevel, String methodName,
            String databaseType)
    {
        if (log.warn())
        {
            String s = format_warnQueryNotSerializable(isolationLevel, methodName, databaseType);
            log.warn(this, "warnQueryNotSerializable", s);
        }
    }

    /**
     * Same three-slot layout as the not-repeatable message: isolation level, method name, database
     * type.
     */
    public String format_warnQueryNotSerializable(String isolationLevel,
            String methodName, String databaseType)
    {
        Object[] msgParms = new Object[3];
        msgParms[0] = isolationLevel;
        msgParms[1] = methodName;
        msgParms[2] = databaseType;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle
                .getLogMessage(
                        "com.sybase.djc.sql.PersistenceManagerLog.warnQueryNotSerializable",
                        msgParms);
        return logMsg;
    }

    /**
     * Warning entry point recording the SQL text being executed when something was reported.
     */
    public void warnWhileExecuting(String sql)
    {
        if (log.warn())
        {
            String s = format_warnWhileExecuting(sql);
            log.warn(this, "warnWhileExecuting", s);
        }
    }

    /**
     * Single parameter: the SQL text, passed unchanged to the bundle.
     */
    public String format_warnWhileExecuting(String sql)
    {
        Object[] msgParms = new Object[1];
        msgParms[0] = sql;
        LogMessageBundle bundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String logMsg = bundle.getLogMessage(
                "com.sybase.djc.sql.PersistenceManagerLog.warnWhileExecuting", msgParms);
        return logMsg;
    }

}
