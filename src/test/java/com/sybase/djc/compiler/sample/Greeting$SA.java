package com.sybase.djc.compiler.sample;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class Greeting$SA extends AttributeFactory
{
    /**
     * formatHello gets its body from this format, so formatHello("bob") gives "Hello bob".
     */
    public static final Attribute[] attributes =
    {
        RemoteInterface().value(Hello.class),
        FormatMethod("formatHello(java.lang.String name)").format("Hello ${name}"),
    };
}
