/*
 * Declares the attributes for the connector log as one static array: a SharedObject entry, then
 * one LogMethod entry per error method. Each LogMethod entry pairs a Java signature string with a
 * message template. The signatures match the eleven abstract methods declared in ConnectorLog, and
 * each template's ${name} placeholders use that signature's parameter names.
 */
package com.sybase.djc.connector;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ConnectorLog$SA extends AttributeFactory
{
    /**
     * Each signature string must keep its parameter names in step with the placeholders in its
     * template. For example, errorInvalidMethodInvoke declares methodName, className and th, and
     * its template uses all three. The message texts repeat, word for word, the Javadoc on the
     * matching ConnectorLog methods, so a change in one should be mirrored in the other.
     */
    public static final Attribute[] attributes = 
    {
        SharedObject(),
        LogMethod("errorConnectorStartupError(java.lang.String connectorName)").
            message("Connector Startup Error: ${connectorName}"),
        LogMethod("errorConnectorNotStoppedOrLoaded(java.lang.String connectorName)").
            message("Connector '${connectorName}' has not been stopped or Loaded"),
        LogMethod("errorConnectorNotFound(java.lang.String connectorName)").
            message("Connector '${connectorName}' not found"),
        LogMethod("errorConnectorNotFoundForStart(java.lang.String connectorName)").
            message("Connector '${connectorName}' not found for start"),
        LogMethod("errorConnectorStopOnNotStarted(java.lang.String connectorName)").
            message("Connector '${connectorName}' being stoped was not perviously started"),
        LogMethod("errorConnectorStopingResourceAdapter(java.lang.String connectorName, java.lang.String message)").
            message("Connector '${connectorName}' encountered error '${message}' when stoping Resource Adapter"),
        LogMethod("errorConnectorLoadFailed(java.lang.String connectorName, java.lang.String message)").
            message("Connector '${connectorName}' encountered error '${message}' when Loading Connector"),
        LogMethod("errorConnectorLoadAndStart(java.lang.String connectorName, java.lang.String message)").
            message("Connector '${connectorName}' encountered error '${message}' during Load and Start"),
        LogMethod("errorConnectorNotFoundForStop(java.lang.String connectorName)").
            message("Connector '${connectorName}' not found for stop"),
        LogMethod("errorInvalidMethodInvoke(java.lang.String methodName, java.lang.String className, java.lang.Throwable th)").
            message("Cannot invoke method '${methodName}' on class '${className}' Exception: ${th}"),
        LogMethod("errorConnectorInvalidCredType(java.lang.String type)").
            message("Credential Type ${type} in not Supported")
    };
}
