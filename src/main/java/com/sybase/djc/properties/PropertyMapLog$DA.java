/*
 * Declares an empty attribute array for PropertyMapLog, so it contributes no attributes.
 */
package com.sybase.djc.properties;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PropertyMapLog$DA extends AttributeFactory
{
   public static final Attribute[] attributes = new Attribute[]{

   };
}
