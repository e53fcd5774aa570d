/*
 * Supplies an empty attributes array, so this factory contributes no attributes.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$DA extends AttributeFactory
{

   public static final Attribute[] attributes = new Attribute[]
   {
   };

}
