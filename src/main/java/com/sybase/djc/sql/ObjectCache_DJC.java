/*
 * Turns ObjectCache's log hooks into real log output: each hook builds a localized message through
 * its matching format_ method and hands it to the static Log obtained for ObjectCache.class rather
 * than for this subclass. Every format_ method packs its arguments into an Object array in
 * parameter order and looks up a bundle key made of the ObjectCache class name plus the hook name.
 * The info hooks test log.info() first and skip formatting when that level is off. The single
 * error hook formats unconditionally and returns the text to its caller.
 */
package com.sybase.djc.sql;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

/**
 * Log method implementation for com.sybase.djc.sql.ObjectCache
 */
public final class ObjectCache_DJC extends ObjectCache
{
   /**
    * Log instance for this class.
    */
   static Log log = LogManager.getInstance().getLog(ObjectCache.class);


   /**
    * Log the errorObjectVersionIsNotNumber message and return it.
    */
   @Override
   public String errorObjectVersionIsNotNumber(String className)
   {
      // The message is built before the level check because it is returned whether or not error
      // logging is enabled.
      String message = format_errorObjectVersionIsNotNumber(className);
      // Only the write to the log depends on the error level; skipping it leaves the return value
      // unchanged.
      if (log.error())
      {
         // Passes this instance and the hook name along with the text as context for the entry.
         log.error(this, "errorObjectVersionIsNotNumber", message);
      }
      // Callers receive the formatted text even when nothing was written to the log.
      return message;
   }


   /**
    * Format the errorObjectVersionIsNotNumber message.
    */
   public String format_errorObjectVersionIsNotNumber(String className)
   {
      // The bundle message refers to arguments by their position in this array, so reordering
      // parameters here changes the rendered text.
      Object args[] = new Object[] {className};
      // The bundle is looked up by name on every call rather than held in a field, so each format_
      // call repeats this lookup.
      LogMessageBundle messageBundle =
         LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      // The key is the fully qualified ObjectCache class name plus the hook name, and it must stay
      // in step with the entry in the bundle.
      String message =
         messageBundle.getLogMessage("com.sybase.djc.sql.ObjectCache.errorObjectVersionIsNotNumber", args);
      return message;
   }


   /**
    * Log the infoAcquiredWriteLock message.
    */
   @Override
   public void infoAcquiredWriteLock(Object key)
   {
      // Because of this guard, the bundle lookup and formatting below cost nothing when info
      // logging is off.
      if (log.info())
      {
         // The format_ methods are public, so the same text can also be produced without logging
         // it.
         String message = format_infoAcquiredWriteLock(key);
         log.info(this, "infoAcquiredWriteLock", message);
      }
   }


   /**
    * Format the infoAcquiredWriteLock message.
    */
   public String format_infoAcquiredWriteLock(Object key)
   {
      // The key is stored as it was passed; no conversion happens here, so how it renders is left
      // to the bundle.
      Object args[] = new Object[] {key};
      LogMessageBundle messageBundle =
         LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message =
         messageBundle.getLogMessage("com.sybase.djc.sql.ObjectCache.infoAcquiredWriteLock", args);
      return message;
   }


   /**
    * Log the infoAcquiringWriteLock message.
    */
   @Override
   public void infoAcquiringWriteLock(Object key)
   {
      if (log.info())
      {
         String message = format_infoAcquiringWriteLock(key);
         log.info(this, "infoAcquiringWriteLock", message);
      }
   }


   /**
    * Format the infoAcquiringWriteLock message.
    */
   public String format_infoAcquiringWriteLock(Object key)
   {
      Object args[] = new Object[] {key};
      LogMessageBundle messageBundle =
         LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message =
         messageBundle.getLogMessage("com.sybase.djc.sql.ObjectCache.infoAcquiringWriteLock", args);
      return message;
   }


   /**
    * Log the infoCacheMemoryCheck message.
    */
   @Override
   public void infoCacheMemoryCheck(int chainSize, int debugSize1, int debugSize2, int cacheSize)
   {
      // The four int values are boxed and formatted only when info is enabled, so callers pay just
      // the cost of computing them.
      if (log.info())
      {
         String message = format_infoCacheMemoryCheck(chainSize, debugSize1, debugSize2, cacheSize);
         log.info(this, "infoCacheMemoryCheck", message);
      }
   }


   /**
    * Format the infoCacheMemoryCheck message.
    */
   public String format_infoCacheMemoryCheck(int chainSize, int debugSize1, int debugSize2, int cacheSize)
   {
      // The ints are autoboxed to Integer here, e.g. a cacheSize of 500 becomes Integer 500 in
      // slot 3 of the array.
      Object args[] = new Object[] {chainSize, debugSize1, debugSize2, cacheSize};
      LogMessageBundle messageBundle =
         LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message =
         messageBundle.getLogMessage("com.sybase.djc.sql.ObjectCache.infoCacheMemoryCheck", args);
      return message;
   }


   /**
    * Log the infoCommit message.
    */
   @Override
   public void infoCommit(Object key, Object result)
   {
      // Neither key nor result is null-checked here; both are passed straight into the message
      // arguments.
      if (log.info())
      {
         String message = format_infoCommit(key, result);
         log.info(this, "infoCommit", message);
      }
   }


   /**
    * Format the infoCommit message.
    */
   public String format_infoCommit(Object key, Object result)
   {
      // Slot 0 holds the key and slot 1 the result, the same layout the get, put, prepare and
      // rollback formatters use.
      Object args[] = new Object[] {key, result};
      LogMessageBundle messageBundle =
         LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message =
         messageBundle.getLogMessage("com.sybase.djc.sql.ObjectCache.infoCommit", args);
      return message;
   }


   /**
    * Log the infoFlush message.
    */
   @Override
   public void infoFlush(Object key)
   {
      if (log.info())
      {
         String message = format_infoFlush(key);
         log.info(this, "infoFlush", message);
      }
   }


   /**
    * Format the infoFlush message.
    */
   public String format_infoFlush(Object key)
   {
      Object args[] = new Object[] {key};
      LogMessageBundle messageBundle =
         LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message =
         messageBundle.getLogMessage("com.sybase.djc.sql.ObjectCache.infoFlush", args);
      return message;
   }


   /**
    * Log the infoGet message.
    */
   @Override
   public void infoGet(Object key, Object result)
   {
      if (log.info())
      {
         String message = format_infoGet(key, result);
         log.info(this, "infoGet", message);
      }
   }


   /**
    * Format the infoGet message.
    */
   public String format_infoGet(Object key, Object result)
   {
      Object args[] = new Object[] {key, result};
      LogMessageBundle messageBundle =
         LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message =
         messageBundle.getLogMessage("com.sybase.djc.sql.ObjectCache.infoGet", args);
      return message;
   }


   /**
    * Log the infoInitCache message.
    */
   @Override
   public void infoInitCache(int size, long timeout)
   {
      // The size is an int and the timeout a long; both are boxed only if formatting runs.
      if (log.info())
      {
         String message = format_infoInitCache(size, timeout);
         log.info(this, "infoInitCache", message);
      }
   }


   /**
    * Format the infoInitCache message.
    */
   public String format_infoInitCache(int size, long timeout)
   {
      // The size becomes an Integer and the timeout a Long, e.g. (100, 30000L) gives {Integer 100,
      // Long 30000}.
      Object args[] = new Object[] {size, timeout};
      LogMessageBundle messageBundle =
         LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message =
         messageBundle.getLogMessage("com.sybase.djc.sql.ObjectCache.infoInitCache", args);
      return message;
   }


   /**
    * Log the infoPrepare message.
    */
   @Override
   public void infoPrepare(Object key, Object result)
   {
      if (log.info())
      {
         String message = format_infoPrepare(key, result);
         log.info(this, "infoPrepare", message);
      }
   }


   /**
    * Format the infoPrepare message.
    */
   public String format_infoPrepare(Object key, Object result)
   {
      Object args[] = new Object[] {key, result};
      LogMessageBundle messageBundle =
         LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message =
         messageBundle.getLogMessage("com.sybase.djc.sql.ObjectCache.infoPrepare", args);
      return message;
   }


   /**
    * Log the infoPut message.
    */
   @Override
   public void infoPut(Object key, Object result)
   {
      if (log.info())
      {
         String message = format_infoPut(key, result);
         log.info(this, "infoPut", message);
      }
   }


   /**
    * Format the infoPut message.
    */
   public String format_infoPut(Object key, Object result)
   {
      Object args[] = new Object[] {key, result};
      LogMessageBundle messageBundle =
         LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message =
         messageBundle.getLogMessage("com.sybase.djc.sql.ObjectCache.infoPut", args);
      return message;
   }


   /**
    * Log the infoReleasedWriteLock message.
    */
   @Override
   public void infoReleasedWriteLock(Object key)
   {
      if (log.info())
      {
         String message = format_infoReleasedWriteLock(key);
         log.info(this, "infoReleasedWriteLock", message);
      }
   }


   /**
    * Format the infoReleasedWriteLock message.
    */
   public String format_infoReleasedWriteLock(Object key)
   {
      // Each write-lock formatter (acquiring, acquired, releasing, released) takes only the key
      // and differs from the others only in its bundle key suffix.
      Object args[] = new Object[] {key};
      LogMessageBundle messageBundle =
         LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message =
         messageBundle.getLogMessage("com.sybase.djc.sql.ObjectCache.infoReleasedWriteLock", args);
      return message;
   }


   /**
    * Log the infoReleasingWriteLock message.
    */
   @Override
   public void infoReleasingWriteLock(Object key)
   {
      if (log.info())
      {
         String message = format_infoReleasingWriteLock(key);
         log.info(this, "infoReleasingWriteLock", message);
      }
   }


   /**
    * Format the infoReleasingWriteLock message.
    */
   public String format_infoReleasingWriteLock(Object key)
   {
      Object args[] = new Object[] {key};
      LogMessageBundle messageBundle =
         LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message =
         messageBundle.getLogMessage("com.sybase.djc.sql.ObjectCache.infoReleasingWriteLock", args);
      return message;
   }


   /**
    * Log the infoRemove message.
    */
   @Override
   public void infoRemove(Object key)
   {
      // Remove logs only the key, unlike get and put, which also log a result.
      if (log.info())
      {
         String message = format_infoRemove(key);
         log.info(this, "infoRemove", message);
      }
   }


   /**
    * Format the infoRemove message.
    */
   public String format_infoRemove(Object key)
   {
      Object args[] = new Object[] {key};
      LogMessageBundle messageBundle =
         LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message =
         messageBundle.getLogMessage("com.sybase.djc.sql.ObjectCache.infoRemove", args);
      return message;
   }


   /**
    * Log the infoRollback message.
    */
   @Override
   public void infoRollback(Object key, Object result)
   {
      if (log.info())
      {
         String message = format_infoRollback(key, result);
         log.info(this, "infoRollback", message);
      }
   }


   /**
    * Format the infoRollback message.
    */
   public String format_infoRollback(Object key, Object result)
   {
      Object args[] = new Object[] {key, result};
      LogMessageBundle messageBundle =
         LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message =
         messageBundle.getLogMessage("com.sybase.djc.sql.ObjectCache.infoRollback", args);
      return message;
   }


   /**
    * Log the infoVerify message.
    */
   @Override
   public void infoVerify(Object key, Object version, Boolean result)
   {
      // The result is a Boolean object rather than a primitive, so it can hold null as well as
      // true or false.
      if (log.info())
      {
         String message = format_infoVerify(key, version, result);
         log.info(this, "infoVerify", message);
      }
   }


   /**
    * Format the infoVerify message.
    */
   public String format_infoVerify(Object key, Object version, Boolean result)
   {
      // The array has three slots, key, version and result in that order; the version is logged as
      // an Object with no numeric conversion.
      Object args[] = new Object[] {key, version, result};
      LogMessageBundle messageBundle =
         LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message =
         messageBundle.getLogMessage("com.sybase.djc.sql.ObjectCache.infoVerify", args);
      return message;
   }


}
