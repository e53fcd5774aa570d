/*
 * Holds an empty static attributes table; this factory defines no attribute entries.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory
{

   public static final Attribute[] attributes = new Attribute[]
   {
   };

}
