/*
 * Keeps one configured provider per name, created lazily by getInstance, which obtains an instance
 * through the component framework and runs init before publishing it in a shared map. The static
 * property descriptors declare names, defaults, bounds and console display conditions, and init
 * reads their values by passing this instance to each one. init then caches the chosen values in
 * fields. createQueueConnection and createTopicConnection take a connection factory either from
 * the resource-adapter component or from a JNDI context built from the stored properties, then
 * open a connection with or without JMS credentials.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.LongProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ConcurrentHashMap;

import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.TopicConnection;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The <code>JmsProvider</code> class holds the configuration of a named
 * JMS provider and creates queue and topic connections from it, either
 * through a JNDI lookup or through a resource adapter.
 * One shared instance is kept per provider name.
 */

public abstract class JmsProvider implements Component.InstanceName, Component.InstanceProperties
{
	/**
	 * Framework descriptor for this abstract class; getInstance asks it for the concrete object,
	 * because JmsProvider itself cannot be constructed with new.
	 */
	public static final Component component = new Component(JmsProvider.class);

	/**
	 * The unlocked get serves the common case cheaply. The second get under the lock covers two
	 * threads that both missed: the first creates and stores the provider, and the second then
	 * finds it. So one instance per name ends up in the map.
	 */
	public static JmsProvider getInstance(String name)
	{
		JmsProvider jmsp = (JmsProvider)_providerMap.get(name);
		if (jmsp == null) // not found with get
		{
			synchronized(_providerMap)
			{
				jmsp = (JmsProvider)_providerMap.get(name); // double checked locking
				if (jmsp == null) // still not found
				{
					jmsp = (JmsProvider)component.getInstance();
					// init runs before put, so no thread can obtain a provider whose fields are
					// still unset; if init throws, nothing is stored and a later call tries again.
					jmsp.init(name); // call init only once
					_providerMap.put(name, jmsp); // then add to map
				}
			}
		}
		return jmsp;
	}

	/**
	 * Not read by init; the JMS credential, pull and push properties use it as their displayOnlyIf
	 * condition.
	 */
	public static final BooleanProperty showAdvancedPropertiesProperty =
		new BooleanProperty(JmsProvider.class, "showAdvancedProperties")
			.displayName("Show Advanced Properties")
			.defaultValue(false)
			.sortOrder(900);


	/**
	 * When true, init skips the JNDI security settings and JMS credentials, and the create methods
	 * use the resource-adapter component instead of a JNDI lookup.
	 */
	public static final BooleanProperty useResourceAdapterProperty =
		new BooleanProperty(JmsProvider.class, "useResourceAdapter")
			.displayName("Use Resource Adapter")
			.defaultValue(false)
			.sortOrder(1);
	
	/**
	 * Keyed by the same string as Context.INITIAL_CONTEXT_FACTORY; its default equals SYBASE_JMS,
	 * which is the value the timeout, failover and compression properties below test in their
	 * display conditions.
	 */
	public static final StringProperty initialContextFactoryProperty =
		new StringProperty(JmsProvider.class, "java.naming.factory.initial")
			.displayName("JNDI Initial Context Factory")
			.defaultValue("com.sybase.jms.client.InitialContextFactory")
			.displayOnlyIf(useResourceAdapterProperty, "false")
			.sortOrder(2)
			.groupBoxName("EJBProviders_General_JNDISettings");
			
	public static final StringProperty providerUrlProperty =
		new StringProperty(JmsProvider.class, "java.naming.provider.url")
			.displayName("JNDI Provider URL")
			.defaultValue("iiop://host-name:2000")
			.displayOnlyIf(useResourceAdapterProperty, "false")
			.sortOrder(3)
			.groupBoxName("EJBProviders_General_JNDISettings");
	
	/**
	 * The key equals Context.SECURITY_PRINCIPAL, so the put in init overwrites this entry in the
	 * property map with whatever getString returns.
	 */
	public static final StringProperty securityPrincipalProperty =
		new StringProperty(JmsProvider.class, "java.naming.security.principal")
			.displayName("JNDI Security Principal (Username)")
			.defaultValue("${user.name}")
			.displayOnlyIf(useResourceAdapterProperty, "false")
			.sortOrder(4)
			.groupBoxName("EJBProviders_General_JNDISettings");
			
	/**
	 * Like the principal, its key equals Context.SECURITY_CREDENTIALS and init writes the value
	 * back into the property map under that key.
	 */
	public static final StringProperty securityCredentialsProperty =
		new StringProperty(JmsProvider.class, "java.naming.security.credentials")
			.displayName("JNDI Security Credentials (Password)")
			.defaultValue("")
			.displayOnlyIf(useResourceAdapterProperty, "false")
			.sortOrder(5)
			.groupBoxName("EJBProviders_General_JNDISettings");
			
	/**
	 * Used in both modes: as a JNDI lookup name, or as the instance name given to the
	 * resource-adapter component.
	 */
	public static final StringProperty queueConnectionFactoryProperty =
		new StringProperty(JmsProvider.class, "queueConnectionFactory")
			.displayName("JMS Queue Connection Factory")
			.consoleHelp("JNDI lookup name for JMS queue connection factory")
			.defaultValue("QueueConnectionFactory")
			.sortOrder(6)
			.tabName("JMSSettings");

	public static final StringProperty topicConnectionFactoryProperty =
		new StringProperty(JmsProvider.class, "topicConnectionFactory")
			.displayName("JMS Topic Connection Factory")
			.consoleHelp("JNDI lookup name for JMS topic connection factory")
			.defaultValue("TopicConnectionFactory")
			.sortOrder(7)
			.tabName("JMSSettings");
			
	/**
	 * Read only when the resource adapter is off; if it is null or empty, the create methods use
	 * the no-argument connection calls and ignore the password.
	 */
	public static final StringProperty jmsConnectionUsernameProperty =
		new StringProperty(JmsProvider.class, "jms.username")
			.consoleHelp("Specify only if required in addition to JNDI Security Principal")
			.displayName("JMS Connection Username")
			.displayOnlyIf(showAdvancedPropertiesProperty, "true")
			.sortOrder(8)
			.tabName("JMSSettings");
			
	public static final StringProperty jmsConnectionPasswordProperty =
		new StringProperty(JmsProvider.class, "jms.password")
			.consoleHelp("Specify only if required in addition to JNDI Security Credentials")
			.displayName("JMS Connection Password")
			.displayOnlyIf(showAdvancedPropertiesProperty, "true")
			.sortOrder(9)
			.tabName("JMSSettings");
	
	/**
	 * JmsProvider.SYBASE_JMS is a compile-time constant, so this qualified forward reference
	 * already has its value here. init does not copy this property, or the other timeout, failover
	 * and compression properties, into fields.
	 */
	public static final IntProperty idleConnectionTimeoutProperty =
		new IntProperty(JmsProvider.class, "idleConnectionTimeout")
			.displayName("Idle Connection Timeout")
			.displayOnlyIf(initialContextFactoryProperty, JmsProvider.SYBASE_JMS)
			.defaultValue(60)
			.displayOnlyIf(useResourceAdapterProperty, "false")
			.sortOrder(100)
			.groupBoxName("EJBProviders_General_TimeoutSettings");

	public static final IntProperty lookupCacheTimeoutProperty =
		new IntProperty(JmsProvider.class, "lookupCacheTimeout")
			.displayName("Lookup Cache Timeout")
			.displayOnlyIf(initialContextFactoryProperty, JmsProvider.SYBASE_JMS)
			.defaultValue(600)
			.displayOnlyIf(useResourceAdapterProperty, "false")
			.sortOrder(100)
			.groupBoxName("EJBProviders_General_TimeoutSettings");
	
	public static final IntProperty socketTimeoutProperty =
		new IntProperty(JmsProvider.class, "socketTimeout")
			.displayName("Socket Timeout")
			.displayOnlyIf(initialContextFactoryProperty, JmsProvider.SYBASE_JMS)
			.defaultValue(600)
			.displayOnlyIf(useResourceAdapterProperty, "false")
			.sortOrder(101)
			.groupBoxName("EJBProviders_General_TimeoutSettings");
	
	public static final BooleanProperty enableAutomaticFailoverProperty =
		new BooleanProperty(JmsProvider.class, "automaticFailover")
			.displayName("Enable Automatic Failover")
			.displayOnlyIf(initialContextFactoryProperty, JmsProvider.SYBASE_JMS)
			.displayOnlyIf(useResourceAdapterProperty, "false")
			.sortOrder(301);

	
	public static final BooleanProperty enableDataCompressionProperty =
		new BooleanProperty(JmsProvider.class, "dataCompression")
			.displayName("Enable Data Compression")
			.displayOnlyIf(initialContextFactoryProperty, JmsProvider.SYBASE_JMS)
			.displayOnlyIf(useResourceAdapterProperty, "false")
			.sortOrder(302);

	public static final IntProperty pullBatchSizeProperty =
		new IntProperty(JmsProvider.class, "pullBatchSize")
			.displayName("Pull - Batch Size")
			.displayOnlyIf(showAdvancedPropertiesProperty, "true")
			.minimumValue(1)
			.defaultValue(1)
			.sortOrder(202)
			.tabName("PullSettings");

	/**
	 * Entered in seconds: init multiplies by 1000, so the default 600 becomes 600000 milliseconds.
	 */
	public static final IntProperty pullReceiveTimeoutProperty =
		new IntProperty(JmsProvider.class, "pullReceiveTimeout")
			.displayName("Pull - Receive Timeout")
			.displayOnlyIf(showAdvancedPropertiesProperty, "true")
			.minimumValue(1)
			.defaultValue(600)
			.sortOrder(203)
			.tabName("PullSettings");

	/**
	 * Unlike the receive timeouts, init stores the wait values without any unit conversion.
	 */
	public static final LongProperty pullWaitAfterSuccessProperty =
		new LongProperty(JmsProvider.class, "pullWaitAfterSuccess")
			.displayName("Pull - Wait After Success")
			.displayOnlyIf(showAdvancedPropertiesProperty, "true")
			.minimumValue(0L)
			.defaultValue(0L)
			.sortOrder(205)
			.tabName("PullSettings");

	public static final LongProperty pullWaitAfterFailureProperty =
		new LongProperty(JmsProvider.class, "pullWaitAfterFailure")
			.displayName("Pull - Wait After Failure")
			.displayOnlyIf(showAdvancedPropertiesProperty, "true")
			.minimumValue(1L)
			.defaultValue(60L)
			.sortOrder(206)
			.tabName("PullSettings");

	public static final IntProperty pushBatchSizeProperty =
		new IntProperty(JmsProvider.class, "pushBatchSize")
			.displayName("Push - Batch Size")
			.displayOnlyIf(showAdvancedPropertiesProperty, "true")
			.minimumValue(1)
			.defaultValue(1)
			.sortOrder(207)
			.tabName("PushSettings");

	public static final IntProperty pushReceiveTimeoutProperty =
		new IntProperty(JmsProvider.class, "pushReceiveTimeout")
			.displayName("Push - Receive Timeout")
			.displayOnlyIf(showAdvancedPropertiesProperty, "true")
			.minimumValue(1)
			.defaultValue(600)
			.sortOrder(208)
			.tabName("PushSettings");

	public static final LongProperty pushWaitAfterSuccessProperty =
		new LongProperty(JmsProvider.class, "pushWaitAfterSuccess")
			.displayName("Push - Wait After Success")
			.displayOnlyIf(showAdvancedPropertiesProperty, "true")
			.minimumValue(0L)
			.defaultValue(0L)
			.sortOrder(210)
			.tabName("PushSettings");

	public static final LongProperty pushWaitAfterFailureProperty =
		new LongProperty(JmsProvider.class, "pushWaitAfterFailure")
			.displayName("Push - Wait After Failure")
			.displayOnlyIf(showAdvancedPropertiesProperty, "true")
			.minimumValue(1L)
			.defaultValue(60L)
			.sortOrder(211)
			.tabName("PushSettings");
	
	private static final String SYBASE_JMS = "com.sybase.jms.client.InitialContextFactory";
	/**
	 * Component name looked up through Component.forName when the resource adapter is in use.
	 */
	private static final String RA_FACTORY = "com.sybase.djc.connector.ConnectionFactory";
	
	/**
	 * Shared by all getInstance calls; no shown code removes entries, so each provider stays
	 * cached once created.
	 */
	private static ConcurrentHashMap _providerMap = new ConcurrentHashMap();
	
	private String _name;
	/**
	 * The same map is returned by getInstanceProperties. init adds the JNDI security entries to
	 * it, and the create methods pass its properties to InitialContext.
	 */
	private PropertyMap _props;
	/**
	 * Set only when the resource adapter is off; otherwise it stays null, as do the JMS username
	 * and password.
	 */
	private String _icfClassName;
	private String _qcfLookupName;
	private String _tcfLookupName;
	private String _jmsUsername;
	private String _jmsPassword;
	private int _pullBatchSize;
	/**
	 * Held in milliseconds after the conversion in init.
	 */
	private long _pullReceiveTimeout;
	private long _pullWaitAfterSuccess;
	private long _pullWaitAfterFailure;
	private int _pushBatchSize;
	private long _pushReceiveTimeout;
	private long _pushWaitAfterSuccess;
	private long _pushWaitAfterFailure;
	private boolean _useResourceAdapter;
	
	public String getInstanceName() { return _name; }
	
	public PropertyMap getInstanceProperties() { return _props; }
	
	/**
	 * Each call looks up the factory again and opens a new connection, and nothing is cached here.
	 * NamingException is wrapped in SystemException, while a JMSException from the factory
	 * propagates unchanged.
	 */
	public QueueConnection createQueueConnection() throws JMSException
	{
		try
		{
			javax.jms.QueueConnectionFactory qcf;
			if (_useResourceAdapter)
			{
				// The lookup name acts as the component instance name; if that instance is not a
				// QueueConnectionFactory, the cast throws ClassCastException.
				qcf = (javax.jms.QueueConnectionFactory) Component.forName(RA_FACTORY).getInstance(_qcfLookupName);
			}
			else
			{
				// A new InitialContext is built on every call from the current contents of the
				// property map.
				Context nc = new InitialContext(_props.getProperties());
				qcf = (javax.jms.QueueConnectionFactory) nc.lookup(_qcfLookupName);
			}
			
			final QueueConnection qc;
			// In resource-adapter mode _jmsUsername is never set, so this test is false and the
			// no-argument branch runs.
			if (_jmsUsername != null && _jmsUsername.length() != 0)
				qc = qcf.createQueueConnection(_jmsUsername, _jmsPassword);
			else
				qc = qcf.createQueueConnection();
			return qc;
		}
		catch(NamingException ex)
		{
			throw new SystemException(ex);
		}
	}
	
	/**
	 * Follows the same steps as createQueueConnection, using the topic factory name and the topic
	 * connection calls.
	 */
	public TopicConnection createTopicConnection() throws JMSException
	{
		try
		{
			javax.jms.TopicConnectionFactory tcf;
			if (_useResourceAdapter)
			{
				// The topic lookup name serves as the component instance name, just as the queue
				// name does.
				tcf = (javax.jms.TopicConnectionFactory) Component.forName(RA_FACTORY).getInstance(_tcfLookupName);
			}
			else
			{
				Context nc = new InitialContext(_props.getProperties());
				tcf = (javax.jms.TopicConnectionFactory) nc.lookup(_tcfLookupName);
			}
			final TopicConnection tc;
			// An empty username counts as absent, so setting only the password still opens an
			// unauthenticated connection.
			if (_jmsUsername != null && _jmsUsername.length() != 0)
				tc = tcf.createTopicConnection(_jmsUsername, _jmsPassword);
			else
				tc = tcf.createTopicConnection();
			return tc;
		}
		catch(NamingException ex)
		{
			throw new SystemException(ex);
		}
	}
	
	public String getInitialContextFactoryClassName() { return _icfClassName; }
	
	public String getQueueConnectionFactoryLookupName() { return _qcfLookupName; }
	
	public String getTopicConnectionFactoryLookupName() { return _tcfLookupName; }
	
	public int getPullBatchSize() { return _pullBatchSize; }
	
	public long getPullReceiveTimeout() { return _pullReceiveTimeout; }
	
	public long getPullWaitAfterSuccess() { return _pullWaitAfterSuccess; }
	
	public long getPullWaitAfterFailure() { return _pullWaitAfterFailure; }
	
	public int getPushBatchSize() { return _pushBatchSize; }
	
	public long getPushReceiveTimeout() { return _pushReceiveTimeout; }
	
	public long getPushWaitAfterSuccess() { return _pushWaitAfterSuccess; }
	
	public long getPushWaitAfterFailure() { return _pushWaitAfterFailure; }
	
	/**
	 * Returns the mode fixed by init; later changes to the stored property do not reach an
	 * existing instance.
	 */
	public boolean useResourceAdapter() { return _useResourceAdapter; }
	
	/**
	 * Must run once before any getter or create method; getInstance ensures this. _name and _props
	 * are set first, so the property reads that pass this instance see them through
	 * getInstanceName and getInstanceProperties.
	 */
	protected void init(String name)
	{
		_name = name;
		_props = Repository.getInstance().getProperties(JmsProvider.class, _name);
		_useResourceAdapter = useResourceAdapterProperty.getBoolean(this);
		
		if (!_useResourceAdapter)
		{
			String jndiUsername = securityPrincipalProperty.getString(this);
			String jndiPassword = securityCredentialsProperty.getString(this);
			// Written into the shared property map so the InitialContext built in the create
			// methods receives the JNDI principal and credentials.
			_props.put(Context.SECURITY_PRINCIPAL, jndiUsername);
			_props.put(Context.SECURITY_CREDENTIALS, jndiPassword);
			
			_icfClassName = initialContextFactoryProperty.getString(this);
			_jmsUsername = jmsConnectionUsernameProperty.getString(this);
			_jmsPassword = jmsConnectionPasswordProperty.getString(this);
		}
		// Read in both modes, because the resource-adapter path also needs these names.
		_qcfLookupName = queueConnectionFactoryProperty.getString(this);
		_tcfLookupName = topicConnectionFactoryProperty.getString(this);
		
		// receive timeouts: convert seconds to milliseconds
		_pullBatchSize = pullBatchSizeProperty.getInt(this);
		// getInt returns an int, so the product is computed in int and then widened to long; for
		// example, 600 seconds gives 600000.
		_pullReceiveTimeout = pullReceiveTimeoutProperty.getInt(this) * 1000;
		_pullWaitAfterSuccess = pullWaitAfterSuccessProperty.getLong(this);
		_pullWaitAfterFailure = pullWaitAfterFailureProperty.getLong(this);
		_pushBatchSize = pushBatchSizeProperty.getInt(this);
		// Uses the same seconds-to-milliseconds conversion as the pull timeout, computed in int as
		// well.
		_pushReceiveTimeout = pushReceiveTimeoutProperty.getInt(this) * 1000;
		_pushWaitAfterSuccess = pushWaitAfterSuccessProperty.getLong(this);
		_pushWaitAfterFailure = pushWaitAfterFailureProperty.getLong(this);
	}
}
