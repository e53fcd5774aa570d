/*
 * Declares the attribute table that attaches behaviour to PersistenceManager methods, with each
 * entry naming a method by its signature string and refining it through chained builder calls. The
 * entries fall into four kinds. Exception logging covers the six getter methods, and transaction
 * types cover the preload, version, table creation and key batch methods. Output templates cover
 * the formatting methods, and there is one log message.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 *  Attributes for PersistenceManager.
 */
public class PersistenceManager$SA extends AttributeFactory
{

   /**
    * The ${...} placeholders refer to parameter names written in the signature strings, e.g. ${th}
    * in the last message, so renaming a parameter means editing its template too. The Transaction
    * types use the standard EJB attribute names, such as RequiresNew and Mandatory.
    */
   public static final Attribute[] attributes = new Attribute[]
   {
      LogExceptions("getNewKeyMethod()"),
      LogExceptions("getCreateMethod()"),
      LogExceptions("getRemoveMethod()"),
      LogExceptions("getUpdateMethod()"),
      LogExceptions("getVerifyMethod()"),
      LogExceptions("getQueryMethod(java.lang.String methodName)"),

      Transaction("preloadCache(com.sybase.djc.QueryMethod queryMethod, java.lang.String queryMethodName)")
      .type(RequiresNew),
      Transaction("preloadUsing(com.sybase.djc.QueryMethod queryMethod, java.lang.String queryMethodName, java.lang.Class[] paramTypes, java.lang.String usingSql, com.sybase.djc.sql.TableVersion tv, long tv1, int batchSize, int threadCount)")
      .type(NotSupported),
      Transaction("preloadUsingList(com.sybase.djc.QueryMethod queryMethod, java.lang.String queryMethodName, java.lang.Class[] paramTypes, java.lang.String usingSql)")
      .type(RequiresNew),
      Transaction("callPreloadUsing(com.sybase.djc.QueryMethod queryMethod, java.lang.Object[] params)")
      .type(Mandatory),
      Transaction("callPreloadUsingBatch(com.sybase.djc.QueryMethod queryMethod, java.util.List batch)")
      .type(RequiresNew),
      Transaction("getVersionLong(com.sybase.djc.sql.TableVersion tv)")
      .type(RequiresNew),
      Transaction("createTable(java.lang.String table)")
      .type(NotSupported),
      Transaction("createTables()")
      .type(NotSupported),
      Transaction("getNextKeyBatch()")
      .type(Required),

      FormatMethod("formatParameter(java.lang.String name, java.lang.Object value)")
      .format("       ${name} = ${value}"),
      FormatMethod("formatResult(java.lang.String name, java.lang.Object value)")
      .format("       ${name} = ${value}"),
      FormatMethod("formatUpdateIgnored()")
      .format("update ignored"),
      FormatMethod("formatResultRow()")
      .format("result row"),

      LogMethod("debugExceptionOccurredExecutingPS(java.lang.Throwable th)")
      .message("Exception occurred while executing a prepared statement: ${th}")
   };

}
