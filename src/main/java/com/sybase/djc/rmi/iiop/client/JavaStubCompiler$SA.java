package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class JavaStubCompiler$SA extends AttributeFactory {

    public static final Attribute[] attributes = {

        CacheResult("getExceptionType(java.lang.String exception)")
    };

}
