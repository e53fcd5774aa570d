/*
 * Subclass that runs findOrCreate and init each through the transaction manager's
 * invokeRequiresNew, with its own transaction context. Any throwable is logged under the method's
 * qualified name and passed to ExceptionUtil.rethrow. The two info methods build their text from
 * the log message bundle, and only when info logging is enabled. Because the worker thread and
 * getInstance call these overrides, both the table check and the procedure creation run in new
 * transactions.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.transaction.TransactionContext;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.MethodCall;

public final class SybaseStoredProcedure_DJC
extends SybaseStoredProcedure
{
  private static final TransactionManager $djc_TransactionManager = TransactionManager.getInstance();
  /**
   * One transaction context per wrapped method, keyed by the base class and the method signature.
   */
  private static final TransactionContext $djc_TransactionContext_1 = TransactionContext.getInstance(SybaseStoredProcedure.class, "findOrCreate()");

  static Log $djc_log;

  static
  {
    $djc_log = LogManager.getInstance().getLog(SybaseStoredProcedure.class);
  }

  public void findOrCreate()
  {
    MethodCall $mc_1 = new MethodCall()
    {
      public Object invoke()
      {
        try
        {
          // Reaches the base implementation from inside the anonymous MethodCall, so the work runs
          // in the transaction that invokeRequiresNew starts.
          SybaseStoredProcedure_DJC.super.findOrCreate();
          return null; } catch (Throwable $ex_2) {
          boolean $ignore_3 = false;

          if (!$ignore_3)
          {
            ExceptionLog.log($ex_2, "com.sybase.djc.sql.jit.SybaseStoredProcedure.findOrCreate()");
          }

          throw ExceptionUtil.rethrow($ex_2);
        }
      }
    };
    $djc_TransactionManager.invokeRequiresNew($mc_1, $djc_TransactionContext_1);
  }

  public void infoCreatedStoredProcedure(String dsName, String spName)
  {
    // Checks the level first, so the bundle lookup and formatting are skipped when info messages
    // are not logged.
    if ($djc_log.info())
    {
      String $message_1 = format_infoCreatedStoredProcedure(dsName, spName);
      $djc_log.info(this, "infoCreatedStoredProcedure", $message_1);
    }
  }

  public String format_infoCreatedStoredProcedure(String dsName, String spName)
  {
    Object[] $params_1 = { dsName, spName };
    // Message key is the qualified method name; the dsName and spName parameters are passed in
    // that order.
    LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.sql.jit.SybaseStoredProcedure.infoCreatedStoredProcedure", $params_1);

    String $djc_result = $fm_3;
    return $djc_result;
  }

  public void infoUsingStoredProcedure(String dsName, String spName)
  {
    if ($djc_log.info())
    {
      String $message_1 = format_infoUsingStoredProcedure(dsName, spName);
      $djc_log.info(this, "infoUsingStoredProcedure", $message_1);
    }
  }

  public String format_infoUsingStoredProcedure(String dsName, String spName)
  {
    Object[] $params_1 = { dsName, spName };
    LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.sql.jit.SybaseStoredProcedure.infoUsingStoredProcedure", $params_1);

    String $djc_result = $fm_3;
    return $djc_result;
  }
  /**
   * Static fields initialise in textual order, so this context exists before any instance can call
   * init().
   */
  private static final TransactionContext $djc_TransactionContext_2 = TransactionContext.getInstance(SybaseStoredProcedure.class, "init()");

  public void init()
  {
    MethodCall $mc_1 = new MethodCall()
    {
      public Object invoke()
      {
        try
        {
          SybaseStoredProcedure_DJC.super.init();
          return null; } catch (Throwable $ex_2) {
          boolean $ignore_3 = false;

          if (!$ignore_3)
          {
            ExceptionLog.log($ex_2, "com.sybase.djc.sql.jit.SybaseStoredProcedure.init()");
          }

          throw ExceptionUtil.rethrow($ex_2);
        }
      }
    };
    $djc_TransactionManager.invokeRequiresNew($mc_1, $djc_TransactionContext_2);
  }
}
