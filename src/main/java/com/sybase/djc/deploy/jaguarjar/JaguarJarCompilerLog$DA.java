/*
 * Attribute holder for JaguarJarCompilerLog whose attributes array is empty, so it supplies no
 * attributes.
 */
package com.sybase.djc.deploy.jaguarjar;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class JaguarJarCompilerLog$DA extends AttributeFactory
{

    public static final Attribute attributes[] = new Attribute[0];

    public JaguarJarCompilerLog$DA()
    {
    }

}
