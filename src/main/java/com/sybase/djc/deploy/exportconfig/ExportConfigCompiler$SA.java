/*
 * A second Attribute array for ExportConfigCompiler, paired with the $DA table and also empty.
 */
package com.sybase.djc.deploy.exportconfig;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ExportConfigCompiler$SA
extends AttributeFactory
{
    public static final Attribute[] attributes = {
    };
}
