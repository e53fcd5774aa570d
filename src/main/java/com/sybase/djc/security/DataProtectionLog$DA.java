/*
 * Supplies an empty attribute table to the AttributeFactory base for DataProtectionLog.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class DataProtectionLog$DA extends AttributeFactory
{
   public final static Attribute[] attributes = 
   {
   };
}
