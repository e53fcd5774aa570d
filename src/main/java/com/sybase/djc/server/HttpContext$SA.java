/*
 * Declares two error log-method attributes for HttpContext. Each takes a handler name and a
 * handler class name and substitutes them into its message template through ${hName} and
 * ${hClassName}.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class HttpContext$SA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[]{
        LogMethod("errorHandlerIsNotAnInstanceOfHttpHandler(java.lang.String hName, java.lang.String hClassName)")
        .message("Handler is not an instance of HttpHandler: ${hName}:${hClassName}."),
        LogMethod("errorUnableToLoadHandlerDueToException(java.lang.String hName, java.lang.String hClassName)")
        .message("Unable to load handler '${hName}' due to the following exception: ${hClassName}."),
    };
}
