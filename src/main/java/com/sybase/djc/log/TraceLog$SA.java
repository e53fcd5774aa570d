/*
 * Declares the attributes for TraceLog: it is marked as a shared object, and each abstract log
 * method gets a message template. Each ${name} placeholder names a parameter from the signature
 * string before it. TraceLog_DJC repeats these texts in its format_ methods.
 */
package com.sybase.djc.log;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TraceLog$SA extends AttributeFactory {
    
    /**
     * The signature strings must match the abstract methods' parameter types and names exactly,
     * since placeholders refer to parameters by name. For example, traceExitWithResult with indent
     * "  ", method "m" and result "5" reads "  < m = 5" under its template. Of all these messages,
     * only infoDataTruncation is not built inline: TraceLog_DJC fetches its text from a message
     * bundle. The other messages carry the caller's indent first so nested calls line up.
     */
    public static final Attribute[] attributes = {
        AttributeFactory.SharedObject(), 
        AttributeFactory.LogMethod("infoDataTruncation(int maxLength, java.lang.String systemProperty)").message("The data portion of a trace message was truncated because its length exceeded ${maxLength} characters. " +
        		                            "The ${systemProperty} system property can be used to extend the maximum length (the value 0 will disable data truncation)"),
        AttributeFactory.LogMethod("traceEnter(java.lang.String indent, java.lang.String method, java.lang.String parameters)").message("${indent}> ${method}${parameters}"),
        AttributeFactory.LogMethod("traceExit(java.lang.String indent, java.lang.String method)").message("${indent}< ${method}"),
        AttributeFactory.LogMethod("traceExitWithResult(java.lang.String indent, java.lang.String method, java.lang.String result)").message("${indent}< ${method} = ${result}"),
        AttributeFactory.LogMethod("traceExitWithException(java.lang.String indent, java.lang.String method, java.lang.String exception)").message("${indent}< ${method} - Exception: ${exception}"),
        AttributeFactory.LogMethod("traceExitWithRuntimeException(java.lang.String indent, java.lang.String method, java.lang.String exception)").message("${indent}< ${method} - RuntimeException: ${exception}"),
        AttributeFactory.LogMethod("traceExitWithError(java.lang.String indent, java.lang.String method, java.lang.String error)").message("${indent}< ${method} - Error: ${error}"),
        AttributeFactory.LogMethod("traceInstance(java.lang.String indent, java.lang.String instance)").message("${indent}| instance = ${instance}"),
        AttributeFactory.LogMethod("traceKey(java.lang.String indent, java.lang.String key)").message("${indent}| key = ${key}"),
        AttributeFactory.LogMethod("traceSession(java.lang.String indent, java.lang.String key)").message("${indent}| session = ${key}"),
        AttributeFactory.LogMethod("tracePrintLine(java.lang.String indent, java.lang.String line)").message("${indent}| ${line}")
	};
}
