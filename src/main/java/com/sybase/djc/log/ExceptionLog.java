/*
 * Collects exceptions reported through the static log methods. Each exception is classed as a
 * system exception (Error, RuntimeException or RemoteException) or an application exception. If
 * that class is enabled, it is sent to SystemExceptionLog or ApplicationExceptionLog with a stack
 * trace, a cause chain or only its class name. When djc.exRef is set, distinct exceptions are also
 * counted in a sorted map shared by all threads, and a scheduled task rewrites a summary file from
 * that map whenever it has changed. Every switch is read from system properties once, at class
 * initialization, and subclasses supply the text templates.
 */
package com.sybase.djc.log;

import com.sybase.djc.CheckedException;
import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.scheduler.Task;
import com.sybase.djc.scheduler.TaskScheduler;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.MathUtil;
import com.sybase.djc.util.StringUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.io.Writer;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public abstract class ExceptionLog {

  public static final Component component = new Component(ExceptionLog.class);

  /**
   * The static initializer also calls this, so the component field must be initialized before that
   * block runs.
   */
  public static ExceptionLog getInstance() {
    return (ExceptionLog)ExceptionLog.component.getInstance();
  }

  /**
   * One distinct exception: how many times it was logged, plus the method type, signature and
   * stack trace that make up its map key.
   */
  private static class ExceptionInfo {
    int exceptionCount;
    String methodSignature;
    String methodType;
    String stackTrace;
  }

  // **********************************************************************
  // Constants
  // **********************************************************************

  public static final BooleanProperty exRefProperty
    = new BooleanProperty(SystemProperties.class, "djc.exRef").defaultValue(false);

  /**
   * Setting djc.logExceptions enables both system and application logging, whatever the two
   * specific switches say.
   */
  public static final BooleanProperty logExceptionsProperty
    = new BooleanProperty(SystemProperties.class, "djc.logExceptions").defaultValue(false);

  public static final BooleanProperty logExceptionsWithCauseChainProperty
    = new BooleanProperty(SystemProperties.class, "djc.logExceptionsWithCauseChain").defaultValue(true);

  public static final BooleanProperty logExceptionsWithStackTraceProperty
    = new BooleanProperty(SystemProperties.class, "djc.logExceptionsWithStackTrace").defaultValue(true);

  public static final BooleanProperty logApplicationExceptionsProperty
    = new BooleanProperty(SystemProperties.class, "djc.logApplicationExceptions").defaultValue(false);

  public static final BooleanProperty logSystemExceptionsProperty
    = new BooleanProperty(SystemProperties.class, "djc.logSystemExceptions").defaultValue(true);

  /**
   * One minute in milliseconds, used as the task interval and passed to MathUtil.makeDivisibleBy
   * for the first run time.
   */
  private static final int ONE_MINUTE = 60 * 1000;

  // **********************************************************************
  // Private static fields
  // **********************************************************************

  private static final boolean    _exRef                      = exRefProperty.getBoolean();
  /**
   * These values are read once when the class loads, so changing the properties afterwards has no
   * effect.
   */
  private static final boolean    _logExceptionsWithCauseChain = logExceptionsWithCauseChainProperty.getBoolean();
  private static final boolean    _logExceptionsWithStackTrace = logExceptionsWithStackTraceProperty.getBoolean();
  private static final boolean    _logExceptions              = logExceptionsProperty.getBoolean();
  /**
   * Example: with the defaults (logExceptions false, logApplicationExceptions false,
   * logSystemExceptions true), only system exceptions are logged.
   */
  private static final boolean    _logApplicationExceptions   = _logExceptions || logApplicationExceptionsProperty.getBoolean();
  private static final boolean    _logSystemExceptions        = _logExceptions || logSystemExceptionsProperty.getBoolean();

  /**
   * Keys are method type, signature and stack trace joined by spaces; values are ExceptionInfo.
   * The map exists only when _exRef is true and is null otherwise. All reads and writes of it,
   * _anyChanges and _firstCall synchronize on it.
   */
  private static TreeMap          _exceptionMap;
  /**
   * Starts true, so the first writeLog produces a file before any exception has been logged, using
   * the no-exceptions text.
   */
  private static boolean          _anyChanges                 = true;
  /**
   * Makes writeLog announce the file name on the console only the first time it writes.
   */
  private static boolean          _firstCall                  = true;

  // **********************************************************************
  // Static initializer
  // **********************************************************************

  // When exception references are enabled, write the log now and then once per minute.
  static {
    // Static initializers run in text order, so this block must stay after the fields it reads.
    if (_exRef) {
      _exceptionMap = new TreeMap<>();
      // Writes the first file during class initialization, so a write failure here makes class
      // initialization fail.
      getInstance().writeLog();

      long startTime = MathUtil.makeDivisibleBy(ONE_MINUTE, System.currentTimeMillis());
      Task task = new Task() {
        // Each run rewrites the file, or does nothing if nothing changed, and returns the time it
        // was given plus one minute.
        public long run(long time) {
          ExceptionLog.getInstance().writeLog();
          return time + ONE_MINUTE;
        }
      };
      TaskScheduler.getInstance().start(task, startTime);
    }
  }

  // **********************************************************************
  // Public static methods
  // **********************************************************************

  public static void log(Throwable ex, String methodSignature) {
    // Uses "method" as the method type.
    log(ex, methodSignature, "method");
  }

  public static void log(Throwable ex, String methodSignature, String methodType) {
    // A CheckedException is unwrapped, so classification and logging use its cause rather than the
    // wrapper.
    if (ex instanceof CheckedException) {
      ex = ((CheckedException)ex).getCause();
    }

    // Example: a NullPointerException or RemoteException counts as a system exception. Any other
    // checked exception, such as IOException, counts as an application exception.
    boolean isSystemException = ((ex instanceof Error)
                                 || (ex instanceof RuntimeException)
                                 || (ex instanceof RemoteException));

    if (isSystemException) {
      if (!_logSystemExceptions) return;
      // The detail level follows a precedence: the stack trace switch wins over the cause chain
      // switch, and the bare class name is used only when both are off.
      if (_logExceptionsWithStackTrace) {
        String stackTrace = ExceptionUtil.getStackTrace(ex);
        SystemExceptionLog.getInstance().errorSystemExceptionWithStackTrace(ex.getClass().getName(), methodType, methodSignature, stackTrace);
      } else if (_logExceptionsWithCauseChain) {
        String causeChain = ExceptionUtil.getCauseChain(ex);
        SystemExceptionLog.getInstance().errorSystemExceptionWithCauseChain(ex.getClass().getName(), methodType, methodSignature, causeChain);
      } else {
        SystemExceptionLog.getInstance().errorSystemException(ex.getClass().getName(), methodType, methodSignature);
      }
    } else {
      if (!_logApplicationExceptions) return;
      if (_logExceptionsWithStackTrace) {
        String stackTrace = ExceptionUtil.getStackTrace(ex);
        ApplicationExceptionLog.getInstance().errorApplicationExceptionWithStackTrace(ex.getClass().getName(), methodType, methodSignature, stackTrace);
      } else if (_logExceptionsWithCauseChain) {
        String causeChain = ExceptionUtil.getCauseChain(ex);
        ApplicationExceptionLog.getInstance().errorApplicationExceptionWithCauseChain(ex.getClass().getName(), methodType, methodSignature, causeChain);
      } else {
        ApplicationExceptionLog.getInstance().errorApplicationException(ex.getClass().getName(), methodType, methodSignature);
      }
    }

    // Counting happens only for exceptions that passed the filter above, because a disabled class
    // returns early.
    if (_exRef) {
      String stackTrace = ExceptionUtil.getStackTrace(ex);
      // The full stack trace is part of the key, so the same exception at the same method reached
      // through different call paths counts as separate entries. TreeMap's string ordering sorts
      // the file by the key text, which starts with method type and signature.
      String key = methodType + " " + methodSignature + " " + stackTrace;
      synchronized (_exceptionMap) {
        ExceptionInfo info = (ExceptionInfo)_exceptionMap.get(key);
        if (info == null) {
          info = new ExceptionInfo();
          info.exceptionCount = 1;
          info.methodSignature = methodSignature;
          info.methodType = methodType;
          info.stackTrace = stackTrace;
          _exceptionMap.put(key, info);
        } else {
          info.exceptionCount += 1;
        }
        // Marks the map as changed so the next scheduled writeLog rewrites the file.
        _anyChanges = true;
      }
    }
  }

  // **********************************************************************
  // Protected methods
  // **********************************************************************

  protected void writeLog() {
    try {
      // Can only be called when _exRef is true, because otherwise _exceptionMap is null and
      // synchronizing on it throws NullPointerException. Holding the map lock for the whole write
      // keeps counts from changing partway through the file.
      synchronized (_exceptionMap) {
        if (!_anyChanges) {
          return;
        }

        String logFile = SystemProperties.logFile();
        String oldLogFileName;
        // Without a configured log file the name is log.exceptions, relative to the working
        // directory. Otherwise the name is the log file name passed through
        // StringUtil.removeSuffix with .log, followed by .exceptions.
        if (logFile == null) {
          oldLogFileName = "log.exceptions";
        } else {
          oldLogFileName = StringUtil.removeSuffix(logFile, ".log") + ".exceptions";
        }
        // Content goes to a .new file first, so the existing summary is replaced only after the
        // new one is complete.
        String newLogFileName = oldLogFileName + ".new";
        Writer log = new BufferedWriter(new FileWriter(newLogFileName));

        log.write(formatLogHeader(new Date()) + "\n");
        log.write("_______________________________________________________________________________\n\n");
        if (_exceptionMap.size() == 0) {
          log.write(formatNoExceptionsHaveBeenLogged() + "\n");
          log.write("_______________________________________________________________________________\n\n");
        } else {
          // Pass 1 lists every entry with the cause chain ExceptionUtil derives from its stored
          // trace. Pass 2 repeats every entry with the full trace indented by prettyLines. Each
          // entry is the type and signature, the indented count, the body, then a separator line.
          for (int pass = 1; pass <= 2; ++pass) {
            if (pass == 2) {
              log.write(formatBelowThisPointAreFullStackTraces() + "\n");
              log.write("_______________________________________________________________________________\n\n");
            }
            Iterator i = _exceptionMap.entrySet().iterator();
            while (i.hasNext()) {
              Map.Entry entry = (Map.Entry)i.next();
              ExceptionInfo info = (ExceptionInfo)entry.getValue();
              log.write(info.methodType + " " + info.methodSignature);
              log.write("\n\n  ");
              log.write(formatExceptionCount(info.exceptionCount));
              log.write("\n\n");
              log.write((pass == 1) ? ExceptionUtil.getCauseChain(info.stackTrace) : prettyLines(info.stackTrace));
              log.write("_______________________________________________________________________________\n\n");
            }
          }
        }

        // Closed before the rename so that all buffered text reaches the .new file.
        log.close();

        File oldLogFile = new File(oldLogFileName);
        File newLogFile = new File(newLogFileName);

        if (_firstCall) {
          if (!SystemProperties.quiet()) {
            System.out.println("\n" + formatLoggingDistinctExceptions(oldLogFileName));
          }
          _firstCall = false;
        }

        // The old file is deleted first because File.renameTo may not replace an existing target
        // on every platform.
        if (oldLogFile.exists()) {
          oldLogFile.delete();
        }
        newLogFile.renameTo(oldLogFile);

        // Cleared only after the file is in place, so a failed write leaves the flag set and the
        // next run tries again.
        _anyChanges = false;
      }
    } catch (Exception ex) {
      // Any I/O failure is rethrown unchecked as SystemException, to the scheduler task or the
      // static initializer.
      throw new SystemException(ex);
    }
  }

  /**
   * Indents each line of a stored trace by four spaces and ends it with \n. readLine also accepts
   * \r\n, so "a\r\nb" becomes "    a\n    b\n". An empty trace yields an empty string.
   */
  protected String prettyLines(String stackTrace) throws Exception {
    BufferedReader input = new BufferedReader(new StringReader(stackTrace));
    StringBuffer output = new StringBuffer(400);
    String line;
    while ((line = input.readLine()) != null) {
      output.append("    ");
      output.append(line);
      output.append('\n');
    }
    return output.toString();
  }

  // **********************************************************************
  // Format abstract methods
  // **********************************************************************

  /**
   * @formatMethod
   *   format: Below this point the exceptions are repeated with full stack traces.
   */
  protected abstract String formatBelowThisPointAreFullStackTraces();

  /**
   * @formatMethod
   *   format: Cumulative log of exceptions generated at ${time}.\nThis log is updated once per minute.
   */
  protected abstract String formatLogHeader(Date time);

  /**
   * @formatMethod
   *   format: Logging distinct exceptions to: ${logFile}
   */
  protected abstract String formatLoggingDistinctExceptions(String logFile);

  /**
   * @formatMethod
   *   format: exception count: ${count}
   */
  protected abstract String formatExceptionCount(int count);

  /**
   * @formatMethod
   *   format: No exceptions have been logged.
   */
  protected abstract String formatNoExceptionsHaveBeenLogged();

}
