package com.sybase.djc.connector;

import com.sybase.djc.Component;
import com.sybase.djc.properties.SystemProperties;

/**
 * Declares one method per connector error message. The javadoc on each repeats the template that
 * ConnectorLog$SA attaches to the same signature, so the two must change together.
 */
public abstract class ConnectorLog
{
    public static final Component component = 
        new Component(ConnectorLog.class);

    public static final ConnectorLog getInstance()
    {
        // Throws ClassCastException if the component returns an object that is not a ConnectorLog.
        return (ConnectorLog)component.getInstance();
    }

    /**
     * Reports whether informational output is wanted. It follows only the global verbose setting,
     * not the log.error() checks that ConnectorLog_DJC makes on its own log.
     */
    public boolean info()
    {        
        return SystemProperties.verbose();
    }


   /**
    * Connector Startup Error: ${connectorName}
    */
	public abstract void errorConnectorStartupError(
        final String connectorName);


   /**
    * Connector '${connectorName}' has not been stopped or Loaded
    */
	public abstract void errorConnectorNotStoppedOrLoaded(
        final String connectorName);


   /**
    * Connector '${connectorName}' not found
    */
	public abstract void errorConnectorNotFound(
        final String connectorName);


   /**
    * Connector '${connectorName}' not found for start
    */
	public abstract void errorConnectorNotFoundForStart(
        final String connectorName);


   /**
    * Connector '${connectorName}' being stoped was not perviously started
    */
	public abstract void errorConnectorStopOnNotStarted(
        final String connectorName);


   /**
    * Connector '${connectorName}' encountered error '${message}' when stoping Resource Adapter
    */
	public abstract void errorConnectorStopingResourceAdapter(
        final String connectorName, 
        final String message);


   /**
    * Connector '${connectorName}' encountered error '${message}' when Loading Connector
    */
	public abstract void errorConnectorLoadFailed(
        final String connectorName, 
        final String message);


   /**
    * Connector '${connectorName}' encountered error '${message}' during Load and Start
    */
	public abstract void errorConnectorLoadAndStart(
        final String connectorName, 
        final String message);


   /**
    * Connector '${connectorName}' not found for stop
    */
	public abstract void errorConnectorNotFoundForStop(
        final String connectorName);


   /**
    * Cannot invoke method '${methodName}' on class '${className}' Exception: ${th}
    */
	public abstract void errorInvalidMethodInvoke(
        final String methodName, 
        final String className, 
        final Throwable th);


   /**
    * Credential Type ${type} in not Supported
    */
	public abstract void errorConnectorInvalidCredType(
        final String type);


}
