/*
 * Gives CosNamingContextImpl its attributes: two remote interface entries, for the CosNaming and
 * PCosNaming NamingContext repository IDs, both bound to NamingContext, plus ProfilePublicMethods.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.org.omg.CosNaming.NamingContext;

public class CosNamingContextImpl$SA extends AttributeFactory
{
    static public final Attribute[] attributes = new Attribute[]
                {
            RemoteInterface().id("IDL:omg.org/CosNaming/NamingContext:1.0").value(NamingContext.class),
            RemoteInterface().id("IDL:omg.org/PCosNaming/NamingContext:1.0").value(NamingContext.class),
            ProfilePublicMethods(),
                };

}
