/*
 * Abstract logging type for PropertyMap. $getInstance casts the object supplied by the static
 * Component, with no per-instance setup.
 */
package com.sybase.djc.properties;

import com.sybase.djc.Component;

public abstract class PropertyMapLog
{
  public static final Component component = new Component(PropertyMapLog.class);

   public static final PropertyMapLog $getInstance()
   {
      return (PropertyMapLog)component.getInstance();
   }

   public abstract void infoPropertyMissingFromDataProtection(String prop);

   public abstract String formatNoInitNoProtectedProps();
}
