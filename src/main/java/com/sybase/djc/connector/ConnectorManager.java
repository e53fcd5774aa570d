package com.sybase.djc.connector;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.connector.utils.BeanUtils;
import com.sybase.djc.connector.work.WorkManager;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.DjcClassLoader;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import javax.resource.ResourceException;

/**
* The ConnectorManager component is responsible for loading and starting
* (initalizing) the resource adapter class, as well as stopping (cleanup)
* the resource adapter. A loaded resource adapter stays loaded until it
* is stopped.
*/
public abstract class ConnectorManager
{
    // Not Loaded
    protected static final int STATE_UNKNOWN = -1;
    
    // Still being Inited (loaded)
    protected static final int STATE_INIT = 0;
    
    // Loaded weren't started yet.
    protected static final int STATE_LOADED = 1;
    
    // Loaded and started.
    protected static final int STATE_STARTED = 2;

    // Stopped.
    protected static final int STATE_STOPPED = 4;    
    
    // In Error
    protected static final int STATE_ERROR = 9;
    
    /**
     * Not referenced by any shown code; the instance comes from component.getInstance().
     */
    private static ConnectorManager _this = null;

    /**
     * Keyed by connection factory instance name; guarded by synchronizing on the table itself.
     */
    private Hashtable _outboundConnectors = new Hashtable();
    /**
     * Keyed by message listener instance name; locked separately from the outbound table so
     * inbound and outbound loads never block each other.
     */
    private Hashtable _inboundConnectors  = new Hashtable();
    
    /**
     * Once true it is never reset, so later calls skip the work manager check entirely.
     */
    private static boolean _wmReady = false;
    
    public static final Component component = 
      new Component(ConnectorManager.class);

    public static final ConnectorManager getInstance()
    {
        // The cast assumes the component yields a ConnectorManager subclass instance.
        return (ConnectorManager)component.getInstance();
    }

    /**
    * Loads the resource adapter for a connection factory in order to
    * bootstrap the resource adapter class. All information necessary to
    * bootstrap are set in the configuration properties.
    * 
    * @param cf The <code>ConnectionFactory</code> object 
    * representing the connection factory.
    * 
    */
    public void loadAndStartConnector(ConnectionFactory cf)
    throws ResourceException
    {   
        ConnectorInfo ci = null;

        // Since Inbound and Outbound request do not use the same JCA
        // instances these data structures can be synchronized separately. 
        
        waitForWorkManager();
        
        // Lookup and insert happen under one lock, so two threads loading the same factory create
        // and start only one adapter.
        synchronized (_outboundConnectors)
        {
            ci = (ConnectorInfo)_outboundConnectors.get(cf.getInstanceName());
            
            // An existing entry is reused whatever its state, so a stopped entry is not restarted
            // here.
            if (ci == null)
            {
                // Get the resource adapter class name from the connector.
                String    raClassName = (String)cf.getRAProperties().get(
                                                  "resourceAdapterClass");
                ClassLoader jcl       = null;
            
                // The loader is fetched before the class name is checked because the no-adapter
                // branch stores it too.
                jcl = createConnectorJCL(cf);
                if (raClassName != null && raClassName.length() > 0)
                {
                    // With a class name but no loader nothing is stored and no exception is
                    // thrown, so the next call tries again.
                    if (jcl != null)
                    {
                        try
                        {
                            Class c = jcl.loadClass(raClassName);
                            
                            // The class must have an accessible no-arg constructor, otherwise
                            // InstantiationException or IllegalAccessException is wrapped below.
                            javax.resource.spi.ResourceAdapter ra = (javax.resource.spi.ResourceAdapter)c.newInstance();
                            
                            // Set the bean properties
                            BeanUtils.setBeanProps(ra, cf.getConfigProps());
                            
                            // Start the resource adapter with our interface
                            ra.start(new BootstrapContextImpl());
                            // The entry is stored only after start() returns, so a failed start
                            // leaves no entry behind.
                            ci = new ConnectorInfo(cf, jcl, ra);
                            ci.setState(STATE_STARTED);
                            // Store the connector
                            _outboundConnectors.put(cf.getInstanceName(), ci);
                        }
                        catch (IllegalAccessException iae)
                        {
                            throw new ResourceException("FAILED", iae);
                        }
                        catch (InstantiationException ie)
                        {
                            throw new ResourceException("FAILED", ie);
                        }
                        catch (ClassNotFoundException cnfe)
                        {
                            throw new ResourceException("FAILED", cnfe);
                        }
                        catch (ResourceException re)
                        {
                            // Exceptions from setBeanProps or start() are wrapped again, so
                            // callers see a "FAILED" exception whose cause is the original one.
                            throw new ResourceException("FAILED", re);
                        }
                    }
                }
                else
                {
                    // With no adapter class the entry has a null adapter yet is marked started;
                    // stopping it calls stop() on null, which the Throwable catch in the private
                    // stopConnector absorbs.
                    ci = new ConnectorInfo(cf, jcl, null);
                    _outboundConnectors.put(cf.getInstanceName(), ci);
                    ci.setState(STATE_STARTED);
                }
            }
        }
    }

    public void loadAndStartConnector(MessageListener ml)
    throws ResourceException
    {
        ConnectorInfo ci = null;
        
        // Since Inbound and Outbound request do not use the same JCA
        // instances these data structures can be synchronized separately. 
        
        waitForWorkManager();
        
        synchronized (_inboundConnectors)
        {
            // Same check-then-insert under the inbound lock as the outbound overload.
            ci = (ConnectorInfo)_inboundConnectors.get(ml.getInstanceName());
            if (ci == null)
            {
                String    raClassName = (String)ml.getRAProperties().get(
                                                  "resourceAdapterClass");
                ClassLoader jcl       = null;

                jcl = createConnectorJCL(ml);
                // Unlike the outbound overload, an empty class name stores no entry here, so the
                // listener stays unloaded and isLoaded(ml) returns false.
                if (raClassName != null && raClassName.length() > 0 &&
                    jcl != null)
                {
                    try
                    {
                        Class c = jcl.loadClass(raClassName);
                        
                        javax.resource.spi.ResourceAdapter ra = (javax.resource.spi.ResourceAdapter)c.newInstance();
                        
                        // Set the bean properties
                        BeanUtils.setBeanProps(ra, ml.getConfigProps());
                        
                        // Start the resource adapter with our interface
                        ra.start(new BootstrapContextImpl());
                        ci = new ConnectorInfo(ml, jcl, ra);
                        ci.setState(STATE_STARTED);
                        // Store the connector
                        _inboundConnectors.put(ml.getInstanceName(), ci);
                    }
                    catch (IllegalAccessException iae)
                    {
                        throw new ResourceException("FAILED", iae);
                    }
                    catch (InstantiationException ie)
                    {
                        throw new ResourceException("FAILED", ie);
                    }
                    catch (ClassNotFoundException cnfe)
                    {
                        throw new ResourceException("FAILED", cnfe);
                    }
                    catch (ResourceException re)
                    {
                        throw new ResourceException("FAILED", re);
                    }
                }
            }
        }
    }
    
    /**
    * Get the classloader for the resource adapter. 
    *
    * @param cf The <code>ConnectionFactory</code> object 
    * representing the connection factory.
    * @return The classloader for the resource adapter.
    */ 
    // Can be overridden to change the jcl loader in each sub class.
    protected ClassLoader createConnectorJCL(ConnectionFactory cf)
    {
        // The loader name comes from the factory template properties; null or unknown names are
        // passed through as they are.
        String           classLoaderName = 
          cf.getCFTProperties().getProperty("djcClassLoader");
          
        return DjcClassLoader.getInstance(classLoaderName);
    }
    
    /**
    * Get the classloader for the resource adapter. The classloader returned
    * is controlled by the configuration.
    *
    * @param ml The <code>MessageListener</code> object 
    * representing the message listener.
    * @return The classloader for the resource adapter.
    */ 
    protected ClassLoader createConnectorJCL(MessageListener ml)
    {
        String           classLoaderName = 
          ml.getMLTProperties().getProperty("djcClassLoader");
        return DjcClassLoader.getInstance(classLoaderName);
    }

    /**
    * wait untill the work manager is up to do work.
    */
    protected void waitForWorkManager()
    throws ResourceException
    {
        // Fast path for every call after the work manager has been seen ready once.
        if (_wmReady) return;
        
        WorkManager wm = WorkManager.getInstance();
        
        // State SERVICE_STATE_RUNNING is the value this class treats as ready; any other value
        // means keep waiting.
        if (wm.getWMState() == WorkManager.SERVICE_STATE_RUNNING)
        {
            _wmReady = true;
            return;
        }
        
        // Default of 5 seconds, used when the property is missing, not numeric or not positive.
        long timeout         = 5;        // timeout in seconds

        PropertyMap props = 
          Repository.getInstance().getComponentProperties("com.sybase.djc.connector.ConnectorManager");
        String      timeoutString = 
          props.getProperty("workManagerWaitTime", "5");
        
        if (timeoutString != null && timeoutString.length() > 0)
        {
            try
            {
                // For example "12" waits up to about 12 seconds, while "0", "-3" or "abc" keep the
                // 5 second default.
                long pTimeout = (new Long(timeoutString)).longValue();
                if (pTimeout > 0)
                    timeout = pTimeout;
            }
            catch (NumberFormatException nfe)
            {
            }
        }
        
        // Need timeout for this wait.
        long index = 0;
        // Polls once a second; an interrupt ends that sleep early but still counts as one tick, so
        // the wait can be shorter than the timeout.
        while (wm.getWMState() != WorkManager.SERVICE_STATE_RUNNING)
        {
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException ie)
            {
            }
            index++;
            // Throws once the tick count reaches the timeout and the work manager is still not
            // ready.
            if (index >= timeout)
                throw new ResourceException("ConnectorManager: Timed Out waiting for WorkManager to start");
        }
        _wmReady = true;
    }
    
    public void startConnector(String connectorName, boolean outbound)
    throws ResourceException
    {
        if (outbound)
        {
            // This lookup happens before the lock, so the entry may be removed by a concurrent
            // stop before the state is checked.
            ConnectorInfo ci = (ConnectorInfo)_outboundConnectors.get(connectorName);
            
            if (ci == null)
            {
                ConnectorLog.getInstance().errorConnectorNotFoundForStart(connectorName);
                return;
            }
            synchronized (_outboundConnectors)
            {
                int cnState = ci.getState();
                
                // Only start if it's been stopped or loaded.
                if (cnState == STATE_STOPPED || cnState == STATE_LOADED)
                {
                    // A ResourceException from start() propagates and the state stays as it was.
                    ci.getResourceAdapter().start(new BootstrapContextImpl());
                    ci.setState(STATE_STARTED);
                }
                else
                {
                    ConnectorLog.getInstance().errorConnectorNotStoppedOrLoaded(connectorName);
                }
            }
        }
        else
        {
            ConnectorInfo ci = (ConnectorInfo)_inboundConnectors.get(connectorName);

            if (ci == null)
            {
                ConnectorLog.getInstance().errorConnectorNotFoundForStart(connectorName);
                return;
            }
            synchronized(_inboundConnectors)
            {
                int cnState = ci.getState();
                
                // Only start if it's been stopped or loaded.
                if (cnState == STATE_STOPPED || cnState == STATE_LOADED)
                {
                    ci.getResourceAdapter().start(new BootstrapContextImpl());
                    ci.setState(STATE_STARTED);
                }
                else
                {
                    ConnectorLog.getInstance().errorConnectorNotStoppedOrLoaded(connectorName);
                }
            }               
        }
    }

    /**
     * Iterates over a clone because the private stopConnector removes entries from the live table
     * while the loop runs.
     */
    public void stopConnectionFactoriesByConnectorName(String connectorName)
{
	synchronized (_outboundConnectors)
	{
		Hashtable      h          = (Hashtable)_outboundConnectors.clone();
		Collection     values     = h.values();
		Iterator       i          = values.iterator();
		
		while (i.hasNext())
		{
			ConnectorInfo ci = (ConnectorInfo)i.next();
			
			// Only factory entries are considered; matching on the template's "resourceAdapter"
			// property ignores case, and a missing property reads as "".
			if (ci._cf != null &&
					ci._cf.getCFTProperties().getProperty(
							                  "resourceAdapter", "").equalsIgnoreCase(connectorName))
			{
				// Each stop also removes the factory instance through
				// ConnectionFactory.removeInstance.
				stopConnector(ci, true, true);
			}
		}
	}
}

    /**
    * Stop the specified connector, if it is loaded and started. 
    *
    * @param connectorName The name of the connector to be stopped
    * @param wait Passed on to the stop; the stop itself does not use it
    * @param outbound Indicates whether the connector is inbound or 
    * outbound
    */
    public void stopConnector(String connectorName, boolean wait,
    boolean outbound)
    {
        ConnectorInfo ci = null;

        if (outbound)
        {
            // Looking up and stopping under one lock keeps another thread from restarting the
            // entry between the two steps.
            synchronized (_outboundConnectors)
            {
                ci = (ConnectorInfo)_outboundConnectors.get(connectorName);
 
                if (ci != null)
                {
                    stopConnector(ci, wait, outbound);
                }
                else
                {
                    ConnectorLog.getInstance().errorConnectorNotFoundForStop(connectorName);
                }
            }
        }
        else
        {
            synchronized (_inboundConnectors)
            {   
                ci = (ConnectorInfo)_inboundConnectors.get(connectorName);    
        
                if (ci != null) 
                {
                    stopConnector(ci, wait, outbound);
                }
                else
                {
                    ConnectorLog.getInstance().errorConnectorNotFoundForStop(connectorName);   
                }
            }
        }
    }
    
    /**
    * Stops all the loaded connectors.
    * 
    * @param wait Passed on to the stop of each connector.
    */
    public void stopAllConnectors(boolean wait)
    {       
        Enumeration connectorList = null;

        // First stop outbound connectors
        synchronized (_outboundConnectors)
        {
            // The private stopConnector removes entries from this same table while the enumeration
            // runs; Hashtable enumerations are not fail-fast, so this loop does not throw for it.
            connectorList = _outboundConnectors.elements();      
            while (connectorList.hasMoreElements())
            {
                ConnectorInfo ci = (ConnectorInfo)connectorList.nextElement();
                stopConnector(ci, wait, true);
            }
        }

        // Stop inbound connectors.
        synchronized (_inboundConnectors)
        {
            connectorList = _inboundConnectors.elements();
            while (connectorList.hasMoreElements())
            {
                ConnectorInfo ci = (ConnectorInfo)connectorList.nextElement();
                stopConnector(ci, wait, false);
            }
        }
    }


    /**
    * Refresh an outbound connector, e.g. when we need the new configuration
    * properties to take effect.
    * 
    * @param cf The <code>ConnectionFactory</code>
    *   object to be refreshed.
    * @exception ResourceException if an error occurs during the refresh.
    */
    public void refreshConnector(ConnectionFactory cf)
    throws ResourceException
    {
        // Read without the lock; the stop and the reload each lock separately, so another thread
        // can act in between.
        ConnectorInfo ci = (ConnectorInfo)_outboundConnectors.get(
                       cf.getInstanceName());
        if (ci != null)
            stopConnector(ci, true, true);
        // The stop removed the entry, so this call builds a fresh adapter with the current
        // properties.
        loadAndStartConnector(cf);
    }

    /**
    * Refresh an inbound connector, e.g. when we need the new configuration
    * properties to take effect.
    * 
    * @param ml The <code>MessageListener</code>
    *   object to be refreshed.
    */
    public void refreshConnector(MessageListener ml)
    throws ResourceException
    {
        ConnectorInfo ci = (ConnectorInfo)_inboundConnectors.get(
                                                ml.getInstanceName());
        if (ci != null)
            stopConnector(ci, true, false);
        // If the listener was still in use the stop returns early, the entry stays, and this
        // reload reuses the old adapter.
        loadAndStartConnector(ml);
    }

    /*
    * Private method that does the real work to stop the connector.
    * 
    * @param wait Not used; the resource adapter is stopped synchronously.
    */
    private void stopConnector(ConnectorInfo ci, boolean wait, boolean outbound)
    {
        if (outbound)
        {
            // Reentrant: callers may already hold this monitor, so locking it again does not
            // deadlock.
            synchronized (_outboundConnectors)
            {
                String connectorName = 
                ci.getConnectionFactory().getInstanceName();
                int cnState = ci.getState();

                if (cnState == STATE_STARTED)
                {
                    try
                    {
                        // Any Throwable from stop() is logged and swallowed, so the entry is
                        // always marked stopped and removed.
                        ci.getResourceAdapter().stop();
                    }
                    catch (Throwable e)
                    {
                        ConnectorLog.getInstance().errorConnectorStopingResourceAdapter(
                                                                                        connectorName, e.getMessage());
                    }
                    
                    ci.setState(STATE_STOPPED);
                    
                    // Removal means the STATE_STOPPED value set above is only seen by code that
                    // still holds this object.
                    _outboundConnectors.remove(connectorName);
                    // Stopping an outbound connector also drops the factory instance itself.
                    ConnectionFactory.removeInstance(connectorName);
                }
                else
                {
                    ConnectorLog.getInstance().errorConnectorStopOnNotStarted(connectorName);
                }
            }
        }
        else
        {       
            synchronized (_inboundConnectors)
            {
                String connectorName = null;
                // Inbound entries are built from a message listener, so the factory is expected to
                // be null and the listener branch runs.
                ConnectionFactory cf = ci.getConnectionFactory();
                if (cf != null)
                {
                    connectorName = cf.getInstanceName();
                }
                else
                {
                    MessageListener ml = ci.getMessageListener();
                    // A listener in use is left running and stays in the table; the caller gets no
                    // sign of this.
                    if (ml.inUse()) return;
                    connectorName = ml.getInstanceName();
                }
                int cnState = ci.getState();

                if (cnState == STATE_STARTED)
                {
                    try
                    {
                        ci.getResourceAdapter().stop();
                    }
                    catch (Throwable e)
                    {
                        ConnectorLog.getInstance().errorConnectorStopingResourceAdapter(
                                                                                        connectorName, e.getMessage());
                    }

                    ci.setState(STATE_STOPPED);
                    _inboundConnectors.remove(connectorName);
                }
                else
                {
                    ConnectorLog.getInstance().errorConnectorStopOnNotStarted(connectorName);
                }
            }               
        }
    }
    
    /**
    * Get back the classloader used to bootstrap a connector 
    * service provider. If the specified connector is not loaded,
    * throws a <code>SystemException</code>.
    * 
    * @param cf The connection factory instance initialized with 
    * the configuration properties for this connection factory.
    * @return ClassLoader that's been used to bootstrap a connector 
    * service provider.
    */
    public ClassLoader getClassLoader(ConnectionFactory cf)
    {
        String connName = cf.getInstanceName();
        // Read without the lock; a missing entry is logged and then thrown as a SystemException.
        ConnectorInfo ci = (ConnectorInfo)_outboundConnectors.get(connName);
        
        if (ci == null)
        {
            ConnectorLog.getInstance().errorConnectorNotFound(connName);
            throw new SystemException("Connector '" + connName + "' Not Found");
        }
        
        return  ci.getClassLoader();
    }   

    /**
    * Get back the classloader used to bootstrap a connector 
    * service provider. If the specified connector is not loaded,
    * throws a <code>SystemException</code>.
    * 
    * @param ml The message listener instance initialized with 
    * the configuration properties for this message listener.
    * @return ClassLoader that's been used to bootstrap a connector 
    * service provider.
    */
    public ClassLoader getClassLoader(MessageListener ml)
    {
        String connName = ml.getInstanceName();
        ConnectorInfo ci = (ConnectorInfo)_inboundConnectors.get(connName);
        
        if (ci == null)
        {
            ConnectorLog.getInstance().errorConnectorNotFound(connName);
            throw new SystemException("Connector '" + connName + "' Not Found");
        }
        
        return  ci.getClassLoader();
    }   
    
    /**
    * Get the instance of the resource adapter javabean that has been 
    * initialized with configuration properties for this connection
    * factory.
    * 
    * @param cf The connection factory instance initialized with 
    * the configuration properties for this connection factory.
    * @return Instance of the resource adapter javabean that has been 
    * initialized with configuration properties for this connection
    * factory.
    */
    public javax.resource.spi.ResourceAdapter getResourceAdapter(ConnectionFactory cf)
    {
        String connName = cf.getInstanceName();
        ConnectorInfo ci = (ConnectorInfo)_outboundConnectors.get(connName);

        if (ci == null)
        {
            ConnectorLog.getInstance().errorConnectorNotFound(connName);
            throw new SystemException("Connector '" + connName + "' Not Found");
        }

        return ci.getResourceAdapter();
    }
    
    /**
    * Get the instance of the resource adapter javabean that has been 
    * initialized with configuration properties for this message
    * listener binding factory.
    * 
    * @param ml The message listener instance initialized with 
    * the configuration properties for this message listener binding 
    * factory.
    * @return Instance of the resource adapter javabean that has been 
    * initialized with configuration properties for this message listener
    * binding factory.
    */
    public javax.resource.spi.ResourceAdapter getResourceAdapter(MessageListener ml)
    {
        String connName = ml.getInstanceName();
        ConnectorInfo ci = (ConnectorInfo)_inboundConnectors.get(connName);

        if (ci == null)
        {
            ConnectorLog.getInstance().errorConnectorNotFound(connName);
            throw new SystemException("Connector '" + connName + "' Not Found");
        }

        return ci.getResourceAdapter();
    }

    /**
    * Fuction to check if the specified connector is loaded. If called
    * on a non-configured connector will return false.
    * 
    * @param cf The connection factory instance initialized with 
    * the configuration properties for this connection factory.
    * @return <code>true</code> if the connector is loaded; <code>false</code> if not.
    */
    public boolean isLoaded(ConnectionFactory cf)
    {
        boolean rc = false;
        String connName = cf.getInstanceName();
        ConnectorInfo ci = (ConnectorInfo)_outboundConnectors.get(connName);
        if (ci != null)
        {
            // Relies on the numeric order of the state constants: LOADED, STARTED and STOPPED all
            // count as loaded, while INIT and UNKNOWN do not.
            rc = (ci.getState() >= STATE_LOADED);
        }    
        return rc;
    }

    /**
    * Fuction to check if the specified connector is loaded. If called
    * on a non-configured connector will return false.
    * 
    * @param ml The message listener instance initialized with 
    * the configuration properties for this message listener.
    * @return <code>true</code> if the connector is loaded; <code>false</code> if not.
    */
    public boolean isLoaded(MessageListener ml)
    {
        boolean rc = false;
        String connName = ml.getInstanceName();
        ConnectorInfo ci = (ConnectorInfo)_inboundConnectors.get(connName);
        if (ci != null)
        {
            rc = (ci.getState() >= STATE_LOADED);
        }
        return rc;
    }
    
    /**
    * Fuction to check if the specified connector is started. If called
    * on a non-configured connector will return false.
    * @param cf The connection factory instance initialized with 
    * the configuration properties for this connection factory.
    * @return <code>true</code> if the connector is started; <code>false</code> if not.
    */
    public boolean isStarted(ConnectionFactory cf)
    {
        boolean rc = false;
        String connName = cf.getInstanceName();
        ConnectorInfo ci = (ConnectorInfo)_outboundConnectors.get(connName);
        if (ci != null)
        {
            // STOPPED (4) and ERROR (9) are both above STARTED, so they also count as started
            // here.
            rc = (ci.getState() >= STATE_STARTED);
        }
        return rc;
    }
    
    /**
    * Fuction to check if the specified connector is started. If called
    * on a non-configured connector will return false.
    * @param ml The message listener instance initialized with 
    * the configuration properties for this message listener.
    * @return <code>true</code> if the connector is started; <code>false</code> if not.
    */
    public boolean isStarted(MessageListener ml)
    {
        boolean rc = false;
        String connName = ml.getInstanceName();
        ConnectorInfo ci = (ConnectorInfo)_inboundConnectors.get(connName);
        if (ci != null)
        {
            rc = (ci.getState() >= STATE_STARTED);
        }
        return rc;
    }
    
    /**
    * Fuction to check if the specified connector is stopped. If called
    * on a non-configured connector will return false.
    * @param cf The connection factory instance initialized with 
    * the configuration properties for this connection factory.
    * @return <code>true</code> if the connector is stopped; <code>false</code> if not.
    */
    public boolean isStopped(ConnectionFactory cf)
    {
        boolean rc = false;
        String connName = cf.getInstanceName();
        ConnectorInfo ci = (ConnectorInfo)_outboundConnectors.get(connName);
        if (ci != null)
        {
            // ERROR (9) also counts as stopped. Since stopping removes the entry, this rarely
            // returns true.
            rc = (ci.getState() >= STATE_STOPPED);
        }    
        return rc;
    }
    
    /**
    * Fuction to check if the specified connector is stopped. If called
    * on a non-configured connector will return false.
    * @param ml The message listener instance initialized with 
    * the configuration properties for this message listener.
    * @return <code>true</code> if the connector is stopped; <code>false</code> if not.
    */
    public boolean isStopped(MessageListener ml)
    {
        boolean rc = false;
        String connName = ml.getInstanceName();
        ConnectorInfo ci = (ConnectorInfo)_inboundConnectors.get(connName);
        if (ci != null)
        {
            rc = (ci.getState() >= STATE_STOPPED);
        }    
        return rc;
    }

    /**
    * Remove a connector from our internal list by stopping it.
    */
    public void removeConnector(String name, boolean outbound)
    {
        // Always the wait variant; a missing connector is only logged.
        stopConnector(name, true, outbound);
    }
    
    /**
    * Does nothing.
    */
    public void removeMCF(String name)
    {
    }

    /**
    * To determine if this connector is an inbound connector or not.
    */
    public boolean isInBound(String connector)
    {
        // True only while a loaded entry exists; stopping removes it.
        return _inboundConnectors.get(connector) != null;
    }

    /**
    * To determine if this connector is an outbound connector or not.
    */
    public boolean isOutBound(String connector)
    {
        return _outboundConnectors.get(connector) != null;
    }
      
    /**
     * Inner class holding one loaded connector; exactly one of _cf or _ml is set, depending on the
     * constructor used.
     */
    class ConnectorInfo
    {
        protected ConnectionFactory     _cf;
        protected MessageListener       _ml;
        protected ClassLoader           _jcl;
        /**
         * Starts as INIT; the loaders set STARTED right after building the entry.
         */
        protected int                   _state = STATE_INIT;
        /**
         * Null for outbound entries created without a resourceAdapterClass.
         */
        protected javax.resource.spi.ResourceAdapter _ra;

        ConnectorInfo(ConnectionFactory cf, ClassLoader jcl, javax.resource.spi.ResourceAdapter ra)
        {
            _cf  = cf;
            _jcl = jcl;
            _ra  = ra;
        }

        ConnectorInfo(MessageListener ml, ClassLoader jcl, javax.resource.spi.ResourceAdapter ra)
        {
            _ml  = ml;
            _jcl = jcl;
            _ra  = ra;
        }
        
        public ConnectionFactory getConnectionFactory()
        {
            return _cf;
        }
        
        public ClassLoader getClassLoader()
        {
            return _jcl;
        }
        
        public javax.resource.spi.ResourceAdapter getResourceAdapter()
        {
            return _ra;
        }
        
        public void setState(int state)
        {
            _state = state;
        }
        
        public int getState()
        {
            return _state;
        }

        public MessageListener getMessageListener()
        {
            return _ml;
        }
    } // ConnectorInfo
}
