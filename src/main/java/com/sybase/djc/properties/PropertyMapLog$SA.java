/*
 * Declares PropertyMapLog's attributes. One is an info log message for a key missing from
 * DataProtection, and the other is a fixed format message for a map used for protection without a
 * level. The format text matches what PropertyMapLog_DJC returns.
 */
package com.sybase.djc.properties;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PropertyMapLog$SA extends AttributeFactory
{
   public static final Attribute[] attributes = new Attribute[]{

      // Logging Method

      LogMethod("infoPropertyMissingFromDataProtection(java.lang.String key)")
      .message("Property ${key} is not present in DataProtection"),

      FormatMethod("formatNoInitNoProtectedProps()")
        .format("Error: PropertyMap was not initialized with Level, LevelName, " +
                "InstanceName, so Protected Properties are not supported."),
   };
}
