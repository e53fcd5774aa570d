package com.sybase.djc.properties;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SystemPropertyLog$SA extends AttributeFactory
{
   /**
    * The LogMethod signature repeats SystemPropertyLog.debugSystemPropertyNotSet, and the ${...}
    * placeholders in its message are that method's parameter names.
    */
   public static final Attribute[] attributes = new Attribute[]{

      SharedObject(),

      // Logging Methods

      LogMethod("debugSystemPropertyNotSet(java.lang.String systemProperty, java.lang.String refProperty)")
         .message("System property '${systemProperty}', which was referenced by property '${refProperty}', is not set; using ''."),

   };
}
