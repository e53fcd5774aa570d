/*
 * Keeps one shared listener object per name in a static map. getInstance builds a missing one from
 * the component, fills its property maps from the repository, and loads and starts its connector
 * before caching it. The properties form a chain: the listener names a listener type, and the type
 * names a resource adapter. The config-prop entries of all three levels are merged, so listener
 * values override type values, which override adapter values. MDBs are kept by component name and
 * registered with the endpoint manager under this listener's name. A usage counter decides, when
 * an endpoint is removed, whether the listener is dropped from the map.
 */
package com.sybase.djc.connector;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.connector.endpoint.EPMgr;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.PropertiesNotFoundException;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.DjcClassLoader;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.resource.ResourceException;

public abstract class MessageListener implements Component.InstanceName, Component.InstanceProperties {

	/**
	 * Names the listener type; populateProperties reads this property by its name to find the
	 * MessageListenerType entry in the repository.
	 */
	public static final StringProperty messageListenerProperty =
		new StringProperty(MessageListener.class, "messageListenerType")
			.displayName("Message Listener Type")
			.legalValues(MessageListenerType.class)
			.required()
			.sortOrder(1)
			.consoleHelp("Specifies the MessageListenerType used by the MessageListener");

	public static final Component component = new Component(MessageListener.class);
	private static PropertyMap _mlMap = new PropertyMap();
	
	private String _mlName;
	/**
	 * Count of current users, raised by incUsage and lowered by decUsage; removeEndpoint unloads
	 * the listener only when it is zero.
	 */
	private int _usage = 0;
	private com.sybase.ejb.server.MessageListener _messageListenerComponent;
	private PropertyMap _mlProps = new PropertyMap();
	private PropertyMap _mltProps = new PropertyMap();
	private PropertyMap _raProps = new PropertyMap();
	/**
	 * Merged config properties keyed by name without the config-prop: prefix, each value a
	 * ConfigPropertyInfo.
	 */
	private Hashtable _configProps = new Hashtable();
	/**
	 * MDBs keyed by their component name, so registering a second MDB with the same name replaces
	 * the first.
	 */
	private Hashtable _mdbs = new Hashtable();
	
	// Static method that in effect replaces normal new MessageListener
	// so that a single MessageListener is shared per name.
	public static MessageListener getInstance(String mlName) {
		// The lookup, creation and store all run under the map's lock, so two callers asking for
		// the same new name get one instance.
		synchronized (_mlMap) {
			MessageListener ml = (MessageListener) _mlMap.get(mlName);
			if (ml == null) {
				try {
					ml = (MessageListener) component.getInstance();
					ml.listenerInit(mlName);
					// Stored only after listenerInit returns, so a connector start that fails with
					// SystemException leaves no entry.
					_mlMap.put(mlName, ml);
				} catch (PropertiesNotFoundException notFound) {
					// Nothing is cached when the properties are missing; the caller gets null and
					// a later call tries again.
					return null;
				}
			}
			return ml;
		}
	}
	
	public String getInstanceName() {
		return _mlName;
	}

	public PropertyMap getInstanceProperties() {
		return _mlProps;
	}
	public PropertyMap getRAProperties() {
		return _raProps;
	}
	
	public PropertyMap getMLTProperties() {
		return _mltProps;
	}
	
	public Hashtable getConfigProps() {
		return _configProps;
	}

	/**
	 * Re-reads the three property levels from the repository under the current name; the connector
	 * is not reloaded here.
	 */
	public void refresh() {
		populateProperties(_mlName);
	}

	public void registerMDB(com.sybase.ejb.server.MessageListener mdb) {
		if (mdb != null) {
			// The component name is the key both here and in the endpoint manager, which is told
			// which listener owns that MDB.
			_mdbs.put(mdb.$getComponent().getName(), mdb);
			EPMgr.getInstance().registerMDB(mdb.$getComponent().getName(), _mlName);
		}
	}
	
	public void deregisterMDB(com.sybase.ejb.server.MessageListener mdb) {
		if (mdb != null) {
			_mdbs.remove(mdb.$getComponent().getName());
			EPMgr.getInstance().deregisterMDB(mdb.$getComponent().getName());
		}
	}
	
	public void refreshEndpoint(String mdbName) {
		EPMgr.getInstance().refreshEndpoint(_mlName, mdbName);		
	}

	public void removeEndpoint(String mdbName) {
		// stop the current endpoint
		EPMgr.getInstance().removeAndStopEndpoint(_mlName + ":" + mdbName);
		// Endpoint keys join the listener and MDB names with a colon, e.g. ml1:mdbA. Only when no
		// user remains does this refresh the class loader named by the type's djcClassLoader
		// property and drop the listener from the shared map, so the next getInstance builds a
		// fresh one.
		if (! inUse()) {
			// refresh the classloader
			String clName = getMLTProperties().getProperty("djcClassLoader");		
			DjcClassLoader.refresh(clName);
			// unload this MessageListener
			_mlMap.remove(_mlName);
		}
	}
	
	/**
	 * Drops the cached entry without stopping endpoints or changing the usage count.
	 */
	public void removeMessageListener() {
		_mlMap.remove(_mlName);
	}
	
	public void incUsage() {
		_usage++;
	}
	public void decUsage() {
		_usage--;
	}
	public boolean inUse() {
		return (_usage != 0);
	}
	
	public com.sybase.ejb.server.MessageListener getMDB(String mdbName) {
		return (com.sybase.ejb.server.MessageListener) _mdbs.get(mdbName);
	}
	
	/**
	 * Properties are loaded first, so this object carries its name and maps when it is handed to
	 * the connector manager. Registration with the endpoint manager happens only after the
	 * connector is found loaded or has been loaded and started.
	 */
	protected void listenerInit(String mlName) throws PropertiesNotFoundException {
		// populate the MessageListener properties
		populateProperties(mlName);

		ConnectorManager cm = ConnectorManager.getInstance();
		try {
			if (! cm.isLoaded(this)) {
				// load and start the connector
				cm.loadAndStartConnector(this);
			}
		} catch (ResourceException rex) {
			// The failure is logged with the listener name and rethrown unchecked as
			// SystemException, which getInstance does not catch.
			ConnectorLog.getInstance().errorConnectorLoadAndStart(mlName, rex.getMessage());
			throw new SystemException(rex);
		}
		// register with the endpoint manager
		EPMgr.getInstance().registerJCA(mlName);
	}
	
	private void populateProperties(String mlName) {
		_mlName = mlName;
		
		// Properties for the MessageListener
		_mlProps = Repository.getInstance().getProperties(MessageListener.class, mlName);
		
		// Properties for the MessageListenerType
		String mltname = _mlProps.getProperty(MessageListener.messageListenerProperty.getName());
		// A missing or empty type name stops here, leaving the type, adapter and config maps as
		// they were.
		if (mltname != null && mltname.length() != 0) {
			_mltProps = Repository.getInstance().getProperties(MessageListenerType.class, mltname);
		} else {
			// error
			System.out.println("Error: No MessageListenerType specified");
			return;
		}

		// Properties for the ResourceAdapter
		String raName = _mltProps.getProperty(MessageListenerType.resourceAdapterProperty.getName());
		if (raName == null || raName.length() == 0) {
			// error
			System.out.println("Error: No ResourceAdapter specified for MessageListenerType: " + mltname);
		}
		_raProps = Repository.getInstance().getProperties(ResourceAdapter.class, raName);
		
		// now get the configured properties
		getConfigProps(_raProps, _configProps);
		getConfigProps(_mltProps, _configProps);
		// Applied last, so a listener value replaces a same-named type or adapter value; e.g.
		// config-prop:Port=1 on the adapter and config-prop:Port=2 on the listener leaves Port
		// mapped to 2.
		getConfigProps(_mlProps, _configProps);
	}
	
	/*
	 * Gathers the config-prop info contained in the Repository properties for use
	 * by the Resource Adapter
	 */
    private void getConfigProps(PropertyMap in, Hashtable out)
    {
        Enumeration e = in.getProperties().propertyNames();
        while(e.hasMoreElements()) {
            String key = (String) e.nextElement();
            if(key.startsWith("config-prop:")) {
            	// Strips the 12-character config-prop: prefix, so config-prop:Host becomes Host.
            	String name = key.substring(12);
            	String value = in.getProperty(key);
                ConfigPropertyInfo cpi = new ConfigPropertyInfo(name, value);
                if(out.containsKey(name)) {
                	out.remove(name);
                }
                out.put(name, cpi);
            }
        }
    }
}
