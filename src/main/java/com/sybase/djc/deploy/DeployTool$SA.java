/*
 * Extends AttributeFactory with a public static attributes array holding a single entry,
 * AttributeFactory.SharedObject().
 */
package com.sybase.djc.deploy;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class DeployTool$SA extends AttributeFactory {
public static final Attribute[] attributes = new Attribute[] {
    AttributeFactory.SharedObject()
};
}
