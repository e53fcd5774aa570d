/*
 * An AttributeFactory subclass for IDLCompiler whose attribute table holds no entries.
 */
package com.sybase.djc.deploy.idl;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class IDLCompiler$DA extends AttributeFactory {
    public static final Attribute[] attributes =
	new Attribute[] {
    };
}
