/*
 * Adds optional call tracing, per-call new transactions and message-bundle logging around the
 * inherited partition lock behaviour, while every override still reaches the superclass method for
 * its real work. checkOwner, getClusterTime and updateLock hand their superclass call to the
 * shared transaction manager through invokeRequiresNew, each with its own TransactionContext. The
 * other non-logging overrides call the superclass directly and only add tracing. Each log method
 * has a format_ partner that builds the text from the shared LogMessageBundle; the log method
 * emits it only when its level is enabled. All static state is set once in the static block at the
 * end, before any instance can run.
 */
package com.sybase.djc.server;

/**
 * Wraps the methods of com.sybase.djc.server.PartitionLock with tracing,
 * bundled log messages and new transactions.
 */
public final class PartitionLock_DJC extends com.sybase.djc.server.PartitionLock
{

  /**
   * Read once at class initialisation from TraceLog.trace, and final, so a trace setting changed
   * later does not affect this class.
   */
  private static final boolean
    traceCheckOwner;

  /**
   * Shared by all three transactional overrides; it is assigned in the static block before the
   * contexts that go with it.
   */
  private static final com.sybase.djc.transaction.TransactionManager
    transactionManager;

  /**
   * Context handed to invokeRequiresNew for checkOwner, keyed by the superclass and the signature
   * string "checkOwner()".
   */
  private static final com.sybase.djc.transaction.TransactionContext
    contextCheckOwner;


  /**
   * Runs the inherited checkOwner inside invokeRequiresNew and traces entry, exit and failure when
   * tracing is on. The anonymous MethodCall can reach the superclass version only through
   * PartitionLock_DJC.super, because a plain super there would refer to MethodCall's own
   * superclass. invoke returns Object, so the result is cast back to PartitionCycle. A null result
   * passes through the cast unchanged.
   */
  @Override
  public com.sybase.djc.server.PartitionCycle checkOwner ()
  {
    com.sybase.djc.server.PartitionCycle invokeResult;
    try
    {
      if (traceCheckOwner) {
        com.sybase.djc.log.TraceLog.enter(
          "com.sybase.djc.server.PartitionLock.checkOwner",
          com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
        // Indent is raised only after enter has been written, so the entry line stays at the
        // caller's level and everything logged beneath it is nested.
        com.sybase.djc.log.TraceLog.setIndent(2);
        com.sybase.djc.log.TraceLog.showInstance(this);
      }
      try
      {
        // The superclass call happens only inside this MethodCall. Whatever transaction the
        // manager sets up for the context is in force while checkOwner runs.
        Object invokeResultValue = transactionManager.invokeRequiresNew(
          new com.sybase.djc.util.MethodCall()
        {
          @Override
          public Object invoke ()
          {
            try
            {
              com.sybase.djc.server.PartitionCycle invokeResultValue = PartitionLock_DJC.super.checkOwner();
              return invokeResultValue;
            }
            catch (Throwable t)
            {
              boolean shouldEat = false;
              if (! shouldEat)
              {
                // The failure is logged here with the full signature, inside the transaction call,
                // and is traced again by the outer catch. A thrown exception can therefore show up
                // both in the exception log and in the trace.
                com.sybase.djc.log.ExceptionLog.log(t, "com.sybase.djc.server.PartitionLock.checkOwner()");
              }

              // Writing throw in front of the rethrow call tells the compiler this path ends,
              // which invoke needs so that it does not have to return a value after the catch.
              throw
                com.sybase.djc.util.ExceptionUtil.rethrow(t);
            }
          }
        }, contextCheckOwner);

        // This is reached only if invokeRequiresNew returned normally, so invokeResult is
        // definitely assigned before the exit trace below.
        invokeResult =
          (com.sybase.djc.server.PartitionCycle)invokeResultValue;
      }
      finally
      {
        // Undoing the indent in finally restores it on both paths. exitWithException in the outer
        // catch is therefore written at the same level as the matching enter.
        if (traceCheckOwner) {
          com.sybase.djc.log.TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable t)
    {
      if (traceCheckOwner) {
        com.sybase.djc.log.TraceLog.exitWithException(
          "com.sybase.djc.server.PartitionLock.checkOwner",
          t);
      }

      // The throw here also lets the compiler treat invokeResult as assigned after the try, since
      // the catch cannot fall through.
      throw
        com.sybase.djc.util.ExceptionUtil.rethrow(t);
    }

    // The result is traced only on a normal return. The exception path leaves through the catch
    // above and never reaches this point.
    if (traceCheckOwner) {
      com.sybase.djc.log.TraceLog.exitWithResult(
        "com.sybase.djc.server.PartitionLock.checkOwner",
        invokeResult);
    }

    return invokeResult;
  }


  private static final boolean
    traceDefinitelyHasLocalOwner;


  /**
   * Trace-only wrapper: the superclass call runs in the caller's transaction, with no new one. The
   * boolean is boxed only when it is handed to the trace.
   */
  @Override
  public boolean definitelyHasLocalOwner ()
  {
    boolean hook_result;
    try
    {
      if (traceDefinitelyHasLocalOwner) {
        com.sybase.djc.log.TraceLog.enter(
          "com.sybase.djc.server.PartitionLock.definitelyHasLocalOwner",
          com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
        com.sybase.djc.log.TraceLog.setIndent(2);
        com.sybase.djc.log.TraceLog.showInstance(this);
      }
      try
      {
        hook_result = super.definitelyHasLocalOwner();
      }
      finally
      {
        if (traceDefinitelyHasLocalOwner) {
          com.sybase.djc.log.TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable t)
    {
      if (traceDefinitelyHasLocalOwner) {
        com.sybase.djc.log.TraceLog.exitWithException(
          "com.sybase.djc.server.PartitionLock.definitelyHasLocalOwner",
          t);
      }

      throw
        com.sybase.djc.util.ExceptionUtil.rethrow(t);
    }

    if (traceDefinitelyHasLocalOwner) {
      com.sybase.djc.log.TraceLog.exitWithResult(
        "com.sybase.djc.server.PartitionLock.definitelyHasLocalOwner",
        new Boolean(hook_result));
    }

    return hook_result;
  }


  /**
   * Package-visible and not final, unlike the other statics. It is set from LogManager in the
   * static block, and every log method reads its level checks from it.
   */
  static com.sybase.djc.log.Log
    log;


  /**
   * Unlike the other log methods, this one formats the message whatever the level, because the
   * caller gets the text back even when error logging is disabled.
   */
  @Override
  public String errorMissingResult (String sql)
  {
    String $msg = format_errorMissingResult(sql);

    if (log.error())
    {
      log.error(this,
        "errorMissingResult",
        $msg);
    }

    {
      String result = $msg;
      return result;
    }
  }

  /**
   * Looks up the bundle by name on every call and resolves the key
   * "com.sybase.djc.server.PartitionLock.errorMissingResult", with sql as the only argument. A
   * null sql is simply stored as a null array element.
   */
  public String format_errorMissingResult (String sql)
  {
    Object[] $args =
    {
    sql
    }
    ;

    com.sybase.djc.log.LogMessageBundle $bundle =
      com.sybase.djc.log.LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");

    String $msg =
      $bundle.getLogMessage(
      "com.sybase.djc.server.PartitionLock.errorMissingResult", $args);

    {
      String result = $msg;
      return result;
    }
  }


  /**
   * The message is built only inside the level check, so no bundle lookup happens when fatal
   * logging is off. The same pattern is used by the remaining log methods.
   */
  @Override
  public void fatalNotRetained ()
  {
    if (log.fatal())
    {
      String $msg = format_fatalNotRetained();
      log.fatal(this,
        "fatalNotRetained",
        $msg);
    }
  }

  public String format_fatalNotRetained ()
  {
    // An empty argument array: the fatalNotRetained message takes no parameters.
    Object[] $args =
    {

    }
    ;

    com.sybase.djc.log.LogMessageBundle $bundle =
      com.sybase.djc.log.LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");

    String $msg =
      $bundle.getLogMessage(
      "com.sybase.djc.server.PartitionLock.fatalNotRetained", $args);

    {
      String result = $msg;
      return result;
    }
  }


  /**
   * clusterDelta is passed through to the formatter unchanged. Whether a negative or zero delta
   * reads differently is up to the bundle text.
   */
  @Override
  public void fatalSystemClockReset (long clusterDelta)
  {
    if (log.fatal())
    {
      String $msg = format_fatalSystemClockReset(clusterDelta);
      log.fatal(this,
        "fatalSystemClockReset",
        $msg);
    }
  }

  public String format_fatalSystemClockReset (long clusterDelta)
  {
    // clusterDelta is autoboxed to a Long here; for example, 1500 becomes the array element Long
    // 1500.
    Object[] $args =
    {
    clusterDelta
    }
    ;

    com.sybase.djc.log.LogMessageBundle $bundle =
      com.sybase.djc.log.LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");

    String $msg =
      $bundle.getLogMessage(
      "com.sybase.djc.server.PartitionLock.fatalSystemClockReset", $args);

    {
      String result = $msg;
      return result;
    }
  }


  private static final boolean
    traceGetAlternateWait;


  /**
   * Trace-only wrapper. The int result is boxed to an Integer just for exitWithResult, and the
   * caller gets the primitive value.
   */
  @Override
  public int getAlternateWait ()
  {
    int hook_result;
    try
    {
      if (traceGetAlternateWait) {
        com.sybase.djc.log.TraceLog.enter(
          "com.sybase.djc.server.PartitionLock.getAlternateWait",
          com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
        com.sybase.djc.log.TraceLog.setIndent(2);
        com.sybase.djc.log.TraceLog.showInstance(this);
      }
      try
      {
        hook_result = super.getAlternateWait();
      }
      finally
      {
        if (traceGetAlternateWait) {
          com.sybase.djc.log.TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable t)
    {
      if (traceGetAlternateWait) {
        com.sybase.djc.log.TraceLog.exitWithException(
          "com.sybase.djc.server.PartitionLock.getAlternateWait",
          t);
      }

      throw
        com.sybase.djc.util.ExceptionUtil.rethrow(t);
    }

    if (traceGetAlternateWait) {
      com.sybase.djc.log.TraceLog.exitWithResult(
        "com.sybase.djc.server.PartitionLock.getAlternateWait",
        new Integer(hook_result));
    }

    return hook_result;
  }


  private static final boolean
    traceGetClusterTime;

  /**
   * Context used by getClusterTime's new transaction, keyed by the signature "getClusterTime()".
   */
  private static final com.sybase.djc.transaction.TransactionContext
    contextGetClusterTime;


  /**
   * Same transactional pattern as checkOwner. The primitive long has to cross invoke's Object
   * return type, so it is boxed in a Long inside the call and unboxed after it.
   */
  @Override
  public long getClusterTime ()
  {
    long invokeResult;
    try
    {
      if (traceGetClusterTime) {
        com.sybase.djc.log.TraceLog.enter(
          "com.sybase.djc.server.PartitionLock.getClusterTime",
          com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
        com.sybase.djc.log.TraceLog.setIndent(2);
        com.sybase.djc.log.TraceLog.showInstance(this);
      }
      try
      {
        Object invokeResultValue = transactionManager.invokeRequiresNew(
          new com.sybase.djc.util.MethodCall()
        {
          @Override
          public Object invoke ()
          {
            try
            {
              long invokeResultValue = PartitionLock_DJC.super.getClusterTime();
              // The boxing is needed because MethodCall.invoke returns Object.
              return new Long(invokeResultValue);
            }
            catch (Throwable t)
            {
              boolean shouldEat = false;
              if (! shouldEat)
              {
                com.sybase.djc.log.ExceptionLog.log(t, "com.sybase.djc.server.PartitionLock.getClusterTime()");
              }

              throw
                com.sybase.djc.util.ExceptionUtil.rethrow(t);
            }
          }
        }, contextGetClusterTime);

        // The cast matches the Long created inside invoke, so the unboxing gets back the exact
        // value the superclass returned.
        invokeResult =
          ((Long)invokeResultValue).longValue();
      }
      finally
      {
        if (traceGetClusterTime) {
          com.sybase.djc.log.TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable t)
    {
      if (traceGetClusterTime) {
        com.sybase.djc.log.TraceLog.exitWithException(
          "com.sybase.djc.server.PartitionLock.getClusterTime",
          t);
      }

      throw
        com.sybase.djc.util.ExceptionUtil.rethrow(t);
    }

    if (traceGetClusterTime) {
      com.sybase.djc.log.TraceLog.exitWithResult(
        "com.sybase.djc.server.PartitionLock.getClusterTime",
        new Long(invokeResult));
    }

    return invokeResult;
  }


  private static final boolean
    traceGetCycle;


  /**
   * Trace-only wrapper around the inherited getCycle; no transaction is started.
   */
  @Override
  public int getCycle ()
  {
    int hook_result;
    try
    {
      if (traceGetCycle) {
        com.sybase.djc.log.TraceLog.enter(
          "com.sybase.djc.server.PartitionLock.getCycle",
          com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
        com.sybase.djc.log.TraceLog.setIndent(2);
        com.sybase.djc.log.TraceLog.showInstance(this);
      }
      try
      {
        hook_result = super.getCycle();
      }
      finally
      {
        if (traceGetCycle) {
          com.sybase.djc.log.TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable t)
    {
      if (traceGetCycle) {
        com.sybase.djc.log.TraceLog.exitWithException(
          "com.sybase.djc.server.PartitionLock.getCycle",
          t);
      }

      throw
        com.sybase.djc.util.ExceptionUtil.rethrow(t);
    }

    if (traceGetCycle) {
      com.sybase.djc.log.TraceLog.exitWithResult(
        "com.sybase.djc.server.PartitionLock.getCycle",
        new Integer(hook_result));
    }

    return hook_result;
  }


  private static final boolean
    traceGetOwner;


  /**
   * Trace-only wrapper. The String result, which may be null, is traced as it is.
   */
  @Override
  public String getOwner ()
  {
    String hook_result;
    try
    {
      if (traceGetOwner) {
        com.sybase.djc.log.TraceLog.enter(
          "com.sybase.djc.server.PartitionLock.getOwner",
          com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
        com.sybase.djc.log.TraceLog.setIndent(2);
        com.sybase.djc.log.TraceLog.showInstance(this);
      }
      try
      {
        hook_result = super.getOwner();
      }
      finally
      {
        if (traceGetOwner) {
          com.sybase.djc.log.TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable t)
    {
      if (traceGetOwner) {
        com.sybase.djc.log.TraceLog.exitWithException(
          "com.sybase.djc.server.PartitionLock.getOwner",
          t);
      }

      throw
        com.sybase.djc.util.ExceptionUtil.rethrow(t);
    }

    if (traceGetOwner) {
      com.sybase.djc.log.TraceLog.exitWithResult(
        "com.sybase.djc.server.PartitionLock.getOwner",
        hook_result);
    }

    return hook_result;
  }


  private static final boolean
    traceHasLocalOwner;


  /**
   * Trace-only wrapper around hasLocalOwner, shaped like definitelyHasLocalOwner above.
   */
  @Override
  public boolean hasLocalOwner ()
  {
    boolean hook_result;
    try
    {
      if (traceHasLocalOwner) {
        com.sybase.djc.log.TraceLog.enter(
          "com.sybase.djc.server.PartitionLock.hasLocalOwner",
          com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
        com.sybase.djc.log.TraceLog.setIndent(2);
        com.sybase.djc.log.TraceLog.showInstance(this);
      }
      try
      {
        hook_result = super.hasLocalOwner();
      }
      finally
      {
        if (traceHasLocalOwner) {
          com.sybase.djc.log.TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable t)
    {
      if (traceHasLocalOwner) {
        com.sybase.djc.log.TraceLog.exitWithException(
          "com.sybase.djc.server.PartitionLock.hasLocalOwner",
          t);
      }

      throw
        com.sybase.djc.util.ExceptionUtil.rethrow(t);
    }

    if (traceHasLocalOwner) {
      com.sybase.djc.log.TraceLog.exitWithResult(
        "com.sybase.djc.server.PartitionLock.hasLocalOwner",
        new Boolean(hook_result));
    }

    return hook_result;
  }


  /**
   * Logged at info level and only when info is enabled. seconds and name fill the two arguments of
   * the bundle message.
   */
  @Override
  public void infoAlternateWait (int seconds,
    String name)
  {
    if (log.info())
    {
      String $msg = format_infoAlternateWait(seconds, name);
      log.info(this,
        "infoAlternateWait",
        $msg);
    }
  }

  public String format_infoAlternateWait (int seconds,
    String name)
  {
    // Argument order is what the bundle text's placeholders see: seconds first (boxed to Integer),
    // then name.
    Object[] $args =
    {
    seconds,
    name

    }
    ;

    com.sybase.djc.log.LogMessageBundle $bundle =
      com.sybase.djc.log.LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");

    String $msg =
      $bundle.getLogMessage(
      "com.sybase.djc.server.PartitionLock.infoAlternateWait", $args);

    {
      String result = $msg;
      return result;
    }
  }


  /**
   * The same four strings are also taken by warnClockNotSync; only the level and the bundle key
   * differ.
   */
  @Override
  public void infoClockNotSync (String clockTime,
    String serverTime,
    String serverName,
    String dataSourceName)
  {
    if (log.info())
    {
      String $msg = format_infoClockNotSync(clockTime, serverTime, serverName, dataSourceName);
      log.info(this,
        "infoClockNotSync",
        $msg);
    }
  }

  public String format_infoClockNotSync (String clockTime,
    String serverTime,
    String serverName,
    String dataSourceName)
  {
    Object[] $args =
    {
    clockTime,
    serverTime,
    serverName,
    dataSourceName

    }
    ;

    com.sybase.djc.log.LogMessageBundle $bundle =
      com.sybase.djc.log.LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");

    String $msg =
      $bundle.getLogMessage(
      "com.sybase.djc.server.PartitionLock.infoClockNotSync", $args);

    {
      String result = $msg;
      return result;
    }
  }


  /**
   * Info-level message naming the local owner. The text comes from format_infoLocalOwner with name
   * as its only argument.
   */
  @Override
  public void infoLocalOwner (String name)
  {
    if (log.info())
    {
      String $msg = format_infoLocalOwner(name);
      log.info(this,
        "infoLocalOwner",
        $msg);
    }
  }

  public String format_infoLocalOwner (String name)
  {
    Object[] $args =
    {
    name
    }
    ;

    com.sybase.djc.log.LogMessageBundle $bundle =
      com.sybase.djc.log.LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");

    String $msg =
      $bundle.getLogMessage(
      "com.sybase.djc.server.PartitionLock.infoLocalOwner", $args);

    {
      String result = $msg;
      return result;
    }
  }


  /**
   * Counterpart of infoLocalOwner for a remote owner, with its own bundle key.
   */
  @Override
  public void infoRemoteOwner (String name)
  {
    if (log.info())
    {
      String $msg = format_infoRemoteOwner(name);
      log.info(this,
        "infoRemoteOwner",
        $msg);
    }
  }

  public String format_infoRemoteOwner (String name)
  {
    Object[] $args =
    {
    name
    }
    ;

    com.sybase.djc.log.LogMessageBundle $bundle =
      com.sybase.djc.log.LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");

    String $msg =
      $bundle.getLogMessage(
      "com.sybase.djc.server.PartitionLock.infoRemoteOwner", $args);

    {
      String result = $msg;
      return result;
    }
  }


  /**
   * Info-level counterpart of warnSystemClockReset and fatalSystemClockReset, all three taking the
   * same clusterDelta.
   */
  @Override
  public void infoSystemClockDelta (long clusterDelta)
  {
    if (log.info())
    {
      String $msg = format_infoSystemClockDelta(clusterDelta);
      log.info(this,
        "infoSystemClockDelta",
        $msg);
    }
  }

  public String format_infoSystemClockDelta (long clusterDelta)
  {
    Object[] $args =
    {
    clusterDelta
    }
    ;

    com.sybase.djc.log.LogMessageBundle $bundle =
      com.sybase.djc.log.LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");

    String $msg =
      $bundle.getLogMessage(
      "com.sybase.djc.server.PartitionLock.infoSystemClockDelta", $args);

    {
      String result = $msg;
      return result;
    }
  }


  private static final boolean
    traceInit;


  /**
   * Trace-only wrapper. partition is recorded as the entry argument, and because the method is
   * void the exit trace uses exit rather than exitWithResult.
   */
  @Override
  public void init (String partition)
  {
    try
    {
      if (traceInit) {
        com.sybase.djc.log.TraceLog.enter(
          "com.sybase.djc.server.PartitionLock.init",
          new Object[]
        {
        partition
        });
        com.sybase.djc.log.TraceLog.setIndent(2);
        com.sybase.djc.log.TraceLog.showInstance(this);
      }
      try
      {
        super.init(partition);
      }
      finally
      {
        if (traceInit) {
          com.sybase.djc.log.TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable t)
    {
      if (traceInit) {
        com.sybase.djc.log.TraceLog.exitWithException(
          "com.sybase.djc.server.PartitionLock.init",
          t);
      }

      throw
        com.sybase.djc.util.ExceptionUtil.rethrow(t);
    }

    if (traceInit) {
      com.sybase.djc.log.TraceLog.exit(
        "com.sybase.djc.server.PartitionLock.init");
    }
  }


  private static final boolean
    traceUpdateLock;

  private static final com.sybase.djc.transaction.TransactionContext
    contextUpdateLock;


  /**
   * Transactional wrapper like checkOwner. The lock flag is read by the anonymous MethodCall,
   * which works because the parameter is never reassigned and so is effectively final.
   */
  @Override
  public com.sybase.djc.server.PartitionCycle updateLock (boolean lock)
  {
    com.sybase.djc.server.PartitionCycle invokeResult;
    try
    {
      if (traceUpdateLock) {
        // The flag is boxed into the argument array so the trace shows the requested lock value on
        // entry.
        com.sybase.djc.log.TraceLog.enter(
          "com.sybase.djc.server.PartitionLock.updateLock",
          new Object[]
        {
        new Boolean(lock)
        });
        com.sybase.djc.log.TraceLog.setIndent(2);
        com.sybase.djc.log.TraceLog.showInstance(this);
      }
      try
      {
        Object invokeResultValue = transactionManager.invokeRequiresNew(
          new com.sybase.djc.util.MethodCall()
        {
          @Override
          public Object invoke ()
          {
            try
            {
              // The lock value given to the superclass is the same one the caller passed, read
              // from inside the new transaction.
              com.sybase.djc.server.PartitionCycle invokeResultValue = PartitionLock_DJC.super.updateLock(lock);
              return invokeResultValue;
            }
            catch (Throwable t)
            {
              boolean shouldEat = false;
              if (! shouldEat)
              {
                com.sybase.djc.log.ExceptionLog.log(t, "com.sybase.djc.server.PartitionLock.updateLock(boolean)");
              }

              throw
                com.sybase.djc.util.ExceptionUtil.rethrow(t);
            }
          }
        }, contextUpdateLock);

        invokeResult =
          (com.sybase.djc.server.PartitionCycle)invokeResultValue;
      }
      finally
      {
        if (traceUpdateLock) {
          com.sybase.djc.log.TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable t)
    {
      if (traceUpdateLock) {
        com.sybase.djc.log.TraceLog.exitWithException(
          "com.sybase.djc.server.PartitionLock.updateLock",
          t);
      }

      throw
        com.sybase.djc.util.ExceptionUtil.rethrow(t);
    }

    if (traceUpdateLock) {
      com.sybase.djc.log.TraceLog.exitWithResult(
        "com.sybase.djc.server.PartitionLock.updateLock",
        invokeResult);
    }

    return invokeResult;
  }


  private static final boolean
    traceWaitForLocalOwner;


  /**
   * Trace-only, void wrapper. Any wait happens inside the superclass call, so the indent stays
   * raised for as long as it blocks.
   */
  @Override
  public void waitForLocalOwner ()
  {
    try
    {
      if (traceWaitForLocalOwner) {
        com.sybase.djc.log.TraceLog.enter(
          "com.sybase.djc.server.PartitionLock.waitForLocalOwner",
          com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
        com.sybase.djc.log.TraceLog.setIndent(2);
        com.sybase.djc.log.TraceLog.showInstance(this);
      }
      try
      {
        super.waitForLocalOwner();
      }
      finally
      {
        if (traceWaitForLocalOwner) {
          com.sybase.djc.log.TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable t)
    {
      if (traceWaitForLocalOwner) {
        com.sybase.djc.log.TraceLog.exitWithException(
          "com.sybase.djc.server.PartitionLock.waitForLocalOwner",
          t);
      }

      throw
        com.sybase.djc.util.ExceptionUtil.rethrow(t);
    }

    if (traceWaitForLocalOwner) {
      com.sybase.djc.log.TraceLog.exit(
        "com.sybase.djc.server.PartitionLock.waitForLocalOwner");
    }
  }


  /**
   * Warn-level form of infoClockNotSync, with the same four arguments and the key
   * "com.sybase.djc.server.PartitionLock.warnClockNotSync".
   */
  @Override
  public void warnClockNotSync (String clockTime,
    String serverTime,
    String serverName,
    String dataSourceName)
  {
    if (log.warn())
    {
      String $msg = format_warnClockNotSync(clockTime, serverTime, serverName, dataSourceName);
      log.warn(this,
        "warnClockNotSync",
        $msg);
    }
  }

  public String format_warnClockNotSync (String clockTime,
    String serverTime,
    String serverName,
    String dataSourceName)
  {
    Object[] $args =
    {
    clockTime,
    serverTime,
    serverName,
    dataSourceName

    }
    ;

    com.sybase.djc.log.LogMessageBundle $bundle =
      com.sybase.djc.log.LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");

    String $msg =
      $bundle.getLogMessage(
      "com.sybase.djc.server.PartitionLock.warnClockNotSync", $args);

    {
      String result = $msg;
      return result;
    }
  }


  /**
   * Warn-level message for a clock reset, emitted only when warn is enabled.
   */
  @Override
  public void warnSystemClockReset (long clusterDelta)
  {
    if (log.warn())
    {
      String $msg = format_warnSystemClockReset(clusterDelta);
      log.warn(this,
        "warnSystemClockReset",
        $msg);
    }
  }

  public String format_warnSystemClockReset (long clusterDelta)
  {
    Object[] $args =
    {
    clusterDelta
    }
    ;

    com.sybase.djc.log.LogMessageBundle $bundle =
      com.sybase.djc.log.LogMessageBundle.getMessageBundle(
        "com.sybase.djc.log.LogMessageBundle");

    String $msg =
      $bundle.getLogMessage(
      "com.sybase.djc.server.PartitionLock.warnSystemClockReset", $args);

    {
      String result = $msg;
      return result;
    }
  }


  /**
   * Class initialisation assigns every static final here exactly once, so all trace flags,
   * contexts and the log exist before any override can run. If any lookup throws, the class fails
   * to initialise.
   */
  static
  {
    traceCheckOwner =
      com.sybase.djc.log.TraceLog.trace("com.sybase.djc.server.PartitionLock.checkOwner");

    // Must be set before the first transactional override is called. Placing it in this block
    // ensures that no instance method can see it unset.
    transactionManager =
      com.sybase.djc.transaction.TransactionManager.getInstance();

    contextCheckOwner =
      com.sybase.djc.transaction.TransactionContext.getInstance(
      com.sybase.djc.server.PartitionLock.class, "checkOwner()");

    traceDefinitelyHasLocalOwner =
      com.sybase.djc.log.TraceLog.trace("com.sybase.djc.server.PartitionLock.definitelyHasLocalOwner");

    // The log is obtained for the superclass, not this subclass, so its messages fall under
    // PartitionLock's logger settings.
    log = com.sybase.djc.log.LogManager.getInstance().getLog(
      com.sybase.djc.server.PartitionLock.class);

    traceGetAlternateWait =
      com.sybase.djc.log.TraceLog.trace("com.sybase.djc.server.PartitionLock.getAlternateWait");

    traceGetClusterTime =
      com.sybase.djc.log.TraceLog.trace("com.sybase.djc.server.PartitionLock.getClusterTime");

    contextGetClusterTime =
      com.sybase.djc.transaction.TransactionContext.getInstance(
      com.sybase.djc.server.PartitionLock.class, "getClusterTime()");

    traceGetCycle =
      com.sybase.djc.log.TraceLog.trace("com.sybase.djc.server.PartitionLock.getCycle");

    traceGetOwner =
      com.sybase.djc.log.TraceLog.trace("com.sybase.djc.server.PartitionLock.getOwner");

    traceHasLocalOwner =
      com.sybase.djc.log.TraceLog.trace("com.sybase.djc.server.PartitionLock.hasLocalOwner");

    traceInit =
      com.sybase.djc.log.TraceLog.trace("com.sybase.djc.server.PartitionLock.init");

    traceUpdateLock =
      com.sybase.djc.log.TraceLog.trace("com.sybase.djc.server.PartitionLock.updateLock");

    contextUpdateLock =
      com.sybase.djc.transaction.TransactionContext.getInstance(
      com.sybase.djc.server.PartitionLock.class, "updateLock(boolean)");

    traceWaitForLocalOwner =
      com.sybase.djc.log.TraceLog.trace("com.sybase.djc.server.PartitionLock.waitForLocalOwner");
  }

}
