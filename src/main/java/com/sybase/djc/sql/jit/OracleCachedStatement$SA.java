/*
 * Declares one attribute for OracleCachedStatement: its abstract methods are delegated to the _st
 * field.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

@SuppressWarnings("serial")
public class OracleCachedStatement$SA
extends
    AttributeFactory
{
    public static final Attribute[] attributes =
    {
	AttributeFactory.DelegateAbstractMethods().to("_st")
    };
}
