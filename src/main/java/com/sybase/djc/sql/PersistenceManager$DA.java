/*
 * Defines an empty attributes array, unlike the populated table in PersistenceManager's other
 * factory.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PersistenceManager$DA extends AttributeFactory
{

   public static final Attribute[] attributes = new Attribute[]
   {
   };

}
