package com.sybase.djc.connector.endpoint;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.connector.MessageListener;
import com.sybase.djc.properties.SystemProperties;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Manages the message endpoints that connect registered MDBs to their
 * registered JCAs (message listeners).
 */
public abstract class EPMgr
{
	/* tracks if the worker pools are actually available */
	protected static boolean _workManagerReady = false;
	/**
	 * set once all registered endpoints have been loaded, so that they are
	 * not loaded again.
	 */
	protected static boolean _allEndpointsConnected = false;

	/**
	 * all registered MDBs. The key is the component name and the value is
	 * assoc. MLName
	 */
	protected Hashtable _registeredMDBs = new Hashtable();
	/**
	 * all registered JCA (ML) names.
	 */
	protected java.util.Vector _registeredJCAs = new java.util.Vector();
	/**
	 * this is the critical section lock and exclude all access to the endpoint
	 * hashtables.
	 */
	protected Object _endpointLock = new Object();
	/**
	 * All currently active endpoints. This is the consumer component name key.
	 */
	protected Hashtable _endpointsByConsumer = new Hashtable();
	/**
	 * All currently active endpoints. This is the producer name as the key.
	 */
	protected Hashtable _endpointsByProducer = new Hashtable();
	/**
	 * All currently active endpoints. This is the ML name:MDB name as the key.
	 */
	protected Hashtable _endpointsByName = new Hashtable();

	/**
	 * Component used to access the EndPointManager
	 */
	public static final Component component = new Component(EPMgr.class);

	/**
	 * gets the component EPMGr class name from the property
	 */
	private static final String EPMgrClassName = SystemProperties.EPMgrClassProperty
			.getString();

	/**
	 * Component used to access the EndPointManager
	 */
	private static final Component epmComponent = Component
			.forName(EPMgrClassName);

	/*
	 * initialize the shutdown handler.
	 */
	private static final ShutdownHook _sh = new ShutdownHook();
	/**
	 * The hook is registered once when the class loads, so every endpoint name it records is
	 * unloaded and stopped at JVM exit.
	 */
	static
	{
		Runtime.getRuntime().addShutdownHook(_sh);
	}

	public static final EPMgr getInstance()
	{
		// The concrete manager class comes from the EPMgrClassProperty system property and is
		// resolved through the component, not by direct construction.
		return (EPMgr)epmComponent.getInstance();
	}

	/**
	 * set that the WorkerPools are available
	 */
	public void setWorkManagerReady()
	{
		_workManagerReady = true;
		// Setting the flag before loading matters to loadEndpoints, which runs its body only once
		// per JVM because the flag it checks is static.
		loadEndpoints();
	}

	/**
	 * Register new MDB
	 */
	public void registerMDB(String mdbName, String jcaName)
	{
		_registeredMDBs.put(mdbName, jcaName);
	}

	/**
	 * de-register an MDB
	 */
	public void deregisterMDB(String mdbName)
	{
		String mlName = (String)_registeredMDBs.get(mdbName);
		_registeredMDBs.remove(mdbName);
		// Endpoint names are "<ML name>:<MDB name>", for example "jms1:OrderBean", matching
		// Endpoint.getName().
		_sh.deregister(mlName + ":" + mdbName);
	}

	/**
	 * Register a JCA
	 */
	public void registerJCA(String jcaName)
	{
		_registeredJCAs.add(jcaName);
	}

	/**
	 * Refresh the endpoint for the given JCA and MDB, or load and create it
	 * if it does not exist yet.
	 */
	public void refreshEndpoint(String jcaName, String mdbName)
	{
		synchronized(_endpointLock) {
			// Keys here are producer name, colon, consumer name, as Endpoint.getName() builds
			// them.
			Endpoint ep = (Endpoint)_endpointsByName.get(jcaName + ":" + mdbName);
			if (ep != null) {
				ep.refresh();
			} else {
				MessageListener ml = MessageListener.getInstance(jcaName);
				// The endpoint constructor activates immediately, so a missing endpoint becomes
				// live here, under the same lock.
				loadEndpoint(ml, ml.getMDB(mdbName));
			}
		}
	}

	/**
	 * refresh a component that is a consumer
	 */
	public void refreshComponent(String name)
	{
		if( _registeredMDBs.containsKey(name) ) {
			synchronized(_endpointLock) {
				Endpoint ep = (Endpoint)_endpointsByConsumer.get(name);
				if( ep != null ) {
					ep.refreshConsumer();
				}
			}
		}
	}

	/**
	 * refresh a component that is a producer. Going to have to go the long way.
	 */
	public void refreshJCA(String name)
	{
		synchronized(_endpointLock) {
			Enumeration epEnum = _endpointsByName.keys();
			Endpoint ep = null;
			String producerName = "";
			// Scans every endpoint because producer names carry a suffix after '/', so the JCA
			// name cannot be a direct key.
			while (epEnum != null && epEnum.hasMoreElements()) {
				ep = (Endpoint)_endpointsByName.get(epEnum.nextElement());
				if (ep != null) {
					producerName = ep.getProducerName();
					if (producerName != null && producerName.length() > 0) {
						int index = producerName.indexOf('/');
						// Keeps the text before the first '/', so "jca1/mcf2" compares as "jca1".
						producerName = producerName.substring(0,index);
						if (producerName.equals(name)) {
							ep.refreshProducer();
						}
					}
				}
			}
		}
	}

	/**
	 * refresh a component that is a producer. Going the short route.
	 */
	public void refreshMCF(String name)
	{
		synchronized(_endpointLock) {
			Endpoint ep = (Endpoint)_endpointsByProducer.get(name);
			if( ep != null ) {
				ep.refreshProducer();
			}
		}
	}

	/*
	 * loads the endpoints for every registered MDB whose JCA is registered.
	 * Runs only once.
	 */
	protected void loadEndpoints()
	{
		synchronized(_endpointLock) {
			// Static flag: once set, no later instance or call reloads the endpoints.
			if (_allEndpointsConnected) {
				return;
			}
			Iterator i = _registeredJCAs.iterator();
			while(i.hasNext() ) {
				String jcaName = (String)i.next();
				Enumeration e = _registeredMDBs.keys();
				while(e.hasMoreElements() ) {
					String mdbName = (String)e.nextElement();
					String rjcaName = (String)_registeredMDBs.get(mdbName);
					// if same id in both objects, we can create the endpoint
					if( jcaName.equals(rjcaName) ) {
						// Reentrant call: this thread already holds _endpointLock, which Java
						// monitors allow.
						refreshEndpoint(jcaName, mdbName);
					}
				}
			}
			_allEndpointsConnected = true;
		}
	}

	/*
	 * Creates an endpoint for the listener and MDB and registers it.
	 */
	protected void loadEndpoint(MessageListener ml,
			com.sybase.ejb.server.MessageListener mdb)
	{
		synchronized(_endpointLock) {
			Endpoint ep = null;
			try {
				// A failed construction is rethrown as SystemException, so nothing is put in the
				// maps or the hook.
				ep = new Endpoint(ml, mdb);
			}
			catch(Exception e) {
				e.printStackTrace();
				throw new SystemException(e);
			}
			if (ep != null) {
				_endpointsByConsumer.put(ep.getConsumerName(), ep);
				_endpointsByProducer.put(ep.getProducerName(), ep);
				_endpointsByName.put(ep.getName(), ep);
				// The hook ignores duplicate names, so a reload does not add a second entry.
				_sh.register(ep.getName());
			}
		}
	}

	/*
	 * Unload and stop the one endpoint that matches the
	 * name. protected so subclasses can access it.
	 */
	protected void unloadAndStopEndpoint(String name)
	{
		if (name != null && name.length() > 0) {
			synchronized(_endpointLock) {
				Endpoint ep = (Endpoint)_endpointsByName.get(name);
				if( ep != null ) {
					// Unloading deactivates first; stop then asks the connector manager to stop
					// the listener only if its usage count shows no other endpoint using it.
					unloadEndpoint(name);
					ep.stop();
				}
			}
		}
	}

	/*
	 * Unload the one endpoint that matches the
	 * name. protected so subclasses can access it.
	 */
	protected void unloadEndpoint(String name)
	{
		if (name != null && name.length() > 0) {
			Endpoint ep = null;
			synchronized(_endpointLock) {
				// Maps are cleared under the lock, but the deactivation at the end runs outside
				// it.
				ep = (Endpoint)_endpointsByName.remove(name);
				if( ep != null ) {
					_endpointsByConsumer.remove(ep.getConsumerName());
					_endpointsByProducer.remove(ep.getProducerName());
				}
			}
			if( ep != null ) {
				ep.unload();
				ep = null;
			}
		}
	}

	/*
	 * is this connector assoc. with any endpoints (mcf)
	 */
	public boolean isConnectorInUse(String name)
	{
		boolean rc = false;
		if (name != null && name.length() > 0) {
			// Reads the table without taking _endpointLock; Hashtable calls are individually
			// synchronized.
			Enumeration epEnum = _endpointsByName.keys();
			Endpoint ep = null;
			String producerName = "";
			while (epEnum != null && epEnum.hasMoreElements() && !rc) {
				ep = (Endpoint)_endpointsByName.get(epEnum.nextElement());
				if (ep != null) {
					producerName = ep.getProducerName();
					if (producerName != null && producerName.length() > 0) {
						int index = producerName.indexOf('/');
						// Compares only the part before the first '/', like refreshJCA.
						producerName = producerName.substring(0,index);
						if (producerName.equals(name)) {
							rc = true;
						}
					}
				}
			}
		}
		return(rc);
	}

	/*
	 * is this mcf assoc. with any endpoints (mcf)
	 */
	public boolean isMCFInUse(String name)
	{
		boolean rc = false;
		if (name != null && name.length() > 0) {
			Endpoint ep = (Endpoint)_endpointsByProducer.get(name);
			if( ep != null ) {
				rc = true;
			}
		}
		return(rc);
	}

	/*
	 * is this mdb assoc. with an endpoint (consumer)
	 */
	public boolean isMDBInUse(String name)
	{
		boolean rc = false;
		if (name != null && name.length() > 0 &&
				_registeredMDBs.containsKey(name)) {
			Endpoint ep = (Endpoint)_endpointsByConsumer.get(name);
			if( ep != null ) {
				rc = true;
			}
		}
		return(rc);
	}

	/*
	 * unloads the specified endpoint and removes it from the lists.
	 */
	public void removeEndpoint(String name)
	{
		if (name != null && name.length() > 0) {
			unloadEndpoint(name);
		}
	}

	/*
	 * stops and deactivates the specified endpoint and removes from list.
	 */
	public void removeAndStopEndpoint(String name)
	{
		unloadAndStopEndpoint(name);
	}

	/**
	 * Shutdown hook that unloads and stops all registered endpoints when the
	 * JVM exits. Not synchronized.
	 */
	private static class ShutdownHook extends Thread
	{
		private java.util.Vector v = new java.util.Vector();
		public ShutdownHook()
		{
		}
		/*
		 * add the endpoint name
		 */
		public void register(String epName)
		{
			if( v.indexOf(epName) != -1 ) {
				return;
			}
			v.add(epName);
		}
		/*
		 * remove the endpoint name
		 */
		public void deregister(String epName)
		{
			v.remove(epName);
		}
		/*
		 * call stop when shutdown
		 */
		public void run()
		{
			// The size is read once; names added or removed during shutdown are not handled here.
			int length = v.size();
			EPMgr epMgr = EPMgr.getInstance();
			for(int i=0;i<length;i++) {
				epMgr.unloadAndStopEndpoint((String)v.get(i));
			}
		}
	}
}
