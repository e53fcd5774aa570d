package com.sybase.djc.properties;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SystemPropertyLog$DA extends AttributeFactory
{
   /**
    * Left empty; the log message for SystemPropertyLog is declared in SystemPropertyLog$SA.
    */
   public static final Attribute[] attributes = new Attribute[]{

   };
}
