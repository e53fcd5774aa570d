/*
 * Supplies SybaseCachedStatement with an empty attribute array, so this factory adds no
 * attributes.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

///////////////// Attributes for com.sybase.djc.sql.jit.SybaseCachedStatement ///////////////////
public class SybaseCachedStatement$DA extends AttributeFactory {
    static public final Attribute[] attributes = {};
}
