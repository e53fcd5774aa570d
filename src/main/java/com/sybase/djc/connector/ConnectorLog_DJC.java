/*
 * Implements each abstract error method of ConnectorLog the same way. It checks whether the shared
 * Log has error output enabled, builds the text through the matching format_ method, and passes
 * that text to the Log with this object and the method's own name. Each format_ method packs its
 * arguments, in parameter order, into an Object array. It then asks the named LogMessageBundle for
 * the message stored under a key made of ConnectorLog's full class name and the method name. The
 * static log field is the only state the methods share. The format_ methods can be called on their
 * own to get the text without logging it.
 */
package com.sybase.djc.connector;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

/**
 * Gives bodies to all eleven abstract methods of ConnectorLog and inherits info(), so instances of
 * it can satisfy the cast in ConnectorLog.getInstance.
 */
public final class ConnectorLog_DJC extends ConnectorLog
{
    /**
     * Requested for ConnectorLog.class rather than this subclass, once at class initialization; it
     * is static, so every instance shares it.
     */
    static Log log = 
        LogManager.getInstance().getLog(ConnectorLog.class);


   /**
    * Credential Type ${type} in not Supported
    */
	public void errorConnectorInvalidCredType(
        final String type)
    {
        // Testing log.error() first means no argument array is built and no bundle lookup is made
        // when it returns false.
        if (log.error())
        {
        	String message = 
                format_errorConnectorInvalidCredType(type);
        
            // The method name is passed as a literal string, so renaming the method means updating
            // this string too.
            log.error(this, "errorConnectorInvalidCredType", message);

        }
    }


    /**
     * Returns the text without logging it; type becomes the single argument, at index 0.
     */
    public String format_errorConnectorInvalidCredType(
        final String type)
    {
        Object[] args = new Object[1];
        args[0] = type;
    
		// The bundle is looked up by name on every call; nothing is cached in a field.
		LogMessageBundle resources = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
	    // The key uses ConnectorLog's fully qualified name, not this subclass's, followed by the
	    // method name. A renamed method needs this key and the bundle entry changed to match.
	    String ret = resources.getLogMessage("com.sybase.djc.connector.ConnectorLog.errorConnectorInvalidCredType", args);
	    return ret;    
    }


   /**
    * Connector '${connectorName}' encountered error '${message}' during Load and Start
    */
	public void errorConnectorLoadAndStart(
        final String connectorName, 
        final String message)
    {
        if (log.error())
        {
        	// Named message2 because the parameter message already holds the caller's error text,
        	// which becomes argument 1 of the template.
        	String message2 = 
                format_errorConnectorLoadAndStart(connectorName, message);
        
            log.error(this, "errorConnectorLoadAndStart", message2);

        }
    }


    public String format_errorConnectorLoadAndStart(
        final String connectorName, 
        final String message)
    {
        // The array order must agree with how the bundle entry refers to its arguments:
        // connectorName at index 0, then message at index 1.
        Object[] args = new Object[2];
        args[0] = connectorName;
        args[1] = message;
    
		LogMessageBundle resources = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
	    // Uses the same key pattern as the other format_ methods, ending in
	    // errorConnectorLoadAndStart.
	    String ret = resources.getLogMessage("com.sybase.djc.connector.ConnectorLog.errorConnectorLoadAndStart", args);
	    return ret;    
    }


   /**
    * Connector '${connectorName}' encountered error '${message}' when Loading Connector
    */
	public void errorConnectorLoadFailed(
        final String connectorName, 
        final String message)
    {
        if (log.error())
        {
        	// message2 avoids shadowing the message parameter, which is passed through unchanged
        	// as the second argument.
        	String message2 = 
                format_errorConnectorLoadFailed(connectorName, message);
        
            log.error(this, "errorConnectorLoadFailed", message2);

        }
    }


    public String format_errorConnectorLoadFailed(
        final String connectorName, 
        final String message)
    {
        // Two slots, filled in parameter order, for the connector name and the load error text.
        Object[] args = new Object[2];
        args[0] = connectorName;
        args[1] = message;
    
		LogMessageBundle resources = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
	    String ret = resources.getLogMessage("com.sybase.djc.connector.ConnectorLog.errorConnectorLoadFailed", args);
	    return ret;    
    }


   /**
    * Connector '${connectorName}' not found
    */
	public void errorConnectorNotFound(
        final String connectorName)
    {
        // Same guard as the other error methods: when error output is off, the call does nothing
        // and returns.
        if (log.error())
        {
        	String message = 
                format_errorConnectorNotFound(connectorName);
        
            log.error(this, "errorConnectorNotFound", message);

        }
    }


    public String format_errorConnectorNotFound(
        final String connectorName)
    {
        // Single-argument template, so the array has length 1 and holds only the connector name.
        Object[] args = new Object[1];
        args[0] = connectorName;
    
		LogMessageBundle resources = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
	    String ret = resources.getLogMessage("com.sybase.djc.connector.ConnectorLog.errorConnectorNotFound", args);
	    return ret;    
    }


   /**
    * Connector '${connectorName}' not found for start
    */
	public void errorConnectorNotFoundForStart(
        final String connectorName)
    {
        // Differs from errorConnectorNotFound only in the bundle key, so each case can carry its
        // own text.
        if (log.error())
        {
        	String message = 
                format_errorConnectorNotFoundForStart(connectorName);
        
            log.error(this, "errorConnectorNotFoundForStart", message);

        }
    }


    public String format_errorConnectorNotFoundForStart(
        final String connectorName)
    {
        // Only the connector name is supplied; the start context comes from the bundle entry
        // chosen by the key.
        Object[] args = new Object[1];
        args[0] = connectorName;
    
		LogMessageBundle resources = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
	    String ret = resources.getLogMessage("com.sybase.djc.connector.ConnectorLog.errorConnectorNotFoundForStart", args);
	    return ret;    
    }


   /**
    * Connector '${connectorName}' not found for stop
    */
	public void errorConnectorNotFoundForStop(
        final String connectorName)
    {
        // The stop-side counterpart of errorConnectorNotFoundForStart, with its own key and method
        // name.
        if (log.error())
        {
        	String message = 
                format_errorConnectorNotFoundForStop(connectorName);
        
            log.error(this, "errorConnectorNotFoundForStop", message);

        }
    }


    public String format_errorConnectorNotFoundForStop(
        final String connectorName)
    {
        Object[] args = new Object[1];
        args[0] = connectorName;
    
		LogMessageBundle resources = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
	    // The key suffix must equal the method name passed to log.error in
	    // errorConnectorNotFoundForStop.
	    String ret = resources.getLogMessage("com.sybase.djc.connector.ConnectorLog.errorConnectorNotFoundForStop", args);
	    return ret;    
    }


   /**
    * Connector '${connectorName}' has not been stopped or Loaded
    */
	public void errorConnectorNotStoppedOrLoaded(
        final String connectorName)
    {
        // Guarded like every other error method, so the message is formatted only when log.error()
        // returns true.
        if (log.error())
        {
        	String message = 
                format_errorConnectorNotStoppedOrLoaded(connectorName);
        
            log.error(this, "errorConnectorNotStoppedOrLoaded", message);

        }
    }


    public String format_errorConnectorNotStoppedOrLoaded(
        final String connectorName)
    {
        Object[] args = new Object[1];
        args[0] = connectorName;
    
		LogMessageBundle resources = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
	    // Looks up the entry for errorConnectorNotStoppedOrLoaded; a key with no matching bundle
	    // entry depends on how getLogMessage handles it.
	    String ret = resources.getLogMessage("com.sybase.djc.connector.ConnectorLog.errorConnectorNotStoppedOrLoaded", args);
	    return ret;    
    }


   /**
    * Connector Startup Error: ${connectorName}
    */
	public void errorConnectorStartupError(
        final String connectorName)
    {
        // Takes only a connector name; any other detail must already be part of that string.
        if (log.error())
        {
        	String message = 
                format_errorConnectorStartupError(connectorName);
        
            log.error(this, "errorConnectorStartupError", message);

        }
    }


    public String format_errorConnectorStartupError(
        final String connectorName)
    {
        Object[] args = new Object[1];
        args[0] = connectorName;
    
		LogMessageBundle resources = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
	    String ret = resources.getLogMessage("com.sybase.djc.connector.ConnectorLog.errorConnectorStartupError", args);
	    return ret;    
    }


   /**
    * Connector '${connectorName}' being stoped was not perviously started
    */
	public void errorConnectorStopOnNotStarted(
        final String connectorName)
    {
        // Same shape as the other single-name methods; only the key and the name passed to
        // log.error differ.
        if (log.error())
        {
        	String message = 
                format_errorConnectorStopOnNotStarted(connectorName);
        
            log.error(this, "errorConnectorStopOnNotStarted", message);

        }
    }


    public String format_errorConnectorStopOnNotStarted(
        final String connectorName)
    {
        Object[] args = new Object[1];
        args[0] = connectorName;
    
		LogMessageBundle resources = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
	    String ret = resources.getLogMessage("com.sybase.djc.connector.ConnectorLog.errorConnectorStopOnNotStarted", args);
	    return ret;    
    }


   /**
    * Connector '${connectorName}' encountered error '${message}' when stoping Resource Adapter
    */
	public void errorConnectorStopingResourceAdapter(
        final String connectorName, 
        final String message)
    {
        if (log.error())
        {
        	// message2 holds the formatted text, while message, the caller's error text, goes in
        	// as template argument 1.
        	String message2 = 
                format_errorConnectorStopingResourceAdapter(connectorName, message);
        
            log.error(this, "errorConnectorStopingResourceAdapter", message2);

        }
    }


    public String format_errorConnectorStopingResourceAdapter(
        final String connectorName, 
        final String message)
    {
        // Index 0 holds the connector name and index 1 the error text from stopping the resource
        // adapter.
        Object[] args = new Object[2];
        args[0] = connectorName;
        args[1] = message;
    
		LogMessageBundle resources = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
	    String ret = resources.getLogMessage("com.sybase.djc.connector.ConnectorLog.errorConnectorStopingResourceAdapter", args);
	    return ret;    
    }


   /**
    * Cannot invoke method '${methodName}' on class '${className}' Exception: ${th}
    */
	public void errorInvalidMethodInvoke(
        final String methodName, 
        final String className, 
        final Throwable th)
    {
        // The Throwable travels as an object through formatting, so its text form is produced only
        // when the guard passes.
        if (log.error())
        {
        	String message = 
                format_errorInvalidMethodInvoke(methodName, className, th);
        
            log.error(this, "errorInvalidMethodInvoke", message);

        }
    }


    public String format_errorInvalidMethodInvoke(
        final String methodName, 
        final String className, 
        final Throwable th)
    {
        // Three slots, in parameter order: methodName, className, then th. th is stored as the
        // Throwable object itself, not its message, leaving its conversion to text to the bundle.
        Object[] args = new Object[3];
        args[0] = methodName;
        args[1] = className;
        args[2] = th;
    
		LogMessageBundle resources = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
	    // This is the only key whose template receives a non-String argument.
	    String ret = resources.getLogMessage("com.sybase.djc.connector.ConnectorLog.errorInvalidMethodInvoke", args);
	    return ret;    
    }


}
