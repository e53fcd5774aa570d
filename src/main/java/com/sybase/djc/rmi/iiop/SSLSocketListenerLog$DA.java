/*
 * Declares an empty static attribute array on an AttributeFactory subclass.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SSLSocketListenerLog$DA
    extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[] {};
}
