/*
 * Gives CosNamingContextImpl an empty attribute list; this factory subclass declares no
 * attributes.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class CosNamingContextImpl$DA extends AttributeFactory
{
    static public final Attribute[] attributes = new Attribute[0];
}
