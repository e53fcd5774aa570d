/*
 * Lists attributes for TableVersion keyed by method signature. init is marked to log exceptions,
 * and each format method gets a text template whose ${name} placeholders use the parameter names
 * from its signature. errorSharedLockUnavailable gets a log message. The template texts match the
 * strings TableVersion_DJC builds by hand, so a wording change needs to be made in both places.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TableVersion$SA extends AttributeFactory {

  public static final Attribute attributes[] =
  {
    LogExceptions("init(java.lang.String dataSource, java.lang.String tableVersion)"),
    FormatMethod("formatBadTableVersionSyntax(java.lang.String tableVersion)")
      .format("bad table version syntax: ${tableVersion}"),
    FormatMethod("formatBadTableRowCount(java.lang.String table, int rowCount)")
      .format("found ${rowCount} rows in table ${table}, expected 1 row"),
    FormatMethod("formatNoCurrentOrCompletedTran()")
      .format("no current or completed transaction"),
    FormatMethod("formatUpdateFailed(java.lang.String table, java.lang.String column)")
      .format("OCC: Update Failed: ${table}.${column}"),
    FormatMethod("formatVerifyFailed(java.lang.String table, java.lang.String column)")
      .format("OCC: Verify Failed: ${table}.${column}"),
    FormatMethod("formatParameter(java.lang.String name, java.lang.Object value)")
      .format("       ${name} = ${value}"),
    FormatMethod("formatResult(java.lang.String name, java.lang.Object value)")
      .format("       ${name} = ${value}"),
    FormatMethod("formatResultRow()")
      .format("result row"),
    LogMethod("errorSharedLockUnavailable(java.lang.String dbType)")
      .message("selectWithSharedLock template was not specified for database type ${dbType}, so integrity cannot be ensured"),
  };

}
