/*
 * Declares an empty attribute array for WshClient by extending AttributeFactory.
 */
package com.sybase.djc.wsh.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WshClient$DA
    extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[0];
}
