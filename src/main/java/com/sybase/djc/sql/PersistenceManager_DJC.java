/*
 * Wraps PersistenceManager operations so that each one runs either under a transaction policy
 * chosen per method or under an exception log, and supplies its debug and formatting text.
 * Transactional overrides package the super call in an anonymous MethodCall and hand it to the
 * shared TransactionManager, together with a static TransactionContext built from
 * PersistenceManager.class and the method signature. Results come back as Object and are cast or
 * unboxed. Getter overrides call super directly and log any Throwable through ExceptionLog before
 * rethrowing it. All instances share the static manager, the contexts and the log.
 */
package com.sybase.djc.sql;

import com.sybase.djc.PersistentObject;
import com.sybase.djc.QueryMethod;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.transaction.TransactionContext;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FormatBuffer;
import com.sybase.djc.util.MethodCall;

import java.util.List;

/**
 * Declared final, so no subclass can replace these wrappers. An instance of plain
 * PersistenceManager runs none of them.
 */
public final class PersistenceManager_DJC extends PersistenceManager {

  /**
   * Set once at class initialization and shared by every wrapper below. Static fields initialize
   * in textual order, and the contexts declared after their methods are already set by the time
   * any wrapper runs.
   */
  private static final TransactionManager $djc_TransactionManager
    = TransactionManager.getInstance();

  /**
   * Runs the inherited preload through invokeMandatory. The parameters are final so the anonymous
   * MethodCall can capture them, and invoke returns null because the call has no result.
   */
  public void callPreloadUsing(final com.sybase.djc.QueryMethod queryMethod, final Object[] params) {
    MethodCall $mc_1 = new MethodCall() {
      public Object invoke() {
        PersistenceManager_DJC.super.callPreloadUsing(queryMethod, params);
        return null;
      }
    };
    $djc_TransactionManager.invokeMandatory($mc_1, $djc_TransactionContext_1);
  }

  /**
   * One context per wrapped method, built from PersistenceManager.class and a string spelling the
   * super method's signature with fully qualified parameter types. A change to that signature
   * calls for a matching edit of this string.
   */
  static private final TransactionContext
    $djc_TransactionContext_1 = TransactionContext.getInstance(PersistenceManager.class,
      "callPreloadUsing(com.sybase.djc.QueryMethod, java.lang.Object[])");

  /**
   * Same shape as callPreloadUsing, but the batch call goes through invokeRequiresNew rather than
   * invokeMandatory, so the two preload entry points take different policies.
   */
  public void callPreloadUsingBatch(final com.sybase.djc.QueryMethod queryMethod, final java.util.List batch) {
    MethodCall $mc_1 = new MethodCall() {
      public Object invoke() {
        PersistenceManager_DJC.super.callPreloadUsingBatch(queryMethod, batch);
        return null;
      }
    };
    $djc_TransactionManager.invokeRequiresNew($mc_1, $djc_TransactionContext_2);
  }

  static private final TransactionContext
    $djc_TransactionContext_2 = TransactionContext.getInstance(PersistenceManager.class,
      "callPreloadUsingBatch(com.sybase.djc.QueryMethod, java.util.List)");

  /**
   * Table creation goes through invokeNotSupported, as do createTables and preloadUsing further
   * down.
   */
  public void createTable(final String table) {
    MethodCall $mc_1 = new MethodCall() {
      public Object invoke() {
        PersistenceManager_DJC.super.createTable(table);
        return null;
      }
    };
    $djc_TransactionManager.invokeNotSupported($mc_1, $djc_TransactionContext_3);
  }

  static private final TransactionContext
    $djc_TransactionContext_3 = TransactionContext.getInstance(PersistenceManager.class,
      "createTable(java.lang.String)");

  public void createTables() {
    MethodCall $mc_1 = new MethodCall() {
      public Object invoke() {
        PersistenceManager_DJC.super.createTables();
        return null;
      }
    };
    $djc_TransactionManager.invokeNotSupported($mc_1, $djc_TransactionContext_4);
  }

  static private final TransactionContext
    $djc_TransactionContext_4 = TransactionContext.getInstance(PersistenceManager.class,
      "createTables()");

  /**
   * Log shared by all instances and named after PersistenceManager.class, so messages appear under
   * the base class. The field is neither final nor private, so code elsewhere in the package can
   * reassign it.
   */
  static Log $djc_log = LogManager.getInstance().getLog(PersistenceManager.class);

  public void debugExceptionOccurredExecutingPS(Throwable th) {
    // The debug() check comes first, so the message is formatted only when debug output is
    // enabled; otherwise th is ignored.
    if ($djc_log.debug()) {
      String $message_1 = format_debugExceptionOccurredExecutingPS(th);
      $djc_log.debug(this, "debugExceptionOccurredExecutingPS", $message_1);
    }
  }

  /**
   * Builds the text as a fixed prefix followed by FormatBuffer's rendering of the throwable.
   */
  public String format_debugExceptionOccurredExecutingPS(Throwable th) {
    FormatBuffer $fb_1 = new FormatBuffer();
    $fb_1.append("Exception occurred while executing a prepared statement: ");
    $fb_1.format(th);
    String $djc_result = $fb_1.toString();
    return $djc_result;
  }

  /**
   * Writes seven spaces of indent, then the name, " = " and the value, each rendered by
   * FormatBuffer.format. formatResult builds exactly the same text, so the two differ only in
   * which one a caller picks.
   */
  public String formatParameter(String name, Object value) {
    FormatBuffer $fb_1 = new FormatBuffer();
    $fb_1.append("       ");
    $fb_1.format(name);
    $fb_1.append(" = ");
    $fb_1.format(value);
    String $djc_result = $fb_1.toString();
    return $djc_result;
  }

  public String formatResult(String name, Object value) {
    FormatBuffer $fb_1 = new FormatBuffer();
    $fb_1.append("       ");
    $fb_1.format(name);
    $fb_1.append(" = ");
    $fb_1.format(value);
    String $djc_result = $fb_1.toString();
    return $djc_result;
  }

  /**
   * Returns the fixed text "result row"; formatUpdateIgnored likewise returns "update ignored".
   */
  public String formatResultRow() {
    String $djc_result = "result row";
    return $djc_result;
  }

  public String formatUpdateIgnored() {
    String $djc_result = "update ignored";
    return $djc_result;
  }

  /**
   * Returns the inherited create method unchanged. Any Throwable from super is first recorded by
   * ExceptionLog under the PersistenceManager signature and then thrown again. getNewKeyMethod,
   * getQueryMethod, getRemoveMethod, getUpdateMethod and getVerifyMethod follow the same pattern.
   */
  public com.sybase.djc.PersistentObject.CreateMethod getCreateMethod() {
    try {
      PersistentObject.CreateMethod
$djc_result = super.getCreateMethod();
      return $djc_result;
    } catch (Throwable $ex_1) {
      // Fixed at false here, so the log call always runs before the rethrow.
      boolean $ignore_2 = false;
      if (!$ignore_2) ExceptionLog.log($ex_1, "com.sybase.djc.sql.PersistenceManager.getCreateMethod()");
      // Throwing the result of rethrow lets the compiler treat the catch block as exiting without
      // a return.
      throw ExceptionUtil.rethrow($ex_1);
    }
  }

  public com.sybase.djc.PersistentObject.NewKeyMethod getNewKeyMethod() {
    try {
      PersistentObject.NewKeyMethod
$djc_result = super.getNewKeyMethod();
      return $djc_result;
    } catch (Throwable $ex_1) {
      boolean $ignore_2 = false;
      if (!$ignore_2) ExceptionLog.log($ex_1, "com.sybase.djc.sql.PersistenceManager.getNewKeyMethod()");
      throw ExceptionUtil.rethrow($ex_1);
    }
  }

  public void getNextKeyBatch() {
    // When a transaction is already active, the super call runs directly and skips both the
    // MethodCall allocation and invokeRequired. Only outside a transaction is the call wrapped
    // with context 5.
    if ($djc_TransactionManager.inTransaction()) {
      super.getNextKeyBatch();
    } else {
      MethodCall $mc_1 = new MethodCall() {
        public Object invoke() {
          PersistenceManager_DJC.super.getNextKeyBatch();
          return null;
        }
      };
      $djc_TransactionManager.invokeRequired($mc_1, $djc_TransactionContext_5);
    }
  }

  static private final TransactionContext
    $djc_TransactionContext_5 = TransactionContext.getInstance(PersistenceManager.class,
      "getNextKeyBatch()");

  public com.sybase.djc.QueryMethod getQueryMethod(java.lang.String methodName) {
    try {
      QueryMethod
$djc_result = super.getQueryMethod(methodName);
      return $djc_result;
    } catch (Throwable $ex_1) {
      boolean $ignore_2 = false;
      if (!$ignore_2) ExceptionLog.log($ex_1, "com.sybase.djc.sql.PersistenceManager.getQueryMethod(java.lang.String)");
      throw ExceptionUtil.rethrow($ex_1);
    }
  }

  public com.sybase.djc.PersistentObject.RemoveMethod getRemoveMethod() {
    try {
      PersistentObject.RemoveMethod
$djc_result = super.getRemoveMethod();
      return $djc_result;
    } catch (Throwable $ex_1) {
      boolean $ignore_2 = false;
      if (!$ignore_2) ExceptionLog.log($ex_1, "com.sybase.djc.sql.PersistenceManager.getRemoveMethod()");
      throw ExceptionUtil.rethrow($ex_1);
    }
  }

  public com.sybase.djc.PersistentObject.UpdateMethod getUpdateMethod() {
    try {
      PersistentObject.UpdateMethod
$djc_result = super.getUpdateMethod();
      return $djc_result;
    } catch (Throwable $ex_1) {
      boolean $ignore_2 = false;
      if (!$ignore_2) ExceptionLog.log($ex_1, "com.sybase.djc.sql.PersistenceManager.getUpdateMethod()");
      throw ExceptionUtil.rethrow($ex_1);
    }
  }

  public com.sybase.djc.PersistentObject.VerifyMethod getVerifyMethod() {
    try {
      PersistentObject.VerifyMethod
$djc_result = super.getVerifyMethod();
      return $djc_result;
    } catch (Throwable $ex_1) {
      boolean $ignore_2 = false;
      if (!$ignore_2) ExceptionLog.log($ex_1, "com.sybase.djc.sql.PersistenceManager.getVerifyMethod()");
      throw ExceptionUtil.rethrow($ex_1);
    }
  }

  public long getVersionLong(final com.sybase.djc.sql.TableVersion tv) {
    MethodCall $mc_1 = new MethodCall() {
      public Object invoke() {
        long $djc_inner_result_1;
        $djc_inner_result_1 = PersistenceManager_DJC.super.getVersionLong(tv);
        // invoke must return an Object, so the long from super is boxed into a Long here.
        return new Long($djc_inner_result_1);
      }
    };
    Object $result_2 = $djc_TransactionManager.invokeRequiresNew($mc_1, $djc_TransactionContext_6);
    // The cast and unbox rely on the value returned being the Long built by invoke; a null here
    // would fail on unboxing.
    long $djc_result = ((Long)$result_2).longValue();
    return $djc_result;
  }

  static private final TransactionContext
    $djc_TransactionContext_6 = TransactionContext.getInstance(PersistenceManager.class,
      "getVersionLong(com.sybase.djc.sql.TableVersion)");

  /**
   * Cache preloading runs through invokeRequiresNew, the same policy used by
   * callPreloadUsingBatch, getVersionLong and preloadUsingList.
   */
  public void preloadCache(final com.sybase.djc.QueryMethod queryMethod, final java.lang.String queryMethodName) {
    MethodCall $mc_1 = new MethodCall() {
      public Object invoke() {
        PersistenceManager_DJC.super.preloadCache(queryMethod, queryMethodName);
        return null;
      }
    };
    $djc_TransactionManager.invokeRequiresNew($mc_1, $djc_TransactionContext_7);
  }

  static private final TransactionContext
    $djc_TransactionContext_7 = TransactionContext.getInstance(PersistenceManager.class,
      "preloadCache(com.sybase.djc.QueryMethod, java.lang.String)");

  /**
   * All eight arguments, including batch size and thread count, pass to super unchanged; only the
   * invocation path differs.
   */
  public void preloadUsing(final com.sybase.djc.QueryMethod queryMethod, final java.lang.String queryMethodName, final java.lang.Class[] paramTypes, final java.lang.String usingSql, final com.sybase.djc.sql.TableVersion tv, final long version, final int batchSize, final int threadCount) {
    MethodCall $mc_1 = new MethodCall() {
      public Object invoke() {
        PersistenceManager_DJC.super.preloadUsing(queryMethod, queryMethodName, paramTypes, usingSql, tv, version, batchSize, threadCount);
        return null;
      }
    };
    $djc_TransactionManager.invokeNotSupported($mc_1, $djc_TransactionContext_8);
  }

  static private final TransactionContext
    $djc_TransactionContext_8 = TransactionContext.getInstance(PersistenceManager.class,
      "preloadUsing(com.sybase.djc.QueryMethod, java.lang.String, java.lang.Class[], java.lang.String, com.sybase.djc.sql.TableVersion, long, int, int)");

  public java.util.List preloadUsingList(final com.sybase.djc.QueryMethod queryMethod, final java.lang.String queryMethodName, final java.lang.Class[] paramTypes, final java.lang.String usingSql) {
    MethodCall $mc_1 = new MethodCall() {
      public Object invoke() {
        java.util.List $djc_inner_result_1;
        $djc_inner_result_1 = PersistenceManager_DJC.super.preloadUsingList(queryMethod, queryMethodName, paramTypes, usingSql);
        return $djc_inner_result_1;
      }
    };
    // The List comes back as Object and is cast. If the value returned is null, the cast yields
    // null rather than failing.
    Object $result_2 = $djc_TransactionManager.invokeRequiresNew($mc_1, $djc_TransactionContext_9);
    java.util.List $djc_result = (java.util.List)$result_2;
    return $djc_result;
  }

  static private final TransactionContext
    $djc_TransactionContext_9 = TransactionContext.getInstance(PersistenceManager.class,
      "preloadUsingList(com.sybase.djc.QueryMethod, java.lang.String, java.lang.Class[], java.lang.String)");
}
