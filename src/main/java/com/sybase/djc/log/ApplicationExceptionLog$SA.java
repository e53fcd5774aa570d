/*
 * Lists the static attributes for ApplicationExceptionLog: SharedObject() and one LogMethod entry
 * per abstract method. Each entry pairs the full signature with a message template whose ${...}
 * placeholders reuse that signature's parameter names.
 */
package com.sybase.djc.log;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ApplicationExceptionLog$SA extends AttributeFactory {
    /**
     * All three templates share one prefix. The last two add a newline and then the cause chain or
     * the stack trace.
     */
    public static final Attribute[] attributes = {
        SharedObject(),
        LogMethod("errorApplicationException(java.lang.String exceptionClassName, java.lang.String methodType, java.lang.String methodSignature)")
            .message("${exceptionClassName} was thrown by ${methodType} ${methodSignature}"),
        LogMethod("errorApplicationExceptionWithCauseChain(java.lang.String exceptionClassName, java.lang.String methodType, java.lang.String methodSignature, java.lang.String causeChain)")
            .message("${exceptionClassName} was thrown by ${methodType} ${methodSignature}\n${causeChain}"),
        LogMethod("errorApplicationExceptionWithStackTrace(java.lang.String exceptionClassName, java.lang.String methodType, java.lang.String methodSignature, java.lang.String stackTrace)")
            .message("${exceptionClassName} was thrown by ${methodType} ${methodSignature}\n${stackTrace}")
    };
}
