/*
 * Supplies an empty attribute array to AttributeFactory through a public static field.
 */
package com.sybase.djc.deploy.appclient;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class AppClientCompilerLog$DA
        extends AttributeFactory
{

    public static final Attribute attributes[] = new Attribute[0];
}
