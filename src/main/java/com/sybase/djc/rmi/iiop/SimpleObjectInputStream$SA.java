/*
 * Declares an attribute factory whose public attributes array is empty, holding no entries.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SimpleObjectInputStream$SA extends AttributeFactory
{
    static public final Attribute[] attributes
        = new Attribute[0];
}
