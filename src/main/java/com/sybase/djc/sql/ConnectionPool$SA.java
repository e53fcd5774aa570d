/*
 * Gives display text to six method names, which match the six abstract format methods that the
 * connection pool uses in its trace messages.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Each entry names a no-argument method as a string, then chains format with its display text.
 */
public class ConnectionPool$SA extends AttributeFactory
  {
  /** Format method attributes. **/
  //
  public static final Attribute[] attributes =
    {
    FormatMethod("formatCurrentPoolManager()").format
      ("Current Pool Manager"),

    FormatMethod("formatCurrentThreadMonitor()").format
      ("Current Thread Monitor"),

    FormatMethod("formatCurrentTransactionContext()").format
      ("Current Transaction Context"),

    FormatMethod("formatMultiplePessimisticHandles()").format
      ("Multiple Pessimistic Handles"),

    FormatMethod("formatOpenedDatabaseConnection()").format
      ("Opened Database Connection"),

    FormatMethod("formatStackTrace()").format
      ("Stack Trace")
    };
  }
