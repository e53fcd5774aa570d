/*
 * Concrete TableVersion that builds its messages with FormatBuffer and logs errors. Each format
 * method appends fixed text and its arguments in turn and returns the result.
 * errorSharedLockUnavailable instead looks its text up in LogMessageBundle and writes it to the
 * error log when that level is enabled. init wraps TableVersion.init so that any failure is
 * written to ExceptionLog before it propagates to the caller.
 */
package com.sybase.djc.sql;

import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FormatBuffer;

public final class TableVersion_DJC extends TableVersion {

  public TableVersion_DJC() { super(); }

  /**
   * One log shared by all instances, named after TableVersion.
   */
  static Log log = LogManager.getInstance().getLog(TableVersion.class);
  
  /**
   * The text is returned whether or not error logging is on, so callers can still use it as an
   * exception message.
   */
  public String errorSharedLockUnavailable(String dbType) {
    Object result$$;
    String format$$ = format_errorSharedLockUnavailable(dbType);
    if (log.error()) {
      log.error(this, "errorSharedLockUnavailable", format$$);
    }
    result$$ = format$$;
    return (String) result$$;
  }

  public String format_errorSharedLockUnavailable(String dbType) {
    Object result$$;
    Object[] params$$ = {dbType};
    LogMessageBundle bundle$$ = 
      LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String format$$ = 
      bundle$$.getLogMessage("com.sybase.djc.sql.TableVersion.errorSharedLockUnavailable",
			     params$$);
    result$$ = format$$;
    return (String) result$$;
  }
  
  /**
   * Example: ("T", 0) gives "found 0 rows in table T, expected 1 row".
   */
  public String formatBadTableRowCount(String table, int rowCount) {
    Object result$$;
    FormatBuffer fb;
    fb = new FormatBuffer();
    ((FormatBuffer)fb).append("found ");
    ((FormatBuffer)fb).format(rowCount);
    ((FormatBuffer)fb).append(" rows in table ");
    ((FormatBuffer)fb).format(table);
    ((FormatBuffer)fb).append(", expected 1 row");
    result$$ = ((FormatBuffer)fb).toString();
    return (String) result$$;
  }
  public String formatBadTableVersionSyntax(String tableVersion) {
    Object result$$;
    FormatBuffer fb;
    fb = new FormatBuffer();
    ((FormatBuffer)fb).append("bad table version syntax: ");
    ((FormatBuffer)fb).format(tableVersion);
    result$$ = ((FormatBuffer)fb).toString();
    return (String) result$$;
  }
  public String formatNoCurrentOrCompletedTran() {
    Object result$$;
    result$$ = "no current or completed transaction";
    return (String) result$$;
  }
  /**
   * Output starts with seven spaces; formatResult builds identical text, e.g. "       version =
   * 7".
   */
  public String formatParameter(String name, Object value) {
    Object result$$;
    FormatBuffer fb;
    fb = new FormatBuffer();
    ((FormatBuffer)fb).append("       ");
    ((FormatBuffer)fb).format(name);
    ((FormatBuffer)fb).append(" = ");
    ((FormatBuffer)fb).format(value);
    result$$ = ((FormatBuffer)fb).toString();
    return (String) result$$;
  }
  public String formatResult(String name, Object value) {
    Object result$$;
    FormatBuffer fb;
    fb = new FormatBuffer();
    ((FormatBuffer)fb).append("       ");
    ((FormatBuffer)fb).format(name);
    ((FormatBuffer)fb).append(" = ");
    ((FormatBuffer)fb).format(value);
    result$$ = ((FormatBuffer)fb).toString();
    return (String) result$$;
  }
  public String formatResultRow() {
    Object result$$;
    result$$ = "result row";
    return (String) result$$;
  }
  public String formatUpdateFailed(String table, String column) {
    Object result$$;
    FormatBuffer fb;
    fb = new FormatBuffer();
    ((FormatBuffer)fb).append("OCC: Update Failed: ");
    ((FormatBuffer)fb).format(table);
    ((FormatBuffer)fb).append(".");
    ((FormatBuffer)fb).format(column);
    result$$ = ((FormatBuffer)fb).toString();
    return (String) result$$;
  }
  /**
   * Example: ("T", "C") gives "OCC: Verify Failed: T.C"; updateVersion and verify both throw with
   * this text.
   */
  public String formatVerifyFailed(String table, String column) {
    Object result$$;
    FormatBuffer fb;
    fb = new FormatBuffer();
    ((FormatBuffer)fb).append("OCC: Verify Failed: ");
    ((FormatBuffer)fb).format(table);
    ((FormatBuffer)fb).append(".");
    ((FormatBuffer)fb).format(column);
    result$$ = ((FormatBuffer)fb).toString();
    return (String) result$$;
  }
  /**
   * Any Throwable from TableVersion.init is written to ExceptionLog with the method signature and
   * handed to ExceptionUtil.rethrow, whose result is thrown; getInstance then skips its put, so
   * the key stays absent.
   */
  public void init(String dataSource, String tableVersion) {
    try {
      super.init(dataSource, tableVersion);
    } catch(Throwable ex) {
      boolean ignore = false;
      if (!ignore) {
	ExceptionLog.log(ex, "com.sybase.djc.sql.TableVersion.init(java.lang.String, java.lang.String)");
      }
      throw ExceptionUtil.rethrow(ex);
    }
  }
}
