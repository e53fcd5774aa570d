/*
 * Lists SharedObject plus one LogMethod attribute for each of SystemExceptionLog's three method
 * signatures, pairing each signature with a default message template.
 */
package com.sybase.djc.log;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SystemExceptionLog$SA extends AttributeFactory {
    /**
     * Placeholders such as ${methodSignature} reuse the parameter names written in each signature
     * string. The last two templates put causeChain or stackTrace on a new line after the common
     * text.
     */
    static public final Attribute[] attributes = new Attribute[] {
        SharedObject(),
        LogMethod("errorSystemException(java.lang.String exceptionClassName, java.lang.String methodType, java.lang.String methodSignature)")
        .message("${exceptionClassName} was thrown by ${methodType} ${methodSignature}"),
        LogMethod("errorSystemExceptionWithCauseChain(java.lang.String exceptionClassName, java.lang.String methodType, java.lang.String methodSignature, java.lang.String causeChain)")
        .message("${exceptionClassName} was thrown by ${methodType} ${methodSignature}\n${causeChain}"),
        LogMethod("errorSystemExceptionWithStackTrace(java.lang.String exceptionClassName, java.lang.String methodType, java.lang.String methodSignature, java.lang.String stackTrace)")
        .message("${exceptionClassName} was thrown by ${methodType} ${methodSignature}\n${stackTrace}"),
    };
}
