/*
 * Defines the logging type used while resolving property values. Callers get an instance through
 * getInstance. That method asks the static Component for an object, casts it to PropertyLog and
 * stores the given name, which is then reported through Component.InstanceName. The two error
 * methods return their message text as well as logging it.
 */
package com.sybase.djc.properties;

import com.sybase.djc.Component;

public abstract class PropertyLog implements Component.InstanceName
{
   public static final Component component = new Component(PropertyLog.class);

   public static PropertyLog getInstance(String instanceName)
   {
      // The cast requires the component to supply a PropertyLog subclass, and init must run before
      // the instance is handed out so getInstanceName is set.
      PropertyLog log = (PropertyLog) component.getInstance();
      log.init(instanceName);
      return log;
   }

   private String _instanceName;

   public String getInstanceName()
   {
      return _instanceName;
   }

   protected void init(String instanceName)
   {
      _instanceName = instanceName;
   }

   public abstract void debugUsingValue(String value);

   public abstract void debugUsingDefaultValue(String defaultValue);

   public abstract String errorMissingValueForRequiredProperty(String key,
           String propFile);

   public abstract String errorMissingValueForRequiredSystemProperty(String key,
           String reference, String propFile);

   public abstract void infoPropertyMissingFromDataProtection(String data);
}
