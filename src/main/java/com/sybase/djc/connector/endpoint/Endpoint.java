package com.sybase.djc.connector.endpoint;

import com.sybase.djc.Component;
import com.sybase.djc.connector.ConfigPropertyInfo;
import com.sybase.djc.connector.ConnectorManager;
import com.sybase.djc.connector.MessageListener;
import com.sybase.djc.connector.utils.BeanUtils;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.util.ListUtil;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.naming.InitialContext;
import javax.resource.ResourceException;
import javax.resource.spi.ActivationSpec;
import javax.resource.spi.ResourceAdapter;
import javax.resource.spi.UnavailableException;
import javax.resource.spi.endpoint.MessageEndpoint;
import javax.resource.spi.endpoint.MessageEndpointFactory;
import javax.transaction.xa.XAResource;

/**
 * Message endpoint factory for one pairing of message listener (producer) and
 * MDB (consumer). It holds the ActivationSpec used to activate the endpoint
 * with the resource adapter and caches released endpoints for reuse.
 */
public class Endpoint implements MessageEndpointFactory
{
	protected MessageListener _ml;
	protected com.sybase.ejb.server.MessageListener _mdb;
	protected EPMgr _epmgr = EPMgr.getInstance();
	protected ConnectorManager _cm = ConnectorManager.getInstance();
	protected PropertyMap _consumerProps;
	protected String _consumerName;
	protected String _producerName;
	protected ActivationSpec _as = null;
	protected Vector _endpointCache;
	protected HashMap _methodCache;

	/**
	 * Creates the endpoint and loads it, which creates the activation spec
	 * and activates the endpoint.
	 */
	protected Endpoint(MessageListener ml,
			com.sybase.ejb.server.MessageListener mdb) throws Exception
	{
		_ml = ml;
		_mdb = mdb;
		// Maps a delivery Method to its cached transacted result.
		_methodCache = new HashMap();
		/* initial capacity of 10 */
		_endpointCache = new Vector(10);
		// Must run last: load reads the fields set above and activates the endpoint.
		load();
	}

	/**
	 * get the name, producer name:consumer name
	 */
	public String getName()
	{
		return(_producerName + ":" + _consumerName);
	}

	/**
	 * get the producer name
	 */
	public String getProducerName()
	{
		return(_producerName);
	}

	/**
	 * get the consumer name
	 */
	public String getConsumerName()
	{
		return(_consumerName);
	}

	/*
	 * Reads the consumer and producer names, then creates the activation spec
	 * and activates the endpoint.
	 */
	protected void load() throws Exception
	{
		_consumerProps = _mdb.$getComponent().getProperties();
		_consumerName = _mdb.$getComponent().getName();
		// The producer name is the listener instance name; EPMgr splits it at the first '/'.
		_producerName = _ml.getInstanceName();

		// Throws UnavailableException when the MDB component has no properties, before anything is
		// activated.
		verifyObjects();
		createActivationSpec();
		activate();
	}

	/*
	 * deactivates the endpoint.
	 */
	protected void unload()
	{
		deactivate();
	}

	/*
	 * stop this connector if no more other people use it.
	 */
	protected void stop()
	{
		// Stops the connector only when no other endpoint still counts as a user of this listener.
		if( _ml != null && !_ml.inUse() ) {
			ConnectorManager cm = ConnectorManager.getInstance();
			try {
				cm.stopConnector(_ml.getInstanceName(), true, false);
			} catch(Throwable th) {
				th.printStackTrace();
			}
		}
	}

	public void refresh()
	{
	}

	public void refreshConsumer()
	{
	}

	public void refreshProducer()
	{
	}

	protected void verifyObjects() throws UnavailableException
	{
		if (_consumerProps == null) {
			throw(new UnavailableException("Error: Internal component is null"));
		}
	}

	/**
	 * Activates this endpoint with the resource adapter of the message
	 * listener.
	 */
	public void activate() throws ResourceException
	{
		verifyObjects();
		ResourceAdapter ra = _cm.getResourceAdapter(_ml);
		// The spec stays null when the listener declares no activationSpecificationClass, so
		// activation then fails here.
		if (_as == null) {
			throw(new ResourceException("ActivationSpec is null"));
		}

		_as.setResourceAdapter(ra);
		// The usage count is raised only after the adapter accepted activation, pairing with
		// decUsage in deactivate.
		ra.endpointActivation(this, _as);
		_ml.incUsage();
	}
    public void deactivate()
    {
		if( _ml != null ) {
			ResourceAdapter ra = _cm.getResourceAdapter(_ml);
			ra.endpointDeactivation(this, _as);
			_ml.decUsage();
		}
    }

	/**
	 * Create the ActivationSpec. This is done by creating the ActSpec and then going
	 * over all the MDB params and call the activation config props and call corresponding
	 * bean props. Then validation.
	 */
	protected void createActivationSpec() throws ResourceException
	{
		_as = null;
		String asClassName =
			_ml.getMLTProperties().getProperty(
				"activationSpecificationClass");
		// A missing class name leaves _as null, which makes activate throw.
		if (asClassName == null || asClassName.length() == 0) {
			return;
		}

		ClassLoader cl = _cm.getClassLoader(_ml);
		if (cl == null) {
			// Falls back to the system class loader when the connector manager gives none for this
			// listener.
			cl = ClassLoader.getSystemClassLoader();
		}

		Class c = null;
		try {
			c = Class.forName(asClassName, true, cl);
			_as = (ActivationSpec)c.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (_as != null)
		{
			// Properties are applied before validation so that validate sees the final values.
			configureActivationConfig();
			try {
				_as.validate();
			} catch (UnsupportedOperationException uso) {
				// valid, just means no one implemented validate
			} catch (Exception e) {
				e.printStackTrace();
				_as = null;
				throw(new ResourceException(e.toString()));
			}
		}
	}

	/**
	 * All config props in consumer component (@MessageDriven) that have a specific
	 * prefix, will be applied to the corresponding activation properties.
	 */
	public void applyMDBActivationConfigProps(
			PropertyMap in,
			Hashtable out,
			ActivationSpec as)
	{
		Enumeration e = in.getProperties().propertyNames();
		while( e.hasMoreElements()) {
			String key = (String)e.nextElement();
			if( key.startsWith("ActivationConfigProperty:") ) {
				// 25 is the length of "ActivationConfigProperty:", so
				// "ActivationConfigProperty:destination" gives "destination".
				String name = key.substring(25);
				String value = in.getProperty(key);
				// if already there, override
				if( out.containsKey(name) ) {
					ConfigPropertyInfo newCpi = new ConfigPropertyInfo(name,value);
					out.remove(name);
					out.put(name,newCpi);
				}
				else {
					/* get the type of the prop from the object, make sure valid */
					String type = BeanUtils.getPropertyType(as, name);
					if( type != null && type.length() != 0 ) {
						ConfigPropertyInfo cpi = new ConfigPropertyInfo(name,value);
						out.put(name,cpi);
					}
					else {
						System.out.println("Warning: Could not find activation spec property: " +
								name + " for: " + _ml.getInstanceName());
					}
				}
			}
		}
	}

	/**
	 * Checks that every property listed in "requiredConfigProperties" is
	 * present in the config props.
	 */
	protected boolean checkRequiredConfigProps(
			PropertyMap props, Hashtable configProps)
	{
		boolean allFound = true;
		Enumeration e = props.getProperties().propertyNames();
		while( e.hasMoreElements()) {
			String key = (String)e.nextElement();
			// requiredConfigProperties is a comma-separated list; every name in it must be a key
			// of the config props.
			if( key.equals("requiredConfigProperties") ) {
				String value = props.getProperty(key);
				// makes list out of the comma separated props
				List rcps = ListUtil.getCommaSeparatedList(value);
				// now lookup if specified in config prop
				Iterator i = rcps.iterator();
				while(i.hasNext() ) {
					String name = (String)i.next();
					if( !configProps.containsKey(name) ) {
						allFound = false;
						System.out.println("Error: Could not find Required Config Prop: " +
								name + " for: " + _ml.getInstanceName());
					}
				}
			}
		}
		return(allFound);
	}


	/**
	 * get the ml config props and set the corresponding Activation Props.
	 */
	protected void configureActivationConfig() throws ResourceException
	{
		if (_as == null) {
			return;
		}
		// MDB values are written into this table, which is then applied to the spec.
		Hashtable configProps = _ml.getConfigProps();

		// get the MDB Activation Config props
		applyMDBActivationConfigProps(_consumerProps, configProps, _as); 
		if( !checkRequiredConfigProps(_ml.getMLTProperties(), configProps) ) {
			throw(new ResourceException("ERROR: Missing some Required Config Properties: " +
					_ml.getInstanceName()));
		}
		// set on the activation spec
		BeanUtils.setBeanProps(_as, configProps);
	}


	/*
	 * creates an endpoint, reusing a released one from the cache when
	 * available.
	 */
	public MessageEndpoint createEndpoint(XAResource xares)
			throws UnavailableException
	{
		MessageEndpoint me = null;

		// A released endpoint is reused first; it only needs the new XA resource.
		if (_endpointCache.size() > 0) {
			me = (MessageEndpoint)_endpointCache.remove(0);
			com.sybase.ejb.server.MessageListener ml = (com.sybase.ejb.server.MessageListener) me;
			ml.setXAResource(xares);
			return(me);
		}

		verifyObjects();

		Component theComponent = Component.forName(_consumerName);
		Object object = theComponent.getInstance();
		if (!(object instanceof com.sybase.ejb.server.MessageListener)) {
			throw(new UnavailableException("MessageListenerComponent is not of correct type"));
		} else {
			com.sybase.ejb.server.MessageListener ml =
					(com.sybase.ejb.server.MessageListener)object;
			// A fresh instance is tied to this factory so that it can be released back into the
			// cache.
			ml.setEndpoint(this);
			ml.setXAResource(xares);
			me = ml;
		}
		return(me);
	}

	public void releaseEndpoint(MessageEndpoint me)
	{
		com.sybase.ejb.server.MessageListener ml =
			(com.sybase.ejb.server.MessageListener)me;
		// The XA resource is cleared before the endpoint returns to the cache for reuse.
		ml.setXAResource(null);
		_endpointCache.add(me);
	}

	/**
	 * Get a java.lang.Method, find if it needs a special transaction (any
	 * transaction), can handle Required or RequiresNew.
	 */
	public boolean isDeliveryTransacted(Method method) throws NoSuchMethodException
	{
		if( method == null ) return(false);
		// Read without the lock first; a miss is checked again under the lock before the value is
		// computed.
		Boolean value = (Boolean)_methodCache.get(method);
		if( value == null ) {
			synchronized( _methodCache ) {
				// check again under the lock
				value = (Boolean)_methodCache.get(method);
				if( value == null ) {
					value = Boolean.FALSE;
					// For onMessage(javax.jms.Message) the key is
					// @Transaction("onMessage(javax.jms.Message)"); with no parameters no closing
					// parenthesis is added, giving @Transaction("onMessage(").
					String key = "@Transaction(\"" + method.getName() + "(";
					Class [] paramArray = method.getParameterTypes();
					for(int i=0;i<paramArray.length;i++) {
						key = key + paramArray[i].getName();
						if( (i+1) != paramArray.length ) {
							key = key + ",";
						}
					}
					if( paramArray.length > 0 ) {
						key = key + ")";
					}
					key = key + "\")";
					// look up in the propmap
					String prop = _consumerProps.getProperty(key);
					if( prop == null ) {
						// fall back to the class-wide @Transaction
						prop = _consumerProps.getProperty("@Transaction");
					}
					if( prop != null ) {
						// expected format: type=<txType>,...
						int startIndex = prop.indexOf("type=");
						if( startIndex == -1 ) {
							value = Boolean.FALSE;
						}
						else {
							int endIndex = prop.indexOf(",",startIndex);
							if( endIndex == -1 ) {
								endIndex = prop.length();
							}
							// Takes the text after "type=" up to the next comma, so
							// "type=Required,timeout=0" yields "Required".
							String txType = prop.substring(startIndex+5,endIndex);
							// only Required and RequiresNew are treated as transacted
							if( txType.equals("Required") || txType.equals("RequiresNew") ) {
								value = Boolean.TRUE;
							}
						}
					}
					_methodCache.put(method,value);
				}
			}
		}
		return(value.booleanValue());
	}
}
