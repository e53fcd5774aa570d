package com.sybase.djc.properties;

import com.sybase.djc.Component;

/**
 * Log messages about system properties referenced by property values as "${name}".
 */
public abstract class SystemPropertyLog
{
   public static final Component component = new Component(SystemPropertyLog.class);

   /**
    * Returns the component's instance, cast to this class; SystemPropertyLog_DJC extends it and
    * implements the log method.
    */
   public static SystemPropertyLog getInstance()
   {
      return (SystemPropertyLog) component.getInstance();
   }

   public abstract void debugSystemPropertyNotSet(String systemProperty, String refProperty);
}
