/*
 * Gives SybaseCachedStatement one DelegateAbstractMethods attribute aimed at the _st field, the
 * statement that init chooses.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

///////////////// Attributes for com.sybase.djc.sql.jit.SybaseCachedStatement ///////////////////
public class SybaseCachedStatement$SA extends AttributeFactory {
    static public final Attribute[] attributes = {
        AttributeFactory.DelegateAbstractMethods().to("_st")
    };
}
