/*
 * Declares SybaseDatabase's attributes: TracePublicMethods, TraceProtectedMethods and a LogMethod
 * entry for infoDroppingDeadConnection whose message names the ${dsName} argument.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SybaseDatabase$SA extends AttributeFactory {
    public static final Attribute[] attributes = new Attribute[] {
        AttributeFactory.TracePublicMethods(),
        AttributeFactory.TraceProtectedMethods(),
        AttributeFactory.LogMethod("infoDroppingDeadConnection(java.lang.String dsName)")
            .message("Dropping dead connection for data source ${dsName}")
    };
}
