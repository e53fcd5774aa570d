/*
 * Provides a named JAX-RPC Service configured from repository properties. getInstance keeps one
 * initialized instance per name in a shared map. init reads the properties, builds the
 * port-component table and passes it, with the deployment descriptor, mapping and WSDL files, to a
 * ServiceRefFactory. A port is either an EJB remote object, created locally or looked up by JNDI
 * through the named provider, or a port of the Service the factory returns. refresh swaps in a new
 * factory and a new instance under the same name, and port lookups on the old instance are then
 * forwarded to the replacement.
 */
package com.sybase.djc.ws.client;

import com.sybase.djc.Application;
import com.sybase.djc.Component;
import com.sybase.djc.deploy.DeploymentException;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.FutureObject;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;
import com.sybase.ejb.client.EjbProvider;

import java.rmi.Remote;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * Abstract: the Service methods not declared here come from a subclass such as WebService_DJC,
 * which forwards them to service().
 */
public abstract class WebService
	implements
		Service,
		Component.InstanceName,
		Component.InstanceProperties,
		Component.InstanceRefresh
{
	/**
	 * Creates instances for getInstance and refresh; the result is cast to WebService.
	 */
	public static final Component component = new Component(WebService.class);

	/**
	 * Double-checked lookup: the unlocked get serves the usual case, and the second get under the
	 * lock keeps two threads from building instances for one name. init runs before put, so the
	 * map never holds an uninitialized instance, and if init throws nothing is cached and the next
	 * call retries.
	 */
	public static WebService getInstance(String name)
	{
		WebService ws = (WebService) _wsMap.get(name);
		if (ws == null)
		{
			synchronized (_wsMap)
			{
				ws = (WebService) _wsMap.get(name);
				if (ws == null)
				{
					ws = (WebService) component.getInstance();
					ws.init(name);
					_wsMap.put(name, ws);
				}

			}
		}
		return ws;
	}

	/**
	 * An empty value selects the WSDL path in getPort; any other value names the EJB provider,
	 * where "default" or this server's name means an in-process lookup.
	 */
	public static final StringProperty ejbProviderProperty =
		new StringProperty(WebService.class, "ejbProvider")
			.displayName("EJB Provider")
			.legalValues(EjbProvider.class)
			.sortOrder(1)
			.consoleHelp(
				"Specifies the name of an EjbProvider to use to connect to an EJB "
					+ "being exposed as a WebService.");

	/**
	 * Read only when ejbProvider is non-empty; an empty value makes getPort fall back to the
	 * instance name.
	 */
	public static final StringProperty componentNameProperty =
		new StringProperty(WebService.class, "componentName")
			.displayName("Component Name")
			.displayOnlyIf(
				WebService.ejbProviderProperty,
				"NOT_EMPTY")
			.required()
			.sortOrder(2)
			.consoleHelp(
				"When exposing an EJB as a WebService, specifies the name of "
					+ "the EJB Component implementing the WebService.");

	/**
	 * init replaces this value with wsdlOverride when that is non-empty.
	 */
	public static final StringProperty wsdlLocationProperty =
		new StringProperty(WebService.class, "wsdlLocation").displayName("WSDL File").sortOrder(
			3).consoleHelp(
			"Specifies the location of the WSDL file for the WebService.");

	public static final StringProperty serviceNameProperty =
		new StringProperty(WebService.class, "serviceName").displayName("Service Name")
			.displayOnlyIf(
				WebService.wsdlLocationProperty,
				"NOT_EMPTY")
			.sortOrder(
				4)
			.consoleHelp(
				"Specifies the ServiceName for the WebService.");

	public static final StringProperty wsdlOverrideProperty =
		new StringProperty(WebService.class, "wsdlOverride").displayName("WSDL Override File")
			.displayOnlyIf(
				WebService.wsdlLocationProperty,
				"NOT_EMPTY").sortOrder(
			5);

	/**
	 * This and the two deployment descriptor properties are read in init, and their home-relative
	 * paths are expanded before being passed to processDeploymentDescriptor.
	 */
	public static final StringProperty jaxrpcMappingFileProperty =
		new StringProperty(WebService.class, "jaxrpcMappingFile").displayName(
			"JAX RPC Mapping File").sortOrder(6).consoleHelp(
			"Specifies the location of the JAX RPC Mapping file for the WebService.");

	public static final StringProperty deploymentDescriptorFileProperty =
		new StringProperty(WebService.class, "deploymentDescriptorFile")
			.displayName("Deployment Descriptor File")
			.sortOrder(
				7)
			.consoleHelp(
				"Specifies the location of the deployment descriptor file for the WebService.");

	public static final StringProperty deploymentDescriptorTypeProperty =
		new StringProperty(WebService.class, "deploymentDescriptorType")
			.displayName("Deployment Descriptor Type")
			.sortOrder(
				8)
			.consoleHelp(
				"Specifies the type of the deployment descriptor file for the WebService.");

	/**
	 * Shared by all instances, keyed by name; refresh replaces the entry, so getInstance then
	 * returns the replacement.
	 */
	private static ConcurrentHashMap _wsMap = new ConcurrentHashMap();

	private String _name;

	private PropertyMap _props;

	private String _ejbProvider;

	private String _componentName;

	private String _wsdlLocation;

	/**
	 * Taken from the raw localWsdlLocation property; null when absent, and home-relative paths are
	 * expanded only when it is non-empty.
	 */
	String _localWsdlLocation;

	private String _wsdlOverride;

	private String _serviceName;

	private Service _service;

	private String _jaxrpcMappingFile;

	private String _deploymentDescriptorFile;

	private String _deploymentDescriptorType;

	/**
	 * Each instance builds its own factory when it is constructed; refresh replaces it.
	 */
	protected ServiceRefFactory _servicereffactory =
		(ServiceRefFactory) Component.forName("com.sybase.djc.ws.client.ServiceRefFactoryImpl")
			.getInstance();

	/**
	 * True only after processDeploymentDescriptor has succeeded; while it is false,
	 * getServiceInterface retries that processing.
	 */
	private boolean _servicereffactoryinited = false;

	/**
	 * Maps port-component link names to expanded WSDL paths; rebuilt on each createPCTable call.
	 */
	private HashMap _pctable;

	/**
	 * newInstance() reads the replacement through this future, whose evaluate returns
	 * _newInstance.
	 */
	private FutureObject _newInstanceFuture = new FutureObject()
	{
		public Object evaluate()
		{
			return _newInstance;
		}
	};

	/**
	 * Null until refresh assigns the replacement.
	 */
	private WebService _newInstance;

	// Set once refresh() has created a replacement instance; port lookups are then passed to it.
	private volatile boolean _refreshed = false;

	public String getInstanceName()
	{
		return _name;
	}

	public PropertyMap getInstanceProperties()
	{
		return _props;
	}

	/**
	 * Order matters: the old factory is refreshed and replaced first, then a new instance is
	 * initialized and published under the same name. This instance stays reachable by existing
	 * holders but forwards getPort to the replacement.
	 */
	public void refresh()
	{
		_servicereffactory.refresh();
		// Cleared so a later getServiceInterface on this instance reprocesses the descriptor with
		// the new factory.
		_servicereffactoryinited = false;
		_servicereffactory =
			(ServiceRefFactory) Component
				.forName("com.sybase.djc.ws.client.ServiceRefFactoryImpl")
				.getInstance();
		// Same lock getInstance takes when it creates an instance, so the two never build
		// instances for one name at the same moment.
		synchronized (_wsMap)
		{
			_newInstance = (WebService) component.getInstance();
			_newInstance.init(_name);
			_wsMap.put(_name, _newInstance);
			// Written last and volatile, so a thread that sees true in getPort also sees
			// _newInstance assigned.
			_refreshed = true;
		}
	}

	/**
	 * With an EJB provider, resolves the EJB component locally or through the named provider;
	 * otherwise returns a port of the service made from the WSDL.
	 */
	public java.rmi.Remote getPort(Class serviceEndpointInterface) throws ServiceException
	{
		java.rmi.Remote ret = null;
		// Once refreshed, this instance hands every request to the replacement.
		if (_refreshed)
			return newInstance().getPort(serviceEndpointInterface);
		// A non-empty provider means the port is an EJB remote object, not a WSDL port.
		if (_ejbProvider.length() != 0)
		{
			String comp = _componentName;
			if (comp.length() == 0)
				comp = _name;
			// For a name containing a slash, the text StringUtil.beforeFirst returns is
			// lower-cased and joined by a dot to what afterFirst returns.
			if (comp.indexOf('/') != -1)
				comp =
					StringUtil.beforeFirst("/", comp).toLowerCase()
						+ "."
						+ StringUtil.afterFirst("/", comp);
			// The prefix is added only when missing, so a configured "ejb.components.Cart" is not
			// doubled; either way "Cart" ends as "ejb.components.CartRemote".
			if (!comp.startsWith("ejb.components."))
				comp = "ejb.components." + comp;
			// the bean's remote object is its component BEANRemote
			comp = comp + "Remote";

			// Local when the provider equals this server's name, or when it is "default" and the
			// process has no server name or one equal to the host name.
			boolean localProvider = false;
			String serverName = ProcessInfo.getServerName();
			if (_ejbProvider.equals(serverName))
			{
				localProvider = true;
			}
			else if (
				_ejbProvider.equals("default")
					&& (serverName == null || serverName.equals(ProcessInfo.getHostName())))
			{
				localProvider = true;
			}

			try
			{
				if (localProvider)
				{
					// In-process: the component is created by name with no naming lookup.
					ret = (Remote) Component.forName(comp).getInstance();
				}
				else
				{
					// Remote: a JNDI context whose provider URL is "ejb-provider:" plus the
					// provider name looks up the same component name.
					Properties props = new Properties();
					props.put(
						Context.INITIAL_CONTEXT_FACTORY,
						"com.sybase.ejb.client.InitialContextFactory");
					props.put(Context.PROVIDER_URL, "ejb-provider:" + _ejbProvider);
					Context nc = new InitialContext(props);
					ret = (Remote) nc.lookup(comp);
				}
			}
			catch (Exception ex)
			{
				// Any failure, including a ClassCastException from the cast to Remote, is wrapped
				// in ServiceException.
				throw new ServiceException(ex);
			}
		}
		else
		{
			// WSDL path: the port comes from the factory-built Service cached by service().
			ret = service().getPort(serviceEndpointInterface);
		}
		return ret;
	}

	/**
	 * Same resolution as getPort(Class); the port QName is not used for an EJB.
	 */
	public Remote getPort(QName port, Class serviceEndpointInterface) throws ServiceException
	{
		java.rmi.Remote ret = null;
		// Forwarded with the same QName once refreshed.
		if (_refreshed)
			return newInstance().getPort(port, serviceEndpointInterface);
		// The EJB name derivation and local/remote choice match getPort(Class) step by step; a
		// change to one must be made in the other as well.
		if (_ejbProvider.length() != 0)
		{
			String comp = _componentName;
			if (comp.length() == 0)
				comp = _name;
			if (comp.indexOf('/') != -1)
				comp =
					StringUtil.beforeFirst("/", comp).toLowerCase()
						+ "."
						+ StringUtil.afterFirst("/", comp);
			if (!comp.startsWith("ejb.components."))
				comp = "ejb.components." + comp;
			// the bean's remote object is its component BEANRemote
			comp = comp + "Remote";

			boolean localProvider = false;
			String serverName = ProcessInfo.getServerName();
			if (_ejbProvider.equals(serverName))
			{
				localProvider = true;
			}
			else if (
				_ejbProvider.equals("default")
					&& (serverName == null || serverName.equals(ProcessInfo.getHostName())))
			{
				localProvider = true;
			}

			try
			{
				if (localProvider)
				{
					ret = (Remote) Component.forName(comp).getInstance();
				}
				else
				{
					Properties props = new Properties();
					props.put(
						Context.INITIAL_CONTEXT_FACTORY,
						"com.sybase.ejb.client.InitialContextFactory");
					props.put(Context.PROVIDER_URL, "ejb-provider:" + _ejbProvider);
					Context nc = new InitialContext(props);
					ret = (Remote) nc.lookup(comp);
				}
			}
			catch (Exception ex)
			{
				throw new ServiceException(ex);
			}
		}
		else
		{
			// Only this WSDL path uses the port QName.
			ret = service().getPort(port, serviceEndpointInterface);
		}
		return ret;
	}

	/**
	 * Returns the factory's reference for bindName, or null when the serviceInterface property is
	 * absent or the factory has none. If descriptor processing failed earlier or was cleared by
	 * refresh, it is retried first; a DeploymentException is swallowed and leaves the flag false,
	 * so the next call tries again, while getServiceRef is still called.
	 */
	public Object getServiceInterface(String bindName) throws Exception
	{
		if (_pctable == null)
			createPCTable();
		Object serviceInterface = null;
		String serviceInterfaceString =
			getInstanceProperties().getProperty("serviceInterface");
		if (serviceInterfaceString != null)
		{
			if (!_servicereffactoryinited)
			{
				try
				{
					String jmf = FileUtil.expandHomeRelativePath(_jaxrpcMappingFile);
					String wsdlf = FileUtil.expandHomeRelativePath(_wsdlLocation);
					String ddf = FileUtil.expandHomeRelativePath(_deploymentDescriptorFile);

					// Same order as init: properties and table go in before the descriptor is
					// processed.
					_servicereffactory.setWebServiceProps(_props);
					_servicereffactory.setPCTable(_pctable);
					_servicereffactory.processDeploymentDescriptor(
						ddf,
						_deploymentDescriptorType,
						jmf,
						wsdlf,
						_localWsdlLocation);

					_servicereffactoryinited = true;
				}
				// if the wsdl can't be read, the servicereffactory must be refreshed
				catch (DeploymentException de)
				{
					_servicereffactoryinited = false;
				}
			}

			serviceInterface = _servicereffactory.getServiceRef(bindName);
			if (serviceInterface != null)
				return serviceInterface;
		}

		return serviceInterface;
	}

	/**
	 * Loads this name's configuration from the repository, then processes the deployment
	 * descriptor through the factory. A DeploymentException there is not fatal: the instance still
	 * registers for cascade refresh, and getServiceInterface retries later. Any other exception
	 * propagates out of init.
	 */
	protected void init(String name)
	{
		_name = name;
		_props = Repository.getInstance().getProperties(WebService.class, name);
		_ejbProvider = ejbProviderProperty.getString(this);
		// For WSDL-only services the field stays null; getPort reads it only when a provider is
		// set.
		if (_ejbProvider.length() != 0)
			_componentName = componentNameProperty.getString(this);

		_wsdlLocation = wsdlLocationProperty.getString(this);

		_localWsdlLocation = _props.getProperty("localWsdlLocation");
		if (_localWsdlLocation != null && _localWsdlLocation.length() != 0)
		{
			_localWsdlLocation = FileUtil.expandHomeRelativePath(_localWsdlLocation);
		}

		_wsdlOverride = wsdlOverrideProperty.getString(this);
		_deploymentDescriptorFile = deploymentDescriptorFileProperty.getString(this);
		_deploymentDescriptorType = deploymentDescriptorTypeProperty.getString(this);
		_jaxrpcMappingFile = jaxrpcMappingFileProperty.getString(this);

		// From here on the override stands in for wsdlLocation everywhere, including the path
		// given to the factory.
		if (_wsdlOverride != null && _wsdlOverride.length() > 0)
		{
			_wsdlLocation = _wsdlOverride;
		}

		Properties props = _props.getProperties();
		Enumeration keys = props.keys();
		String jmf = FileUtil.expandHomeRelativePath(_jaxrpcMappingFile);
		String wsdlf = FileUtil.expandHomeRelativePath(_wsdlLocation);
		String ddf = FileUtil.expandHomeRelativePath(_deploymentDescriptorFile);

		try
		{
			_servicereffactory.setWebServiceProps(_props);
			// Runs after setWebServiceProps and before setPCTable, which needs the freshly built
			// table.
			createPCTable();
			_servicereffactory.setPCTable(_pctable);
			_servicereffactory.processDeploymentDescriptor(
				ddf,
				_deploymentDescriptorType,
				jmf,
				wsdlf,
				_localWsdlLocation);
			_servicereffactoryinited = true;
		}
		// if the wsdl can't be read, the servicereffactory must be refreshed
		catch (DeploymentException de)
		{
			_servicereffactoryinited = false;
		}

		keys = props.keys();

		// Runs last, whether or not the factory setup succeeded.
		Component.addServerCascadeRefresh(this);
	}

	/**
	 * Called only after _refreshed is true, when _newInstance has been assigned.
	 */
	protected WebService newInstance()
	{
		return (WebService) _newInstanceFuture.getValue();
	}

	/**
	 * Asks the factory for a reference under the instance name and caches it; a null result is not
	 * cached, so the next call asks again.
	 */
	protected Service service()
	{
		if (_service == null)
			_service = (Service) _servicereffactory.getServiceRef(_name);
		return _service;
	}

	/**
	 * Rebuilds _pctable from every key starting with portComponentLink_. The link is the text
	 * after the first '#'. If it still holds a '#', its WSDL path comes from the application's
	 * jarToPortToWsdl_ entries whose part before ':' equals the link; otherwise the link itself
	 * holds the name before ':' and the path after it. Because Properties enumeration order is
	 * unspecified, duplicate link names leave an arbitrary winner.
	 */
	protected void createPCTable()
	{
		_pctable = new HashMap();
		Properties props = _props.getProperties();
		Enumeration keys = props.keys();
		while (keys.hasMoreElements())
		{
			String key = (String) keys.nextElement();

			if (key.startsWith("portComponentLink_"))
			{
				String value = (String) props.get(key);
				String pclink = StringUtil.afterFirst("#", value);
				if (pclink.indexOf("#") != -1)
				{
					// The application is found by this service's applicationName property and is
					// looked up again for each qualifying key.
					PropertyMap appmap =
						Repository.getInstance().getProperties(
							Application.class,
							(String) props.get("applicationName"));
					Properties appprops = appmap.getProperties();
					Enumeration appkeys = appprops.keys();

					while (appkeys.hasMoreElements())
					{
						String key2 = (String) appkeys.nextElement();
						if (key2.startsWith("jarToPortToWsdl_"))
						{
							String value2 = (String) appprops.get(key2);
							String pclinkv = StringUtil.beforeFirst(":", value2);
							if (pclinkv.equals(pclink))
							{
								String wsdlLocation = StringUtil.afterFirst(":", value2);
								wsdlLocation = FileUtil.expandHomeRelativePath(wsdlLocation);
								// Several matching jar entries for one link overwrite each other
								// in the table.
								_pctable.put(pclink, wsdlLocation);
							}
						}
					}
				}
				else
				{
					// The part after ':' is the path and the part before it is the table key.
					String pcwsdlLocation = StringUtil.afterFirst(":", pclink);
					pcwsdlLocation = FileUtil.expandHomeRelativePath(pcwsdlLocation);
					String pclinkreal = StringUtil.beforeFirst(":", pclink);
					_pctable.put(pclinkreal, pcwsdlLocation);
				}

			}

		}

	}
}
