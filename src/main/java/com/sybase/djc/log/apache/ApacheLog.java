/*
 * Adapts the commons-logging Log interface onto a log that LogManager looks up by name. Each level
 * check asks the wrapped log through the matching no-argument method. Each write passes null for
 * the first two arguments and the message as a string. Variants that take a Throwable append
 * ExceptionUtil.causedBy(ex) to the message text, so the exception reaches the log only as part of
 * that string.
 */
package com.sybase.djc.log.apache;

import com.sybase.djc.log.LogManager;
import com.sybase.djc.util.ExceptionUtil;

import org.apache.commons.logging.Log;

/**
 * A wrapper class for a log to be used by Apache
 * commons logging classes.
 */
public class ApacheLog implements Log
{
   private com.sybase.djc.log.Log _log;

   /**
    * Creates a wrapper for the log with the given name.
    */
   public ApacheLog (String logName)
   {
      // The log is fetched once here, and every later call goes to the same instance.
      _log = LogManager.getInstance().getLog(logName);
   }

   public boolean isDebugEnabled ()
   {
      return _log.debug();
   }

   public boolean isErrorEnabled ()
   {
      return _log.error();
   }

   public boolean isFatalEnabled ()
   {
      return _log.fatal();
   }

   public boolean isInfoEnabled ()
   {
      return _log.info();
   }

   public boolean isTraceEnabled ()
   {
      return _log.trace();
   }

   public boolean isWarnEnabled ()
   {
      return _log.warn();
   }

   public void trace (Object message)
   {
      // Calling toString() here throws NullPointerException when message is null.
      _log.trace(null, null, message.toString());
   }

   public void trace (Object message, Throwable ex)
   {
      // String concatenation turns a null message into "null", so this form accepts null messages.
      _log.trace(null, null, message + ExceptionUtil.causedBy(ex));
   }

   public void debug (Object message)
   {
      _log.debug(null, null, message.toString());
   }

   public void debug (Object message, Throwable ex)
   {
      _log.debug(null, null, message + ExceptionUtil.causedBy(ex));
   }

   public void info (Object message)
   {
      _log.info(null, null, message.toString());
   }

   public void info (Object message, Throwable ex)
   {
      _log.info(null, null, message + ExceptionUtil.causedBy(ex));
   }

   public void warn (Object message)
   {
      _log.warn(null, null, message.toString());
   }

   public void warn (Object message, Throwable ex)
   {
      _log.warn(null, null, message + ExceptionUtil.causedBy(ex));
   }

   public void error (Object message)
   {
      _log.error(null, null, message.toString());
   }

   public void error (Object message, Throwable ex)
   {
      _log.error(null, null, message + ExceptionUtil.causedBy(ex));
   }

   public void fatal (Object message)
   {
      _log.fatal(null, null, message.toString());
   }

   public void fatal (Object message, Throwable ex)
   {
      _log.fatal(null, null, message + ExceptionUtil.causedBy(ex));
   }
}
