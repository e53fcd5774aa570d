package com.sybase.djc.naming;

import java.util.Hashtable;

import javax.naming.Context;

/**
 * A factory that produces this package's initial context.
 */
public class InitialContextFactory implements javax.naming.spi.InitialContextFactory
{
   /**
    * <p>Creates an initial context; the environment is not used.</p>
    *
    * @return The new Context object for accessing the naming services.
    */
   public Context getInitialContext (Hashtable env)
   {
      // The environment argument is ignored, so every caller gets the same configuration whatever
      // it passes in.
      return new InitialContext(null);
   }
}
