/*
 * Declares the log attributes for PropertyLog. Each LogMethod entry names a method signature and
 * binds it to a message template, whose ${name} placeholders match that signature's parameter
 * names. For the two debug methods, PropertyLog_DJC builds exactly this text inline. For the error
 * and info methods it looks the text up in a message bundle instead.
 */
package com.sybase.djc.properties;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PropertyLog$SA extends AttributeFactory
{
   public static final Attribute[] attributes = new Attribute[]{

      // Logging Methods

      LogMethod("debugUsingValue(java.lang.String value)")
         .message("Using value '${value}'."),

      LogMethod("debugUsingDefaultValue(java.lang.String defaultValue)")
         .message("Using default value '${defaultValue}'."),

      LogMethod("errorMissingValueForRequiredProperty(java.lang.String property, java.lang.String context)")
         .message("Missing value for required property '${property}' in ${context}."),

      LogMethod("errorMissingValueForRequiredSystemProperty(java.lang.String property, java.lang.String refProperty, java.lang.String context)")
         .message("Missing value for required system property '${property}', which was referenced by property '${refProperty}' in ${context}."),

      LogMethod("infoPropertyMissingFromDataProtection(java.lang.String key)")
         .message("Property ${key} is not present in DataProtection"),

   };
}
