package com.sybase.djc.naming;

import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.util.ExceptionUtil;

/**
 * The generated concrete subclass of JndiProvider.
 */
public final class JndiProvider_DJC
   extends JndiProvider
{
   /**
    * Initializes the provider, logging any exception before rethrowing it.
    */
   public void init (String name)
   {
      // This is always false, so any caught throwable is logged.
      boolean ignore = false;
      Throwable t = null;

      try
      {
         super.init(name);
      }
      catch ( Throwable ex )
      {
         // Catching Throwable also covers errors. Every throwable is rethrown after logging.
         t = ex;
      }

      if ( !ignore )
      {
         if ( t != null )
            ExceptionLog.log(t, "com.sybase.djc.naming.JndiProvider.init(java.lang.String)");
      }

      if ( t != null )
         throw ExceptionUtil.rethrow(t);
   }
}
