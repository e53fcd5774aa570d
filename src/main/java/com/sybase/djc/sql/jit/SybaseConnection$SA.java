/*
 * Declares, as attributes, the bodies of SybaseConnection's abstract members. Abstract methods are
 * delegated to getDelegate(), and each call there also disables cache verification for the unit of
 * work. The three format methods return fixed messages refusing commit, rollback or autocommit on
 * an XA connection. The log methods are message templates whose ${...} placeholder names the
 * method's own parameter. SybaseConnection uses the log methods when driver checks fail, when a
 * batch procedure is not created, and for SQL warnings.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SybaseConnection$SA extends AttributeFactory
{
  public static final Attribute[] attributes = 
  {
    AttributeFactory.DelegateAbstractMethods()
      .to("getDelegate()"),
    AttributeFactory.FormatMethod("formatCannotCommitForXA()")
      .format("Cannot call commit() for XA-enabled connection"),
    AttributeFactory.FormatMethod("formatCannotRollbackForXA()")
      .format("Cannot call rollback() for XA-enabled connection"),
    AttributeFactory.FormatMethod("formatCannotSetAutoCommitTrueForXA()")
      .format("Cannot call setAutoCommit(true) for XA-enabled connection"),
    AttributeFactory.LogMethod("errorRequiresJdbcOdbcDriver(java.lang.String dsName)")
      .message("Use of the JIT driver wrapper for SQL Anywhere requires use of the underlying IAnywhere JDBC/ODBC driver - please reconfigure data source '${dsName}' to include the odbcDataSource property"),
    AttributeFactory.LogMethod("errorWrongDatabaseType(java.lang.String dsName)")
      .message("Use of the JIT driver wrapper with SQL Anywhere requires the databaseType property of data source '${dsName}' to be properly set."),
    AttributeFactory.LogMethod("infoStoredProcedureNotReady(java.lang.String sql)")
      .message("Stored procedure is not ready: ${sql}"),
    AttributeFactory.LogMethod("warnMessage(java.lang.String message)")
      .message("${message}"),
  };
}
