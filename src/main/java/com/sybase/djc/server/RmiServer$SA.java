/*
 * Declares an empty attribute array as this factory's attributes field.
 */
package com.sybase.djc.server;

public class RmiServer$SA extends com.sybase.djc.attributes.AttributeFactory
{
   public static final com.sybase.djc.attributes.Attribute[] attributes = new com.sybase.djc.attributes.Attribute[] {};
}
