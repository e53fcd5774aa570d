/*
 * Supplies an empty attribute table to the AttributeFactory base for ComponentAuthorization.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ComponentAuthorization$DA extends AttributeFactory
{
   public final static Attribute[] attributes = 
   {
   };
}
