package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ServerNamingContext$SA extends AttributeFactory {
    /**
     * The IDL repository id for NameService is fixed here rather than derived.
     */
    public static final Attribute attributes[] = {
        SharedObject(),
        RemoteInterface().value(com.sybase.djc.rmi.iiop.NameService.class).
        id("IDL:com/sybase/djc/rmi/iiop/NameService:1.0"),
    };
}
