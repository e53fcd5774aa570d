/*
 * Turns result-cache events into localized log text and writes it to a static Log obtained for
 * ResultCache.class. Each event has a pair of methods: a format_ method that fetches the shared
 * LogMessageBundle and looks up the message under "com.sybase.djc.util.ResultCache." plus the
 * event name, and a public method that calls it and logs the text. The two error methods always
 * build and return the text so the caller can use it as well, but log it only when error logging
 * is on. The info methods return nothing and skip formatting altogether unless info logging is on.
 */
package com.sybase.djc.util;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

//@methods
public final class ResultCache_DJC extends ResultCache
{
   //@class
   static Log log = LogManager.getInstance().getLog(ResultCache.class);

   //@method=errorCannotConvertKey
   public String errorCannotConvertKey(String from, String to)
   {
      // The message is formatted even when error logging is off, because the text is returned to
      // the caller either way.
      String rc = format_errorCannotConvertKey(from, to);
      // The log.error() check keeps a disabled error level from emitting anything, and the method
      // name is passed so the entry is tagged with the event it came from.
      if (log.error()) log.error(this, "errorCannotConvertKey", rc);
      return rc;
   }
   public String format_errorCannotConvertKey(String from, String to)
   {
      // The array keeps the parameter order, so from is the first message argument and to is the
      // second.
      Object[] args = { from, to };
      // The bundle is looked up by name on every call rather than being held in a field.
      LogMessageBundle logMessageBundle= LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String rc = logMessageBundle.getLogMessage("com.sybase.djc.util.ResultCache.errorCannotConvertKey", args);
      return rc;
   }

   //@method=errorKeyClassRequired
   public String errorKeyClassRequired()
   {
      String rc = format_errorKeyClassRequired();
      if (log.error()) log.error(this, "errorKeyClassRequired", rc);
      return rc;
   }
   public String format_errorKeyClassRequired()
   {
      // With an empty argument array the message text for this key is used without substitution
      // values.
      Object[] args = { };
      LogMessageBundle logMessageBundle= LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String rc = logMessageBundle.getLogMessage("com.sybase.djc.util.ResultCache.errorKeyClassRequired", args);
      return rc;
   }

   //@method=infoCacheMemoryCheck
   public void infoCacheMemoryCheck(int chainSize, int debugSize1, int debugSize2, int cacheSize)
   {
      // Checking the level first means the bundle lookup and formatting are paid for only when
      // info output will actually be written.
      if (log.info())
      {
         String rc = format_infoCacheMemoryCheck(chainSize, debugSize1, debugSize2, cacheSize);
         log.info(this, "infoCacheMemoryCheck", rc);
      }
   }
   public String format_infoCacheMemoryCheck(int chainSize, int debugSize1, int debugSize2, int cacheSize)
   {
      // The four int values are autoboxed to Integer to fit the Object array.
      Object[] args = { chainSize, debugSize1, debugSize2, cacheSize };
      LogMessageBundle logMessageBundle= LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String rc = logMessageBundle.getLogMessage("com.sybase.djc.util.ResultCache.infoCacheMemoryCheck", args);
      return rc;
   }

   //@method=infoCommit
   public void infoCommit(Object key, Object result)
   {
      if (log.info())
      {
         String rc = format_infoCommit(key, result);
         log.info(this, "infoCommit", rc);
      }
   }
   public String format_infoCommit(Object key, Object result)
   {
      Object[] args = { key, result };
      LogMessageBundle logMessageBundle= LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String rc = logMessageBundle.getLogMessage("com.sybase.djc.util.ResultCache.infoCommit", args);
      return rc;
   }

   //@method=infoFlush
   public void infoFlush(Object key)
   {
      if (log.info())
      {
         String rc = format_infoFlush(key);
         log.info(this, "infoFlush", rc);
      }
   }
   public String format_infoFlush(Object key)
   {
      Object[] args = { key };
      LogMessageBundle logMessageBundle= LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String rc = logMessageBundle.getLogMessage("com.sybase.djc.util.ResultCache.infoFlush", args);
      return rc;
   }

   //@method=infoGet
   public void infoGet(Object key, Object result)
   {
      if (log.info())
      {
         String rc = format_infoGet(key, result);
         log.info(this, "infoGet", rc);
      }
   }
   public String format_infoGet(Object key, Object result)
   {
      Object[] args = { key, result };
      LogMessageBundle logMessageBundle= LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String rc = logMessageBundle.getLogMessage("com.sybase.djc.util.ResultCache.infoGet", args);
      return rc;
   }

   //@method=infoInitCache
   public void infoInitCache(int size, long timeout)
   {
      if (log.info())
      {
         String rc = format_infoInitCache(size, timeout);
         log.info(this, "infoInitCache", rc);
      }
   }
   public String format_infoInitCache(int size, long timeout)
   {
      // size is boxed to Integer and timeout to Long.
      Object[] args = { size, timeout };
      LogMessageBundle logMessageBundle= LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String rc = logMessageBundle.getLogMessage("com.sybase.djc.util.ResultCache.infoInitCache", args);
      return rc;
   }

   //@method=infoPrepare
   public void infoPrepare(Object key, Object result)
   {
      if (log.info())
      {
         String rc = format_infoPrepare(key, result);
         log.info(this, "infoPrepare", rc);
      }
   }
   public String format_infoPrepare(Object key, Object result)
   {
      Object[] args = { key, result };
      LogMessageBundle logMessageBundle= LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String rc = logMessageBundle.getLogMessage("com.sybase.djc.util.ResultCache.infoPrepare", args);
      return rc;
   }

   //@method=infoPut
   public void infoPut(Object key, Object result)
   {
      if (log.info())
      {
         String rc = format_infoPut(key, result);
         log.info(this, "infoPut", rc);
      }
   }
   public String format_infoPut(Object key, Object result)
   {
      Object[] args = { key, result };
      LogMessageBundle logMessageBundle= LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String rc = logMessageBundle.getLogMessage("com.sybase.djc.util.ResultCache.infoPut", args);
      return rc;
   }

   //@method=infoRemove
   public void infoRemove(Object key)
   {
      if (log.info())
      {
         String rc = format_infoRemove(key);
         log.info(this, "infoRemove", rc);
      }
   }
   public String format_infoRemove(Object key)
   {
      Object[] args = { key };
      LogMessageBundle logMessageBundle= LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String rc = logMessageBundle.getLogMessage("com.sybase.djc.util.ResultCache.infoRemove", args);
      return rc;
   }

   //@method=infoRollback
   public void infoRollback(Object key, Object result)
   {
      if (log.info())
      {
         String rc = format_infoRollback(key, result);
         log.info(this, "infoRollback", rc);
      }
   }
   public String format_infoRollback(Object key, Object result)
   {
      // key and result go into the array as given and in that order, the same as for the commit,
      // get, prepare and put events.
      Object[] args = { key, result };
      LogMessageBundle logMessageBundle= LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String rc = logMessageBundle.getLogMessage("com.sybase.djc.util.ResultCache.infoRollback", args);
      return rc;
   }
}
