/*
 * Wraps a DataSource so that most calls, when the inherited _removed flag is set, are forwarded to
 * the object returned by newInstance(). Each forward is retried for up to three attempts while
 * InstanceWasRemovedException interrupts it, and when the flag is clear the superclass runs on
 * this instance. The error, warn and info methods turn a key and arguments into a message from
 * LogMessageBundle and log it at the matching level. The format methods build fixed English texts
 * with FormatBuffer instead. The two ping variants and openInitialConnections hand the superclass
 * logic to the shared TransactionManager as a MethodCall, and unwrap checked causes on the way
 * out; the standard JDBC log-writer, timeout and wrapper methods throw instead of working.
 */
package com.sybase.djc.sql;

import com.sybase.djc.CheckedException;
import com.sybase.djc.Component;
import com.sybase.djc.InstanceWasRemovedException;
import com.sybase.djc.MethodNotImplementedException;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.transaction.TransactionContext;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FormatBuffer;
import com.sybase.djc.util.MethodCall;
import com.sybase.djc.util.ResourceMonitor;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.sql.XADataSource;

/**
 * Final subclass that adds forwarding, logging and transaction wrapping around DataSource; the
 * _removed flag and newInstance() it tests are inherited, and its only own instance state is the
 * cascade-refresh list.
 */
public final class DataSource_DJC extends DataSource
{
  /**
   * Log is obtained for DataSource.class rather than this subclass, so every message below is
   * filed under the base class; the single static logger is shared by all instances.
   */
  static Log log = LogManager.getInstance().getLog(DataSource.class);

  /**
   * Singleton fetched once at class load; each transactional wrapper below (nonTransactionalPing,
   * transactionalPing, openInitialConnections) runs its MethodCall through this one manager.
   */
  private static final TransactionManager transactionManager =
    TransactionManager.getInstance();
  /**
   * Contexts are built once per class and identified by the base class plus a method signature
   * string; this one goes with invokeNotSupported in nonTransactionalPing.
   */
  private static final TransactionContext transactionContextNonTransactionalPing =
    TransactionContext.getInstance(DataSource.class, "nonTransactionalPing()");
  /**
   * Passed to invokeRequiresNew by openInitialConnections; the signature string names the int
   * parameter to match that method.
   */
  private static final TransactionContext transactionContextOpenInitialConnections =
    TransactionContext.getInstance(
      DataSource.class,
      "openInitialConnections(int)");
  /**
   * Passed to invokeRequiresNew by transactionalPing, so each transactional ping gets this same
   * context object.
   */
  private static final TransactionContext transactionContextTransactionalPing =
    TransactionContext.getInstance(DataSource.class, "transactionalPing()");

  /**
   * Per-instance callbacks held in a plain unsynchronized ArrayList; it keeps insertion order,
   * accepts duplicates and nulls, and is not forwarded when the instance is removed.
   */
  private final List cascadeRefreshes = new ArrayList();

  //  Methods

  @Override
  public void addCascadeRefresh(Component.InstanceRefresh toRefresh)
  {
    // No duplicate check: a callback added twice stays registered twice until removeCascadeRefresh
    // has been called twice for it.
    cascadeRefreshes.add(toRefresh);
  }

  /**
   * Hands out the live list itself, not a copy, so a caller that adds to or clears the returned
   * list changes this instance's registrations directly.
   */
  @Override
  public List cascadeRefreshTo()
  {
    List result = cascadeRefreshes;

    return result;
  }

  /**
   * Forwarding template used by most overrides: while _removed is true the call goes to
   * newInstance() and returns, and an InstanceWasRemovedException during that forward triggers
   * another attempt, three in total; otherwise the superclass handles the connection here.
   */
  @Override
  public void checkWarnings(Connection conn)
  {
    // i counts attempts from 1; the loop has no exit condition of its own and ends only by return,
    // break or throw.
    for (int i = 1;; i++)
    {
      try
      {
        // _removed is read again on each attempt, so a flag cleared between attempts sends the
        // call to the superclass instead.
        if (_removed)
        {
          // Both newInstance() and the forwarded call sit inside the try, so an
          // InstanceWasRemovedException raised by either one is caught and retried.
          newInstance().checkWarnings(conn);

          // Returning here skips super.checkWarnings, so the work happens once, on the forwarded
          // object only.
          return;
        }
        else
        {
          // Leaves the loop without forwarding; anything the superclass call then throws is
          // outside the try and is never retried.
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        // Trace: attempt 1 fails, i becomes 2; attempt 2 fails, i becomes 3; the third failure
        // rethrows that same exception, so at most three forwards are tried.
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    // Reached only after a break, that is when _removed was false on the attempt that broke out.
    super.checkWarnings(conn);
  }

  /**
   * Same forwarding template for the result-set overload; rs is handed unchanged to whichever
   * object ends up handling it.
   */
  @Override
  public void checkWarnings(ResultSet rs)
  {
    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          newInstance().checkWarnings(rs);

          return;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    super.checkWarnings(rs);
  }

  /**
   * Declares SQLException; one raised by the forwarded or the superclass call passes straight
   * through, since only InstanceWasRemovedException is caught.
   */
  @Override
  public void checkWarnings(SQLWarning warning) throws SQLException
  {
    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          newInstance().checkWarnings(warning);

          return;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    super.checkWarnings(warning);
  }

  /**
   * Statement overload of the same template; a removal during forwarding restarts the attempt with
   * a fresh newInstance() call.
   */
  @Override
  public void checkWarnings(Statement st)
  {
    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          newInstance().checkWarnings(st);

          return;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    super.checkWarnings(st);
  }

  /**
   * Closing is forwarded as well, so a connection closed after removal is released through the
   * object newInstance() returns, not through this instance's superclass.
   */
  @Override
  public void close(Connection conn)
  {
    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          newInstance().close(conn);

          return;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    super.close(conn);
  }

  /**
   * Result-set close follows the same rule; when forwarded, this instance's superclass close is
   * never invoked for rs.
   */
  @Override
  public void close(ResultSet rs)
  {
    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          newInstance().close(rs);

          return;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    super.close(rs);
  }

  /**
   * Statement close uses the identical three-attempt forwarding; a failure on the third attempt
   * surfaces to the caller of close.
   */
  @Override
  public void close(Statement st)
  {
    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          newInstance().close(st);

          return;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    super.close(st);
  }

  /**
   * Boolean variant of the template: the answer comes from whichever object handled the call,
   * forwarded or superclass.
   */
  @Override
  public boolean closeLRUConnection(ConnectionPool callingPool)
  {
    // Declared before the loop because both the forwarding branch and the fall-through path assign
    // it before returning.
    boolean result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().closeLRUConnection(callingPool);

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.closeLRUConnection(callingPool);

    return result;
  }

  /**
   * Notification forwarded like the others; when it is forwarded, this instance's superclass
   * bookkeeping is not touched.
   */
  @Override
  public void connectionClosed()
  {
    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          newInstance().connectionClosed();

          return;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    super.connectionClosed();
  }

  /**
   * The pool argument is passed unchanged to the forwarded object or to the superclass.
   */
  @Override
  public void connectionOpened(ConnectionPool pool)
  {
    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          newInstance().connectionOpened(pool);

          return;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    super.connectionOpened(pool);
  }

  /**
   * Builds the message first, logs it only when error level is enabled, and returns it either way
   * so the caller always receives the text.
   */
  @Override
  public String errorConnectFailed(String url, Exception ex)
  {
    String result;

    // Formatting happens before the level check, so the bundle lookup runs even when error logging
    // is off.
    String logMessage = format_errorConnectFailed(url, ex);

    if (log.error())
    {
      // The string argument names the reporting method for the log entry; it is a literal and must
      // be kept in step if the method is renamed.
      log.error(this, "errorConnectFailed", logMessage);
    }

    result = logMessage;

    return result;
  }

  /**
   * Turns url and ex into a message by fetching the bundle by name and asking it for the entry
   * stored under this method's key.
   */
  public String format_errorConnectFailed(String url, Exception ex)
  {
    String result;

    // The array order (url first, then ex) is the order in which the values reach getLogMessage.
    Object[] params =
      {
        url, ex
      };
    // The bundle is looked up by its fully qualified name on every call; nothing is cached in this
    // class.
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    // Keys start with the base class name com.sybase.djc.sql.DataSource, not with this subclass's
    // name, so bundle entries must use that prefix.
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorConnectFailed",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Zero-argument error message; like the other error methods, it returns the text whether or not
   * it was logged.
   */
  @Override
  public String errorConnectionWasClosed()
  {
    String result;

    String logMessage = format_errorConnectionWasClosed();

    if (log.error())
    {
      log.error(this, "errorConnectionWasClosed", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_errorConnectionWasClosed()
  {
    String result;

    // An empty array, not null, is passed, so getLogMessage always receives an array.
    Object[] params =
      {
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorConnectionWasClosed",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Reports a data source class that could not be found; the exception object itself is passed
   * along as a message argument.
   */
  @Override
  public String errorDataSourceClassNotFound(String dsClass, Exception ex)
  {
    String result;

    String logMessage = format_errorDataSourceClassNotFound(dsClass, ex);

    if (log.error())
    {
      log.error(this, "errorDataSourceClassNotFound", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_errorDataSourceClassNotFound(
    String dsClass,
    Exception ex)
  {
    String result;

    Object[] params =
      {
        dsClass, ex
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorDataSourceClassNotFound",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Single-argument error built from dsName; the very long name is repeated verbatim in the log
   * call and in the bundle key.
   */
  @Override
  public String errorDataSourceCommitProtocolConfiguredFor2PCButNotLicensed(
    String dsName)
  {
    String result;

    String logMessage =
      format_errorDataSourceCommitProtocolConfiguredFor2PCButNotLicensed(
        dsName);

    if (log.error())
    {
      log.error(
        this,
        "errorDataSourceCommitProtocolConfiguredFor2PCButNotLicensed",
        logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_errorDataSourceCommitProtocolConfiguredFor2PCButNotLicensed(
    String dsName)
  {
    String result;

    Object[] params =
      {
        dsName
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorDataSourceCommitProtocolConfiguredFor2PCButNotLicensed",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Despite its name, this message is logged at error level, because the code checks log.error()
   * and calls log.error().
   */
  @Override
  public String errorDataSourceDownloadSuccessful(
    String dsClass,
    String site)
  {
    String result;

    String logMessage =
      format_errorDataSourceDownloadSuccessful(dsClass, site);

    if (log.error())
    {
      log.error(this, "errorDataSourceDownloadSuccessful", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_errorDataSourceDownloadSuccessful(
    String dsClass,
    String site)
  {
    String result;

    Object[] params =
      {
        dsClass, site
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorDataSourceDownloadSuccessful",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Same build-log-return flow for a failed data source load, with the class name and the
   * exception as arguments.
   */
  @Override
  public String errorDataSourceLoadFailed(String dsClass, Exception ex)
  {
    String result;

    String logMessage = format_errorDataSourceLoadFailed(dsClass, ex);

    if (log.error())
    {
      log.error(this, "errorDataSourceLoadFailed", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_errorDataSourceLoadFailed(
    String dsClass,
    Exception ex)
  {
    String result;

    Object[] params =
      {
        dsClass, ex
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorDataSourceLoadFailed",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Driver load failure message; its arguments are the driver class name and the exception.
   */
  @Override
  public String errorDriverClassLoadFailed(String driverClass, Exception ex)
  {
    String result;

    String logMessage = format_errorDriverClassLoadFailed(driverClass, ex);

    if (log.error())
    {
      log.error(this, "errorDriverClassLoadFailed", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_errorDriverClassLoadFailed(
    String driverClass,
    Exception ex)
  {
    String result;

    Object[] params =
      {
        driverClass, ex
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorDriverClassLoadFailed",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Driver not found; the build-log-return steps are identical to errorDriverClassLoadFailed, only
   * the bundle key differs.
   */
  @Override
  public String errorDriverClassNotFound(String driverClass, Exception ex)
  {
    String result;

    String logMessage = format_errorDriverClassNotFound(driverClass, ex);

    if (log.error())
    {
      log.error(this, "errorDriverClassNotFound", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_errorDriverClassNotFound(
    String driverClass,
    Exception ex)
  {
    String result;

    Object[] params =
      {
        driverClass, ex
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorDriverClassNotFound",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Takes the driver as a Class object rather than a name, so the bundle receives the Class itself
   * as argument 0.
   */
  @Override
  public String errorDriverDoesNotAcceptURL(Class driver, String url)
  {
    String result;

    String logMessage = format_errorDriverDoesNotAcceptURL(driver, url);

    if (log.error())
    {
      log.error(this, "errorDriverDoesNotAcceptURL", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_errorDriverDoesNotAcceptURL(
    Class driver,
    String url)
  {
    String result;

    Object[] params =
      {
        driver, url
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorDriverDoesNotAcceptURL",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Also written at error level even though the key describes a successful download.
   */
  @Override
  public String errorDriverDownloadSuccessful(
    String driverClass,
    String site)
  {
    String result;

    String logMessage =
      format_errorDriverDownloadSuccessful(driverClass, site);

    if (log.error())
    {
      log.error(this, "errorDriverDownloadSuccessful", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_errorDriverDownloadSuccessful(
    String driverClass,
    String site)
  {
    String result;

    Object[] params =
      {
        driverClass, site
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorDriverDownloadSuccessful",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Passes both the create command and its captured output, in that order, so a failed create can
   * be diagnosed from the log.
   */
  @Override
  public String errorFailedToCreateDatabase(
    String createCommand,
    String output)
  {
    String result;

    String logMessage =
      format_errorFailedToCreateDatabase(createCommand, output);

    if (log.error())
    {
      log.error(this, "errorFailedToCreateDatabase", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_errorFailedToCreateDatabase(
    String createCommand,
    String output)
  {
    String result;

    Object[] params =
      {
        createCommand, output
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorFailedToCreateDatabase",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Start counterpart of errorFailedToCreateDatabase, with the start command and its output as
   * arguments.
   */
  @Override
  public String errorFailedToStartDatabase(
    String startCommand,
    String output)
  {
    String result;

    String logMessage =
      format_errorFailedToStartDatabase(startCommand, output);

    if (log.error())
    {
      log.error(this, "errorFailedToStartDatabase", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_errorFailedToStartDatabase(
    String startCommand,
    String output)
  {
    String result;

    Object[] params =
      {
        startCommand, output
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorFailedToStartDatabase",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Single-argument error naming the data source that has neither a class nor a driver configured.
   */
  @Override
  public String errorMissingDataSourceClassAndDriver(String dsName)
  {
    String result;

    String logMessage = format_errorMissingDataSourceClassAndDriver(dsName);

    if (log.error())
    {
      log.error(this, "errorMissingDataSourceClassAndDriver", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_errorMissingDataSourceClassAndDriver(String dsName)
  {
    String result;

    Object[] params =
      {
        dsName
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorMissingDataSourceClassAndDriver",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Three arguments, tran then dsName1 then dsName2, reach the bundle in that order.
   */
  @Override
  public String errorMultiplePessimisticHandles(
    String tran,
    String dsName1,
    String dsName2)
  {
    String result;

    String logMessage =
      format_errorMultiplePessimisticHandles(tran, dsName1, dsName2);

    if (log.error())
    {
      log.error(this, "errorMultiplePessimisticHandles", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_errorMultiplePessimisticHandles(
    String tran,
    String dsName1,
    String dsName2)
  {
    String result;

    Object[] params =
      {
        tran, dsName1, dsName2
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorMultiplePessimisticHandles",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Takes only the data source name; returns the formatted text after the level-gated log call.
   */
  @Override
  public String errorNonXACommitProtocolIsRequired(String dsName)
  {
    String result;

    String logMessage = format_errorNonXACommitProtocolIsRequired(dsName);

    if (log.error())
    {
      log.error(this, "errorNonXACommitProtocolIsRequired", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_errorNonXACommitProtocolIsRequired(String dsName)
  {
    String result;

    Object[] params =
      {
        dsName
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorNonXACommitProtocolIsRequired",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Ping failure: the data source name and the exception are the two message arguments.
   */
  @Override
  public String errorPingFailed(String dsName, Exception ex)
  {
    String result;

    String logMessage = format_errorPingFailed(dsName, ex);

    if (log.error())
    {
      log.error(this, "errorPingFailed", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_errorPingFailed(String dsName, Exception ex)
  {
    String result;

    Object[] params =
      {
        dsName, ex
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorPingFailed",
        params);

    result = logMessage;

    return result;
  }

  /**
   * The commit protocol string is the only argument; returned so the caller can reuse the text.
   */
  @Override
  public String errorXADataSourceRequired(String commitProtocol)
  {
    String result;

    String logMessage = format_errorXADataSourceRequired(commitProtocol);

    if (log.error())
    {
      log.error(this, "errorXADataSourceRequired", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_errorXADataSourceRequired(String commitProtocol)
  {
    String result;

    Object[] params =
      {
        commitProtocol
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.errorXADataSourceRequired",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Same three-attempt forwarding; this catch has no continue, but falling off its end reaches the
   * next iteration anyway, so the behaviour matches the other overrides.
   */
  @Override
  public void flushPools()
  {
    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          newInstance().flushPools();

          return;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {

        // Below three attempts the catch simply ends and the loop runs again with i increased.
        if (i == 3)
        {
          throw exception;
        }

      }
    }

    super.flushPools();
  }

  /**
   * Fixed English text; unlike the error methods it does not use LogMessageBundle and does not
   * log.
   */
  @Override
  public String formatConnectFailed()
  {
    String result;

    result = "Connection Failed";

    return result;
  }

  /**
   * Builds "Connection Failed: " followed by reason, which goes through FormatBuffer.format rather
   * than a plain append.
   */
  @Override
  public String formatConnectFailed(String reason)
  {
    String result;

    FormatBuffer buf = new FormatBuffer();

    buf.append("Connection Failed: ");
    buf.format(reason);

    result = buf.toString();

    return result;
  }

  /**
   * The single quotes around dsName and userName come from the literal appends, so each value ends
   * up between its own pair of quotes.
   */
  @Override
  public String formatDSDoesNotSupportSSA(String dsName, String userName)
  {
    String result;

    FormatBuffer buf = new FormatBuffer();

    buf.append("DataSource '");
    buf.format(dsName);
    buf.append(
      "' does not support setSessionAuth, unable to get connection for ssa user '");
    buf.format(userName);
    buf.append("'.");

    result = buf.toString();

    return result;
  }

  /**
   * Message for a data source with neither a DataSource class nor a Driver class; the name is
   * quoted by the surrounding literals.
   */
  @Override
  public String formatMissingDataSourceAndDriver(String name)
  {
    String result;

    FormatBuffer buf = new FormatBuffer();

    buf.append("Unable to obtain connection from the data source '");
    buf.format(name);
    buf.append("' due to missing DataSource class or Driver class.");

    result = buf.toString();

    return result;
  }

  /**
   * XA counterpart of formatMissingDataSourceAndDriver; only the name varies between calls.
   */
  @Override
  public String formatMissingXADataSource(String name)
  {
    String result;

    FormatBuffer buf = new FormatBuffer();

    buf.append("Unable to obtain XA connection from the data source '");
    buf.format(name);
    buf.append("' due to missing XADataSource.");

    result = buf.toString();

    return result;
  }

  /**
   * Constant text returned without formatting or logging.
   */
  @Override
  public String formatUnableToCloseSuitableConnection()
  {
    String result;

    result = "Unable to close suitable (LRU) connection.";

    return result;
  }

  /**
   * Quotes userName inside the text and ends it with a period; nothing is logged here.
   */
  @Override
  public String formatUnableToSetSessionAuth(String userName)
  {
    String result;

    FormatBuffer buf = new FormatBuffer();

    buf.append("Unable to set session authorization for user '");
    buf.format(userName);
    buf.append("'.");

    result = buf.toString();

    return result;
  }

  /**
   * Constant text; this method performs no null check of its own.
   */
  @Override
  public String formatUserNameCanNotBeNull()
  {
    String result;

    result = "Username can not be null.";

    return result;
  }

  /**
   * Constant text covering both credentials in a single message.
   */
  @Override
  public String formatUsernameOrPasswordCanNotBeNull()
  {
    String result;

    result = "Username or password can not be null.";

    return result;
  }

  /**
   * String getter through the forwarding template; when removed, the value comes from the
   * forwarded object, not from this instance's configuration.
   */
  @Override
  public String getCodeSet()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getCodeSet();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getCodeSet();

    return result;
  }

  /**
   * Commit protocol read through the same template; a third InstanceWasRemovedException reaches
   * the caller.
   */
  @Override
  public String getCommitProtocol()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getCommitProtocol();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getCommitProtocol();

    return result;
  }

  /**
   * Connections are forwarded too; an SQLException from either path propagates unchanged, since
   * only removal is retried.
   */
  @Override
  public Connection getConnection() throws SQLException
  {
    Connection result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getConnection();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getConnection();

    return result;
  }

  /**
   * The username and password are passed through as given; no null check is made here before
   * forwarding or calling the superclass.
   */
  @Override
  public Connection getConnection(String username, String password)
    throws SQLException
  {
    Connection result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getConnection(username, password);

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getConnection(username, password);

    return result;
  }

  /**
   * The pool returned belongs to whichever object handled the call, so after removal it is the
   * forwarded object's pool.
   */
  @Override
  public ConnectionPool getConnectionPool()
  {
    ConnectionPool result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getConnectionPool();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getConnectionPool();

    return result;
  }

  /**
   * Boolean setting read through the template; the value reflects the handling object.
   */
  @Override
  public boolean getDatabaseCommandEcho()
  {
    boolean result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getDatabaseCommandEcho();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getDatabaseCommandEcho();

    return result;
  }

  /**
   * Each database command getter (create, start, stop) follows the same forwarding pattern
   * independently.
   */
  @Override
  public String getDatabaseCreateCommand()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getDatabaseCreateCommand();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getDatabaseCreateCommand();

    return result;
  }

  /**
   * Database file setting, forwarded while _removed is set.
   */
  @Override
  public String getDatabaseFile()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getDatabaseFile();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getDatabaseFile();

    return result;
  }

  /**
   * Database name from the forwarded object or the superclass, whichever handles the call.
   */
  @Override
  public String getDatabaseName()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getDatabaseName();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getDatabaseName();

    return result;
  }

  @Override
  public String getDatabaseStartCommand()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getDatabaseStartCommand();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getDatabaseStartCommand();

    return result;
  }

  @Override
  public String getDatabaseStopCommand()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getDatabaseStopCommand();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getDatabaseStopCommand();

    return result;
  }

  /**
   * Returns a DatabaseType from the handling object; this class adds nothing beyond forwarding.
   */
  @Override
  public DatabaseType getDatabaseType()
  {
    DatabaseType result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getDatabaseType();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getDatabaseType();

    return result;
  }

  /**
   * URL getter; when forwarded, this instance's own URL setting is not consulted.
   */
  @Override
  public String getDatabaseURL()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getDatabaseURL();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getDatabaseURL();

    return result;
  }

  /**
   * Prefetch flag read through the forwarding template.
   */
  @Override
  public boolean getDisablePrefetch()
  {
    boolean result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getDisablePrefetch();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getDisablePrefetch();

    return result;
  }

  /**
   * Trigger flag follows the same three-attempt forwarding.
   */
  @Override
  public boolean getDisableTriggers()
  {
    boolean result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getDisableTriggers();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getDisableTriggers();

    return result;
  }

  /**
   * Driver object comes from the handling object; nothing is loaded in this class.
   */
  @Override
  public Driver getDriver()
  {
    Driver result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getDriver();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getDriver();

    return result;
  }

  /**
   * Driver class and driver class name are forwarded separately, so each call can reach a
   * different object if removal happens between them.
   */
  @Override
  public Class getDriverClass()
  {
    Class result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getDriverClass();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getDriverClass();

    return result;
  }

  @Override
  public String getDriverClassName()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getDriverClassName();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getDriverClassName();

    return result;
  }

  /**
   * Name getter forwarded as well; after removal it reports the forwarded object's name.
   */
  @Override
  public String getInstanceName()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getInstanceName();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getInstanceName();

    return result;
  }

  /**
   * The PropertyMap is returned as obtained from the handling object, without copying.
   */
  @Override
  public PropertyMap getInstanceProperties()
  {
    PropertyMap result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getInstanceProperties();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getInstanceProperties();

    return result;
  }

  /**
   * Returns the underlying javax.sql.DataSource from the handling object.
   */
  @Override
  public javax.sql.DataSource getJdbcDataSource()
  {
    javax.sql.DataSource result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getJdbcDataSource();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getJdbcDataSource();

    return result;
  }

  /**
   * Class object for the JDBC data source, forwarded like its name getter.
   */
  @Override
  public Class getJdbcDataSourceClass()
  {
    Class result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getJdbcDataSourceClass();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getJdbcDataSourceClass();

    return result;
  }

  @Override
  public String getJdbcDataSourceClassName()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getJdbcDataSourceClassName();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getJdbcDataSourceClassName();

    return result;
  }

  /**
   * Language setting read through the template.
   */
  @Override
  public String getLanguage()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getLanguage();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getLanguage();

    return result;
  }

  /**
   * Standard JDBC accessor that neither forwards nor reaches the superclass; it always throws
   * MethodNotImplementedException, even when the instance is not removed.
   */
  @Override
  public PrintWriter getLogWriter() throws SQLException
  {
    throw new MethodNotImplementedException();
  }

  /**
   * Always throws as well; callers cannot read a login timeout through this class.
   */
  @Override
  public int getLoginTimeout() throws SQLException
  {
    throw new MethodNotImplementedException();
  }

  /**
   * Pool size bounds are read from the handling object, so limits can differ before and after
   * removal.
   */
  @Override
  public int getMaxPoolSize()
  {
    int result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getMaxPoolSize();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getMaxPoolSize();

    return result;
  }

  /**
   * Minimum pool size goes through the same forwarding as the maximum.
   */
  @Override
  public int getMinPoolSize()
  {
    int result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getMinPoolSize();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getMinPoolSize();

    return result;
  }

  /**
   * Network protocol string forwarded like the other configuration getters.
   */
  @Override
  public String getNetworkProtocol()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getNetworkProtocol();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getNetworkProtocol();

    return result;
  }

  /**
   * After removal the count reported is the forwarded object's, not this instance's.
   */
  @Override
  public int getOpenCount()
  {
    int result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getOpenCount();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getOpenCount();

    return result;
  }

  /**
   * Owner prefix forwarded through the template.
   */
  @Override
  public String getOwnerPrefix()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getOwnerPrefix();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getOwnerPrefix();

    return result;
  }

  /**
   * Returned as a plain String from the handling object; this class does no masking or
   * transformation.
   */
  @Override
  public String getPassword()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getPassword();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getPassword();

    return result;
  }

  /**
   * Two ping-related flags, this one and getPingConnections, are forwarded independently of each
   * other.
   */
  @Override
  public boolean getPingAndSSA()
  {
    boolean result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getPingAndSSA();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getPingAndSSA();

    return result;
  }

  @Override
  public boolean getPingConnections()
  {
    boolean result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getPingConnections();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getPingConnections();

    return result;
  }

  /**
   * Ping SQL text comes from the handling object.
   */
  @Override
  public String getPingSQL()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getPingSQL();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getPingSQL();

    return result;
  }

  /**
   * Port number is kept as a String in this interface and forwarded unchanged.
   */
  @Override
  public String getPortNumber()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getPortNumber();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getPortNumber();

    return result;
  }

  /**
   * Resource monitor of the handling object; when removed, this instance's monitor is not
   * returned.
   */
  @Override
  public ResourceMonitor getResourceMonitor()
  {
    ResourceMonitor result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getResourceMonitor();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getResourceMonitor();

    return result;
  }

  /**
   * Role name read through the template.
   */
  @Override
  public String getRoleName()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getRoleName();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getRoleName();

    return result;
  }

  /**
   * Server and service names are separate forwarded getters.
   */
  @Override
  public String getServerName()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getServerName();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getServerName();

    return result;
  }

  @Override
  public String getServiceName()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getServiceName();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getServiceName();

    return result;
  }

  /**
   * Session authorization flag and its system id are forwarded separately.
   */
  @Override
  public boolean getSetSessionAuth()
  {
    boolean result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getSetSessionAuth();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getSetSessionAuth();

    return result;
  }

  @Override
  public String getSetSessionAuthSystemID()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getSetSessionAuthSystemID();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getSetSessionAuthSystemID();

    return result;
  }

  /**
   * Start wait is an int read from the handling object.
   */
  @Override
  public int getStartWait()
  {
    int result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getStartWait();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getStartWait();

    return result;
  }

  /**
   * User getter forwarded like getPassword.
   */
  @Override
  public String getUser()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getUser();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getUser();

    return result;
  }

  /**
   * XA data source object from the handling object; the class and class-name getters follow the
   * same pattern.
   */
  @Override
  public XADataSource getXADataSource()
  {
    XADataSource result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getXADataSource();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getXADataSource();

    return result;
  }

  @Override
  public Class getXADataSourceClass()
  {
    Class result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getXADataSourceClass();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getXADataSourceClass();

    return result;
  }

  @Override
  public String getXADataSourceClassName()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().getXADataSourceClassName();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.getXADataSourceClassName();

    return result;
  }

  /**
   * Driver capability checks hasJitDriver and hasTieDriver both use the forwarding template.
   */
  @Override
  public boolean hasJitDriver()
  {
    boolean result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().hasJitDriver();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.hasJitDriver();

    return result;
  }

  @Override
  public boolean hasTieDriver()
  {
    boolean result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().hasTieDriver();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.hasTieDriver();

    return result;
  }

  /**
   * Builds the message only inside the level check, so nothing is formatted when info logging is
   * off; returns nothing.
   */
  @Override
  public void infoCreatingDatabase(String createCommand)
  {
    if (log.info())
    {
      String logMessage = format_infoCreatingDatabase(createCommand);

      log.info(this, "infoCreatingDatabase", logMessage);
    }
  }

  /**
   * Single-argument info text, looked up under this method's key in the bundle.
   */
  public String format_infoCreatingDatabase(String createCommand)
  {
    String result;

    Object[] params =
      {
        createCommand
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.infoCreatingDatabase",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Unlike the other info methods, this one formats before the level check and returns the text,
   * so the caller gets it even when info is off.
   */
  @Override
  public String infoDroppingBadPooledConnection(String reason)
  {
    String result;

    String logMessage = format_infoDroppingBadPooledConnection(reason);

    if (log.info())
    {
      log.info(this, "infoDroppingBadPooledConnection", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_infoDroppingBadPooledConnection(String reason)
  {
    String result;

    Object[] params =
      {
        reason
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.infoDroppingBadPooledConnection",
        params);

    result = logMessage;

    return result;
  }

  /**
   * The Class itself is passed as the message argument; logged only when info is enabled.
   */
  @Override
  public void infoJdbcDataSourceClass(Class dsClass)
  {
    if (log.info())
    {
      String logMessage = format_infoJdbcDataSourceClass(dsClass);

      log.info(this, "infoJdbcDataSourceClass", logMessage);
    }
  }

  public String format_infoJdbcDataSourceClass(Class dsClass)
  {
    String result;

    Object[] params =
      {
        dsClass
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.infoJdbcDataSourceClass",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Driver-class counterpart of infoJdbcDataSourceClass with the same gating.
   */
  @Override
  public void infoJdbcDriverClass(Class driverClass)
  {
    if (log.info())
    {
      String logMessage = format_infoJdbcDriverClass(driverClass);

      log.info(this, "infoJdbcDriverClass", logMessage);
    }
  }

  public String format_infoJdbcDriverClass(Class driverClass)
  {
    String result;

    Object[] params =
      {
        driverClass
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.infoJdbcDriverClass",
        params);

    result = logMessage;

    return result;
  }

  /**
   * property and value reach the bundle in that order.
   */
  @Override
  public void infoPropertyValue(String property, String value)
  {
    if (log.info())
    {
      String logMessage = format_infoPropertyValue(property, value);

      log.info(this, "infoPropertyValue", logMessage);
    }
  }

  public String format_infoPropertyValue(String property, String value)
  {
    String result;

    Object[] params =
      {
        property, value
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.infoPropertyValue",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Zero-argument info message; its format method passes an empty array.
   */
  @Override
  public void infoStartedDatabase()
  {
    if (log.info())
    {
      String logMessage = format_infoStartedDatabase();

      log.info(this, "infoStartedDatabase", logMessage);
    }
  }

  public String format_infoStartedDatabase()
  {
    String result;

    Object[] params =
      {
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.infoStartedDatabase",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Start command text is the only argument.
   */
  @Override
  public void infoStartingDatabase(String startCommand)
  {
    if (log.info())
    {
      String logMessage = format_infoStartingDatabase(startCommand);

      log.info(this, "infoStartingDatabase", logMessage);
    }
  }

  public String format_infoStartingDatabase(String startCommand)
  {
    String result;

    Object[] params =
      {
        startCommand
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.infoStartingDatabase",
        params);

    result = logMessage;

    return result;
  }

  /**
   * The whole PropertyMap is passed as a single message argument.
   */
  @Override
  public void infoUsingDefaultProperties(PropertyMap props)
  {
    if (log.info())
    {
      String logMessage = format_infoUsingDefaultProperties(props);

      log.info(this, "infoUsingDefaultProperties", logMessage);
    }
  }

  public String format_infoUsingDefaultProperties(PropertyMap props)
  {
    String result;

    Object[] params =
      {
        props
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.infoUsingDefaultProperties",
        params);

    result = logMessage;

    return result;
  }

  /**
   * The exception is the argument; no message is built unless info is enabled.
   */
  @Override
  public void infoWaitingForDatabaseToStart(Exception exception)
  {
    if (log.info())
    {
      String logMessage = format_infoWaitingForDatabaseToStart(exception);

      log.info(this, "infoWaitingForDatabaseToStart", logMessage);
    }
  }

  public String format_infoWaitingForDatabaseToStart(Exception exception)
  {
    String result;

    Object[] params =
      {
        exception
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.infoWaitingForDatabaseToStart",
        params);

    result = logMessage;

    return result;
  }

  /**
   * XA class info, same gating as the JDBC class methods.
   */
  @Override
  public void infoXADataSourceClass(Class dsClass)
  {
    if (log.info())
    {
      String logMessage = format_infoXADataSourceClass(dsClass);

      log.info(this, "infoXADataSourceClass", logMessage);
    }
  }

  public String format_infoXADataSourceClass(Class dsClass)
  {
    String result;

    Object[] params =
      {
        dsClass
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.infoXADataSourceClass",
        params);

    result = logMessage;

    return result;
  }

  /**
   * No removal forwarding here; any Throwable from super.init is written to ExceptionLog with the
   * method's signature string and then rethrown.
   */
  @Override
  public void init(String dsName, DataSource dsParent)
  {
    try
    {
      super.init(dsName, dsParent);
    }
    catch (Throwable unexpected)
    {
      // ignore is a constant false, so the branch below always logs before rethrowing.
      boolean ignore = false;

      if (!ignore)
      {
        ExceptionLog.log(
          unexpected,
          "com.sybase.djc.sql.DataSource.init(java.lang.String, com.sybase.djc.sql.DataSource)");
      }

      // Writing throw in front of rethrow lets the compiler treat this path as ending the method.
      throw ExceptionUtil.rethrow(unexpected);
    }
  }

  /**
   * Alias flag from the handling object.
   */
  @Override
  public boolean isAlias()
  {
    boolean result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().isAlias();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.isAlias();

    return result;
  }

  /**
   * Standard JDBC wrapper check; always throws instead of answering.
   */
  @Override
  public boolean isWrapperFor(Class iface) throws SQLException
  {
    throw new MethodNotImplementedException();
  }

  /**
   * Forwards while removed, as in the template; otherwise runs the superclass ping as a MethodCall
   * under invokeNotSupported and turns its boxed Boolean back into a boolean.
   */
  @Override
  public boolean nonTransactionalPing() throws Exception
  {
    boolean result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().nonTransactionalPing();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        // With no continue, the end of the catch still leads to the next attempt until the third
        // failure rethrows.
        if (i == 3)
        {
          throw exception;
        }
      }
    }

    // The anonymous MethodCall wraps the superclass ping so the transaction manager decides how it
    // is run.
    MethodCall methodCall = new MethodCall()
    {
      @Override
      public Object invoke()
      {

        try
        {
          // DataSource_DJC.super skips this override; calling nonTransactionalPing() plainly would
          // re-enter it and go through the transaction manager again in a loop.
          boolean methodResult = DataSource_DJC.super.nonTransactionalPing();
          // invoke must return an Object, so the boolean is boxed and unboxed again after the
          // manager returns.
          return new Boolean(
            methodResult);
        }
        catch (Throwable unexpected)

        {
          // Anything thrown is rethrown without an ExceptionLog entry, unlike in
          // openInitialConnections.
          throw ExceptionUtil.rethrow(unexpected);
        }

      }
    };

    try
    {
      // invokeNotSupported receives the context made for this method in the static field.
      Object tempResult =
        transactionManager.invokeNotSupported(
          methodCall,
          transactionContextNonTransactionalPing);
      // The cast relies on invoke having returned the Boolean built above.
      result = ((Boolean)tempResult).booleanValue();
    }
    catch (CheckedException e)
    {
      // The manager wraps failures in CheckedException; the cause is unwrapped so callers see the
      // original exception.
      Throwable throwable = e.getCause();
      // Exception causes match the throws Exception clause and are thrown as is; other throwables
      // such as Errors go through rethrow.
      if (throwable instanceof Exception)
      {
        throw (Exception)throwable;
      }
      else
      {
      throw ExceptionUtil.rethrow(throwable);
      }
    }

    return result;
  }

  /**
   * Has no _removed check, so it always runs on this instance; the superclass call runs inside a
   * new transaction through invokeRequiresNew.
   */
  @Override
  public void openInitialConnections(int count)
  {

    MethodCall methodCall = new MethodCall()
    {
      @Override
      public Object invoke()
      {

        try
        {
          // count is captured by the anonymous class, so it must stay effectively final; assigning
          // to it in this method would stop compilation.
          DataSource_DJC.super.openInitialConnections(count);
          return null;
        }
        catch (Throwable unexpected)

        {
          // ignore is a constant false, so every failure is logged with this method's signature
          // before it is rethrown.
          boolean ignore = false;

          if (!ignore)
          {
            ExceptionLog.log(
              unexpected,
              "com.sybase.djc.sql.DataSource.openInitialConnections(int)");
          }

          throw ExceptionUtil.rethrow(unexpected);
        }

      }
    };

    // The Object returned by invokeRequiresNew is discarded because the wrapped call returns null.
    transactionManager.invokeRequiresNew(
      methodCall,
      transactionContextOpenInitialConnections);
  }

  /**
   * Plain ping has no transaction wrapping, unlike nonTransactionalPing and transactionalPing;
   * only the forwarding template applies.
   */
  @Override
  public boolean ping() throws Exception
  {
    boolean result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().ping();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.ping();

    return result;
  }

  /**
   * conn and sql are passed unchanged; an SQLException from preparing propagates without retry.
   */
  @Override
  public PreparedStatement prepareStatement(Connection conn, String sql)
    throws SQLException
  {
    PreparedStatement result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().prepareStatement(conn, sql);

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.prepareStatement(conn, sql);

    return result;
  }

  /**
   * Quoting of a name is decided by the handling object, so after removal its quoting rules apply.
   */
  @Override
  public String quote(String name)
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().quote(name);

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.quote(name);

    return result;
  }

  /**
   * ArrayList.remove(Object) drops only the first equal element and does nothing when the callback
   * is absent.
   */
  @Override
  public void removeCascadeRefresh(Component.InstanceRefresh toRefresh)
  {
    cascadeRefreshes.remove(toRefresh);
  }

  /**
   * Statistics are reset on the handling object; when forwarded, this instance's own counters are
   * left as they were.
   */
  @Override
  public void resetStats()
  {
    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          newInstance().resetStats();

          return;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    super.resetStats();
  }

  /**
   * Throws instead of storing a writer; there is no forwarding.
   */
  @Override
  public void setLogWriter(PrintWriter out) throws SQLException
  {
    throw new MethodNotImplementedException();
  }

  /**
   * Always throws, so a login timeout cannot be set through this class.
   */
  @Override
  public void setLoginTimeout(int seconds) throws SQLException
  {
    throw new MethodNotImplementedException();
  }

  /**
   * Even toString is forwarded, so printing a removed instance shows the forwarded object's text,
   * and three removal failures make toString throw.
   */
  @Override
  public String toString()
  {
    String result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().toString();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.toString();

    return result;
  }

  /**
   * touchPool passes the pool to whichever object handles the call.
   */
  @Override
  public void touchPool(ConnectionPool pool)
  {
    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          newInstance().touchPool(pool);

          return;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    super.touchPool(pool);
  }

  /**
   * Same shape as nonTransactionalPing, except that the superclass ping runs under
   * invokeRequiresNew with this method's own context.
   */
  @Override
  public boolean transactionalPing() throws Exception
  {
    boolean result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().transactionalPing();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        // The end of the catch leads to the next attempt; the third failure rethrows.
        if (i == 3)
        {
          throw exception;
        }
      }
    }

    // The wrapper returns a boxed Boolean so that it fits the MethodCall.invoke signature.
    MethodCall methodCall = new MethodCall()
    {
      @Override
      public Object invoke()
      {

        try
        {
          // Qualified super reaches the base transactionalPing without re-entering this override.
          boolean methodResult = DataSource_DJC.super.transactionalPing();
          return new Boolean(
            methodResult);
        }
        catch (Throwable unexpected)

        {
          throw ExceptionUtil.rethrow(unexpected);
        }

      }
    };

    try
    {
      // invokeRequiresNew with the transactional-ping context created once in the static field.
      Object tempResult =
        transactionManager.invokeRequiresNew(
          methodCall,
          transactionContextTransactionalPing);
      result = ((Boolean)tempResult).booleanValue();
    }
    catch (CheckedException e)
    {
      // The CheckedException cause is unwrapped here exactly as in nonTransactionalPing.
      Throwable throwable = e.getCause();
      if (throwable instanceof Exception)
      {
        throw (Exception)throwable;
      }
      else
      {
      throw ExceptionUtil.rethrow(throwable);
      }
    }

    return result;
  }

  /**
   * Always throws; no object is ever unwrapped through this class.
   */
  @Override
  public Object unwrap(Class iface) throws SQLException
  {
    throw new MethodNotImplementedException();
  }

  /**
   * Quoted-identifier flag from the handling object; quote(String) is forwarded separately.
   */
  @Override
  public boolean useQuotedIdentifiers()
  {
    boolean result;

    for (int i = 1;; i++)
    {
      try
      {
        if (_removed)
        {
          result = newInstance().useQuotedIdentifiers();

          return result;
        }
        else
        {
          break;
        }
      }
      catch (InstanceWasRemovedException exception)
      {
        if (i == 3)
        {
          throw exception;
        }
        else
        {
          continue;
        }
      }
    }

    result = super.useQuotedIdentifiers();

    return result;
  }

  /**
   * The stack trace arrives already as a String; the message is built, logged at warn level when
   * enabled, and returned.
   */
  @Override
  public String warnConnectionWasAlreadyClosed(String stackTrace)
  {
    String result;

    String logMessage = format_warnConnectionWasAlreadyClosed(stackTrace);

    if (log.warn())
    {
      log.warn(this, "warnConnectionWasAlreadyClosed", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_warnConnectionWasAlreadyClosed(String stackTrace)
  {
    String result;

    Object[] params =
      {
        stackTrace
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.warnConnectionWasAlreadyClosed",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Zero-argument warning, built before the level check and returned either way.
   */
  @Override
  public String warnDataSourceIsConfiguredForBothDriverAndDataSourceChoosingDataSource()
  {
    String result;

    String logMessage =
      format_warnDataSourceIsConfiguredForBothDriverAndDataSourceChoosingDataSource();

    if (log.warn())
    {
      log.warn(
        this,
        "warnDataSourceIsConfiguredForBothDriverAndDataSourceChoosingDataSource",
        logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_warnDataSourceIsConfiguredForBothDriverAndDataSourceChoosingDataSource()
  {
    String result;

    Object[] params =
      {
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.warnDataSourceIsConfiguredForBothDriverAndDataSourceChoosingDataSource",
        params);

    result = logMessage;

    return result;
  }

  /**
   * The exception is the single message argument, logged at warn level.
   */
  @Override
  public String warnSqlException(Exception exception)
  {
    String result;

    String logMessage = format_warnSqlException(exception);

    if (log.warn())
    {
      log.warn(this, "warnSqlException", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_warnSqlException(Exception exception)
  {
    String result;

    Object[] params =
      {
        exception
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.warnSqlException",
        params);

    result = logMessage;

    return result;
  }

  /**
   * Takes the warning already converted to a String.
   */
  @Override
  public String warnSqlWarning(String warningString)
  {
    String result;

    String logMessage = format_warnSqlWarning(warningString);

    if (log.warn())
    {
      log.warn(this, "warnSqlWarning", logMessage);
    }

    result = logMessage;

    return result;
  }

  public String format_warnSqlWarning(String warningString)
  {
    String result;

    Object[] params =
      {
        warningString
      };
    LogMessageBundle _messages =
      LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");
    String logMessage =
      _messages.getLogMessage(
        "com.sybase.djc.sql.DataSource.warnSqlWarning",
        params);

    result = logMessage;

    return result;
  }

  public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException
  {
    throw new java.sql.SQLFeatureNotSupportedException();
  }
}
