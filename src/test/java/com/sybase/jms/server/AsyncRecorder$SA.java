package com.sybase.jms.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class AsyncRecorder$SA extends AttributeFactory
{
    /**
     * The method string must match record's name and parameter type exactly.
     */
    public static final Attribute[] attributes = new Attribute[] {
        Asynchronous("record(java.lang.String)").queue("asyncq"),
    };
}
