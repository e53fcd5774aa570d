package com.sybase.djc.security;

import com.sybase.djc.Component;

/**
 * This class provides the ability to create formatted log messages.
 * The following methods are automatically generated:
 * <ul>
 * <li>formatWindowsDPNotLoadedFor(String type)
 * <li>errorCreatingServerSocket(String url, Exception ex)
 * </ul>
 */
public abstract class DataProtectionLog
{
   /** The Component info for this class. */
   public static final Component component = new Component(DataProtectionLog.class);

   /**
    * Returns the instance of this class for this Profile.
    *
    * @return The instance of this class for this Profile.
    */
   public static final DataProtectionLog getInstance()
   {
      // Resolved through the Component on every call; this class keeps no instance of its own.
      return (DataProtectionLog)component.getInstance();
   }

   /**
    * Format message "Windows DataProtection ${type} not loaded."
    */
   public abstract String formatWindowsDPNotLoadedFor(String type);
   
   /**
    * Format and log error "Failed to create server socket (${url}): ${ex}."
    */
   public abstract void errorCreatingServerSocket(String url, Exception ex);
}
