/*
 * Declares the attributes for RmiTrace. It marks RmiTrace as shared, gives five format methods a
 * message template each, and gives four log methods their trace messages. The template texts match
 * the text that RmiTrace_DJC builds by hand in the same methods.
 */
package com.sybase.djc.rmi;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class RmiTrace$SA extends AttributeFactory {

    /**
     * Each ${name} refers to the parameter of that name in the quoted signature. For example,
     * ${url} in formatSendHeader(java.lang.String url) is filled from the url argument, giving
     * "Send message to " followed by that argument.
     */
    public static final Attribute[] attributes = {
        // sharedObject
        SharedObject(), 
        // method formatInvokeLocal
        FormatMethod("formatInvokeLocal(java.lang.String method)").format("Invoke local method (${method})"), 
        // method formatLocalParameters
        FormatMethod("formatLocalParameters(java.lang.String method)").format("Local method parameters (${method})"), 
        // method formatLocalResults
        FormatMethod("formatLocalResults(java.lang.String method)").format("Local method results (${method})"), 
        // method formatReceiveHeader
        FormatMethod("formatReceiveHeader(java.lang.String url)").format("Receive message from ${url}"), 
        // method formatSendHeader
        FormatMethod("formatSendHeader(java.lang.String url)").format("Send message to ${url}"), 
        // method traceConnect
        LogMethod("traceConnect(java.lang.String endpoint)").message("RMI | Connect to ${endpoint}"), 
        // method traceDisconnect
        LogMethod("traceDisconnect(java.lang.String endpoint)").message("RMI | Disconnect from ${endpoint}"), 
        // method traceRmiHeader
        LogMethod("traceRmiHeader(java.lang.String header)").message("RMI | ${header}"), 
        // method traceRmi
        LogMethod("traceRmi(java.lang.String data, java.lang.String text)").message("RMI | ${data} | ${text}"), 
    };
}
