/*
 * Supplies an empty attribute array for SSLConnection through AttributeFactory.
 */
package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SSLConnection$DA
    extends AttributeFactory
{
    public static final Attribute[] attributes
        = new Attribute [0];
}
