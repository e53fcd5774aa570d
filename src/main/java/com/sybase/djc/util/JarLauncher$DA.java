/*
 * Attribute factory whose public attributes array is empty, so it supplies no Attribute entries.
 */
package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class JarLauncher$DA extends AttributeFactory
{
    public static final Attribute[] attributes = { };

}
