/*
 * Implements DataProtectionLog. The format method builds its text with FormatBuffer. The error
 * method looks its text up in a log message bundle and writes it to the class's Log only when
 * error logging is enabled.
 */
package com.sybase.djc.security;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

/**
 * Constructs formatted log messages.
 */
public final class DataProtectionLog_DJC extends DataProtectionLog
{
   static Log log = LogManager.getInstance().getLog(DataProtectionLog.class);

   public void errorCreatingServerSocket(String url, Exception ex)
   {
      // Checked first so the bundle lookup and formatting are skipped when error logging is off.
      if (log.error())
      {
         String message = format_errorCreatingServerSocket(url, ex);
         log.error(this,"errorCreatingServerSocket",message); 
      }
   }

   /**
    * The url and exception fill the bundle message's parameters in that order, and the message is
    * found under the fully qualified method name.
    */
   public String format_errorCreatingServerSocket(String url, Exception ex)
   {
      Object[] params =
      {
         url,
         ex,
      };
      LogMessageBundle messageBundle =
         LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String formatted = messageBundle.getLogMessage(
        "com.sybase.djc.security.DataProtectionLog.errorCreatingServerSocket",
        params);
      String value = formatted;
      return value;
   }

   /**
    * DataProtection passes "decoding" or "encoding" as type when the native scheme was found but
    * not loaded.
    */
   public String formatWindowsDPNotLoadedFor(String type)
   {
      FormatBuffer buf = new FormatBuffer();
      buf.append("Windows DataProtection ");
      buf.format(type);
      buf.append(" not loaded.");
      String value = buf.toString();
      return value;
   }
}
