/*
 * Holds the settings of one named network listener and caches one instance per name in a shared
 * map. getInstance obtains an instance through the component, runs init to load its repository
 * properties, caches it and registers its URL string with ListenerUtil. refresh takes the cached
 * entry out and marks the instance removed, so the next getInstance builds a fresh one from the
 * repository, and newInstance lets a removed instance reach that replacement. getInstanceFromURL
 * instead builds an uncached instance by parsing a URL. The static property descriptors define the
 * settings init reads.
 */
package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.expression.Expression;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ListenerUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadMonitor;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 SocketListener component that is the base class for the different listener components.
 It supports the IIOP, IIOPS, HTTP and HTTPS protocols.
 */
public abstract class SocketListener implements Component.InstanceName, Component.InstanceProperties, Component.InstanceRefresh
{
	/**
	 * Source of every new instance in getInstance and getInstanceFromURL; because this class is
	 * abstract, what it returns is a concrete subclass.
	 */
	public static final Component component = new Component(SocketListener.class);
	/**
	 * Listeners keyed by name. Reads in getInstance first go without a lock; every creation,
	 * removal and replacement lookup synchronizes on this map, which also serves as the lock for
	 * newInstance and refresh.
	 */
	private static ConcurrentHashMap _listenerMap = new ConcurrentHashMap();
	// store name used to access _listenerMap by so can remove entry
	// when this SocketListnener is refreshed (passivated).
	private String _name;
	/**
	 * Loaded from the repository in init; initFromURL never sets it, which is why setHosts checks
	 * for null before saving.
	 */
	private PropertyMap _props;
	/**
	 * Volatile so the unsynchronized checks in SocketListener_DJC see a refresh made under the map
	 * lock by another thread; nothing shown resets it to false.
	 */
	protected volatile boolean _removed; // set by refresh method
	/**
	 * Replacement found by newInstance after this instance was refreshed; discarded once it is
	 * itself refreshed.
	 */
	protected SocketListener _newInstance; // cache the newInstance method

	/**
	 * Must run before any getter is used, since the settings fields are filled here. When the
	 * stored properties have no file or no protocol, the names iiop1 and http1 get seeded values
	 * that are saved back to the repository; other names are left as stored.
	 */
	protected void init(String listenername)
	{
		// Set first because getInstanceName, called when saving the seeded values below, returns
		// this field.
		_name = listenername;
		_props = Repository.getInstance().getOptionalProperties(SocketListener.class, listenername);
		// A missing file, a null protocol and an empty protocol are all treated as unconfigured.
		if (!_props.fileExists() || _props.getProperty(protocolProperty.getPropertyName()) == null || _props.getProperty(protocolProperty.getPropertyName()).length() == 0)
		{
			if (listenername.equals("iiop1"))
			{
				_props.put(protocolProperty.getPropertyName(), "iiop");
				_props.put(hostNameProperty.getPropertyName(), ProcessInfo.getHostName());
				_props.put(portProperty.getPropertyName(), "2000");
				// Saving the seeded values means the next load of iiop1 finds a protocol and skips
				// this branch.
				Repository.getInstance().setProperties(SocketListener.class, getInstanceName(), _props);
			}
			else if (listenername.equals("http1"))
			{
				_props.put(protocolProperty.getPropertyName(), "http");
				_props.put(hostNameProperty.getPropertyName(), ProcessInfo.getHostName());
				_props.put(portProperty.getPropertyName(), "8000");
				Repository.getInstance().setProperties(SocketListener.class, getInstanceName(), _props);
			}
		}
		// extract property values
		_protocol = protocolProperty.getString(this);
		_host = hostNameProperty.getString(this);
		// an EjbProxy client always uses the local address
		if (ProcessInfo.isEjbProxyClient())
		{
			_host = "127.0.0.1";
		}
		_port = portProperty.getInt(this);
		_securityProfile = securityProfileProperty.getString(this);
		_useSocketChannel = useSocketChannelProperty.getBoolean(this);
		_threadPerConnection = threadPerConnectionProperty.getBoolean(this);
		_numberOfAcceptor = numberOfAcceptorProperty.getInt(this);
		_headerBufferSize = headerBufferSizeProperty.getInt(this);
		_requestBufferSize = requestBufferSizeProperty.getInt(this);
		_responseBufferSize = responseBufferSizeProperty.getInt(this);
		_maxIdleTime = maxIdleTimeProperty.getInt(this);
		_soLingerTime = soLingerTimeProperty.getInt(this);
		_maxThreads = maxThreadsProperty.getInt(this);
		_readDelayTime = readDelayTime.getInt(this);

		// The hosts list lives only in _props, not as a declared property; an empty string means
		// no multi-host list.
		String hostsProp = _props.getProperty("hosts", "");
		//never multi-host in a client environment
		if (hostsProp.length() > 0 && !ProcessInfo.isEjbProxyClient())
		{
			if (_host.equals("0.0.0.0"))
			{
				_hosts = ListUtil.getCommaSeparatedList(hostsProp);
				_multihost = true;
			}
			else
			{
				// A specific host rules out a hosts list, so the entry is deleted and saved,
				// leaving _hosts null and _multihost false.
				_props.remove("hosts");
				Repository.getInstance().setProperties(SocketListener.class, getInstanceName(), _props);
			}
		}
	}

	/**
	 Return the newest _instance of this object.
	 */
	protected SocketListener newInstance()
	{
		// Holds the same lock as refresh and getInstance, so it never sees a half-finished removal
		// or creation.
		synchronized (_listenerMap)
		{
			// Lets refreshes chain: if A cached B and B was later refreshed, A's next call drops B
			// and fetches the current listener C.
			if (_newInstance != null && _newInstance._removed)
			{
				// newInstance is very out of date and should not be used.
				_newInstance = null;
			}
			if (_newInstance == null)
			{
				// getInstance re-enters the same lock, which Java allows for the thread holding
				// it, and returns the cached listener for this name or builds one.
				_newInstance = SocketListener.getInstance(_name);
			}
			return _newInstance;
		}
	}

	/**
	 Refresh is called to make the next access to this SocketListener reload the properties.
	 
	 */
	public void refresh()
	{
		// remove passivated instance from the hashmap when it is
		// refreshed. this uses the name (not the value) of this
		// instance to find and remove this!!
		synchronized (_listenerMap)
		{
			// Makes refresh run once per instance; a second call must not remove the map entry
			// again, because by then it may hold a newer listener for the same name.
			if (_removed == false)
			{
				Component.removeServerCascadeRefresh(this);
				// Removal is by name, so whatever listener is cached under that name is taken out
				// and its URL string, the key getInstance registered, is deregistered; when
				// nothing is cached, nothing is deregistered.
				SocketListener sc = (SocketListener) _listenerMap.remove(_name);
				if (sc != null)
				{
					ListenerUtil.deRegister(sc.toString());
				}
				// Set inside the lock, so newInstance callers see the flag only after the entry is
				// gone.
				_removed = true;
			}
		}
	}

	/**
	 Obtain a reference to this component's properties.
	 
	 @return - the PropertyMap containing this component's instance properties.
	 */
	public PropertyMap getInstanceProperties()
	{
		// Returns the same map object this instance holds, so changes made through it affect this
		// listener.
		return _props;
	}

	/**
	 The name of the specific instance of this component.
	 
	 @return instance name
	 */
	public String getInstanceName()
	{
		return _name;
	}

	/**
	 Returns a combination of the protocol, host, and port of this listener. If multi-host is enabled, it 
	 returns the first host in the list.
	 @return url combination
	 */
	public String toString()
	{
		if (_hosts != null && _hosts.size() > 0)
		{
			return _protocol + "://" + _hosts.get(0) + ":" + _port;
		}
		return _protocol + "://" + _host + ":" + _port;
	}

	/**
	This factory method will return a cached SocketListener instance or a new one.
	 */
	public static SocketListener getInstance(String listenername)
	{
		// On a hit the common path takes no lock; on a miss the lookup repeats under the lock, so
		// two threads asking for the same new name create and register only one listener.
		SocketListener listener = (SocketListener) _listenerMap.get(listenername);
		if (listener != null)
		{
			return listener;
		}
		synchronized (_listenerMap)
		{
			listener = (SocketListener) _listenerMap.get(listenername);
			if (listener == null)
			{
				// need to create new instance
				listener = (SocketListener) component.getInstance();
				// init runs before the put, so listeners placed in the map here have finished
				// loading.
				listener.init(listenername);
				_listenerMap.put(listenername, listener);
				// The registered string comes from toString and so needs the protocol, host and
				// port that init just set.
				ListenerUtil.register(listener.toString());
			}
		}
		return listener;
	}

	/**
	 * Builds a fresh listener that is neither cached nor registered, so refresh and newInstance
	 * never reach it. System-property expressions in the URL are expanded before initFromURL
	 * parses it.
	 */
	public static SocketListener getInstanceFromURL(String url)
	{
		SocketListener object = (SocketListener) component.getInstance();
		url = Expression.evaluateWithSystemProperties(url);
		object.initFromURL(url);
		return object;
	}

	/**
	 @param listenerNames String possibly consisting of 0 or more listener names separated by commas.
	 @return List of SocketListener Objects that are included in the listenerNames argument.
	 */
	public static List getList(String listenerNames)
	{
		List list = new ArrayList(3);
		// Each name resolves through getInstance, so a duplicated name adds the same cached
		// listener twice.
		for (Iterator i = ListUtil.getCommaSeparatedList(listenerNames).iterator(); i.hasNext();)
		{
			String listenerName = (String) i.next();
			// The listener name "none" stands for no listener and is left out of the result.
			if (listenerName.equals("none"))
			{
				continue;
			}
			SocketListener listener = SocketListener.getInstance(listenerName);
			list.add(listener);
		}
		return list;
	}

	/*
	 Property methods.
	 */

	private boolean _multihost = false;
	private String _protocol;
	private String _host;
	private int _port;
	/**
	 * Filled only by initFromURL from listenBacklogProperty.
	 */
	private int _listenBacklog;
	private String _securityProfile = null;
	/**
	 * These field defaults are overwritten by init; instances from getInstanceFromURL keep them,
	 * for example one acceptor and 0 threads.
	 */
	private boolean _useSocketChannel = false;
	private boolean _threadPerConnection = false;
	private int _numberOfAcceptor = 1;
	private int _headerBufferSize;
	private int _requestBufferSize;
	private int _responseBufferSize;
	private int _maxIdleTime;
	private int _soLingerTime;
	private int _maxThreads = 0;
	private int _readDelayTime = 0;
	private List _hosts;

	/**
	 * The concrete subclass logs this warning; its message template is declared in
	 * SocketListener$SA.
	 */
	public abstract void warningUnlimitedThreadsNotSupported(String name, int max);

	/** Properties available to control the Socket Listener */
	private static int propNum = 0;

	/**
	 * Each propNum++ hands out the next sort order as the static fields initialize top to bottom,
	 * so maximumResponseTime gets 0, performanceThreadMonitor 1 and protocol 8.
	 */
	public static final IntProperty maximumResponseTimeProperty = new IntProperty(SocketListener.class, "maximumResponseTime").displayName("Maximum Response Time").consoleHelp("The average maximum response " + "time in milliseconds for a request before the allowed number of active threads is decreased.").minimumValue(-1).defaultValue(-1).tabName("Performance").sortOrder(propNum++);

	public static final StringProperty performanceThreadMonitorProperty = new StringProperty(SocketListener.class, "performanceThreadMonitor").legalValues(ThreadMonitor.class).defaultValue("performance").displayName("Performance Thread Monitor").consoleHelp("The ThreadMonitor associated with performance monitoring for this listener.").tabName("Performance").sortOrder(propNum++);

	public static final IntProperty criticalMemLimitProperty = new IntProperty(SocketListener.class, "criticalMemLimit").displayName("Critical Memory Limit (%)").consoleHelp("The percentage of available virtual memory before requests are rejected.").minimumValue(-1).maximumValue(100).defaultValue(-1).tabName("Performance").sortOrder(propNum++);

	public static final IntProperty alarmMemLimitProperty = new IntProperty(SocketListener.class, "alarmMemLimit").displayName("Memory Limit for Alarm (%)").consoleHelp("The percentage of available virtual memory before an alarm message is logged.").minimumValue(-1).maximumValue(100).defaultValue(-1).tabName("Performance").sortOrder(propNum++);

	public static final IntProperty criticalJavaMemLimitProperty = new IntProperty(SocketListener.class, "criticalJavaMemLimit").displayName("Critical JVM Memory Limit (%)").consoleHelp("The percentage of available JVM memory before requests are rejected.").minimumValue(-1).maximumValue(100).defaultValue(-1).tabName("Performance").sortOrder(propNum++);

	public static final IntProperty alarmJavaMemLimitProperty = new IntProperty(SocketListener.class, "alarmJavaMemLimit").displayName("JVM Memory Limit for Alarm (%)").consoleHelp("The percentage of available JVM memory before an alarm message is logged.").minimumValue(-1).maximumValue(100).defaultValue(-1).tabName("Performance").sortOrder(propNum++);

	public static final IntProperty alarmLogIntervalProperty = new IntProperty(SocketListener.class, "alarmLogInterval").displayName("Alarm Log Interval (s)").consoleHelp("The amount of time in seconds to wait between logging alarm messages.").minimumValue(1).defaultValue(30).tabName("Performance").sortOrder(propNum++);

	public static final StringProperty memoryThreadMonitorProperty = new StringProperty(SocketListener.class, "memoryThreadMonitor").legalValues(ThreadMonitor.class).defaultValue("memory").displayName("Memory Thread Monitor").consoleHelp("The ThreadMonitor associated with memory monitoring for this listener.").tabName("Performance").sortOrder(propNum++);

	/**
	 * init accepts whichever of these is stored, while initFromURL accepts only the http, https,
	 * iiop and iiops schemes.
	 */
	public static final StringProperty protocolProperty = new StringProperty(SocketListener.class, "protocol").legalValues(Arrays.asList(new String[]{"iiop", "iiops", "http", "https", "jtds", "rmi"})).displayName("Protocol").sortOrder(propNum++).consoleHelp("Select IIOP, IIOPS, HTTP, or HTTPS.");

	public static final StringProperty hostNameProperty = new StringProperty(SocketListener.class, "host").displayName("Host Name").sortOrder(propNum++).consoleHelp("The name of the machine on which EAServer is running.");

	/**
	 * init seeds 2000 for iiop1 and 8000 for http1 when they are unconfigured.
	 */
	public static final IntProperty portProperty = new IntProperty(SocketListener.class, "port").displayName("Port").defaultValue(1).minimumValue(1).sortOrder(propNum++).consoleHelp("The port number where the server listens for requests.");

	/**
	 * Read only by initFromURL, into _listenBacklog.
	 */
	public static final IntProperty listenBacklogProperty = new IntProperty(SocketListener.class, "listenBacklog").displayName("Listen Back Log").consoleHelp("Specifies the maximum backlog for incoming connections.").minimumValue(0).defaultValue(50).sortOrder(propNum++);

	public static final StringProperty securityProfileProperty = new StringProperty(SocketListener.class, "securityProfile").displayName("Security Profile").sortOrder(propNum++).consoleHelp("The security profile to use for HTTPS and IIOPS listeners.");

	public static final BooleanProperty includeServerInfoInSessionIdProperty = new BooleanProperty(SocketListener.class, "includeServerInfoInSession").displayName("Include Server Info in Session ID").consoleHelp("When enabled, will include the server's ip address and port in the http session id.  This is required when using the web redirectors for load balancing to ensure sticky sessions.").defaultValue(false).displayOnlyIf(protocolProperty, "http").sortOrder(propNum++);

	/**
	 * Its minimum of 30 is also its default.
	 */
	public static final IntProperty maxThreadsProperty = new IntProperty(SocketListener.class, "maxThreads").displayName("Maximum Number of Threads").consoleHelp("The maximum number of active threads that the server will allow for this listener.  This value must be less than or equal to the allowed number of connections.").minimumValue(30).defaultValue(30).sortOrder(propNum++);

	public static final BooleanProperty useSocketChannelProperty = new BooleanProperty(SocketListener.class, "useSocketChannel").displayName("Use SocketChannel type Listener").consoleHelp("Use java.net.SocketChannel type listener instead of plain Socket listener. This property is only valid for HTTP Protocol. IIOP(S)/HTTPS Protocol will always use Socket Listeners").defaultValue(true).sortOrder(propNum++);

	public static final BooleanProperty threadPerConnectionProperty = new BooleanProperty(SocketListener.class, "threadPerConnection").displayName("Thread Per Connection").consoleHelp("Uses Thread per every active connection. This property is only available for Listener with HTTP Protocol. Value of false is only effective when useSocketChannel property is set to true").defaultValue(true).sortOrder(propNum++);

	public static final IntProperty numberOfAcceptorProperty = new IntProperty(SocketListener.class, "numberOfAcceptors").displayName("Number of Acceptors").consoleHelp("Number of Acceptor threads to be run").defaultValue(3).minimumValue(1).sortOrder(propNum++);

	public static final IntProperty headerBufferSizeProperty = new IntProperty(SocketListener.class, "headerBufferSize").displayName("Header Buffer Size (bytes)").consoleHelp("Size of Buffer Header").defaultValue(8192).minimumValue(1024).sortOrder(propNum++);

	public static final IntProperty requestBufferSizeProperty = new IntProperty(SocketListener.class, "requestBufferSize").displayName("Request Buffer Size (bytes)").consoleHelp("Size of Request Buffer").defaultValue(32768).minimumValue(1024).sortOrder(propNum++);

	public static final IntProperty responseBufferSizeProperty = new IntProperty(SocketListener.class, "responseBufferSize").displayName("Response Buffer Size (bytes)").consoleHelp("Size of Response Buffer").defaultValue(65536).minimumValue(1024).sortOrder(propNum++);

	public static final IntProperty maxIdleTimeProperty = new IntProperty(SocketListener.class, "maxIdleTime").displayName("Maximum Idle Time (ms)").consoleHelp("Idle time before socket disconnects").defaultValue(3600000).minimumValue(0).sortOrder(propNum++);

	public static final IntProperty soLingerTimeProperty = new IntProperty(SocketListener.class, "soLingerTime").displayName("Socket Linger Time (ms)").consoleHelp("Time for socket to linger before disconnect").defaultValue(1000).minimumValue(1000).sortOrder(propNum++);

	public static final IntProperty readDelayTime = new IntProperty(SocketListener.class, "readDelayTime").displayName("Read Delay Time (ms)").consoleHelp("Time to delay first read").defaultValue(300).minimumValue(0).sortOrder(propNum++);

	/**
	 * @return The simple url for the listener.
	 */
	public String getUrl()
	{
		return Expression.evaluateWithSystemProperties(this.toString()) + "?SecurityProfile=" + _securityProfile;
	}

	/**
	 * Returns the list of host/port urls for the listener.  If "multihost" was enabled, the returned list will 
	 * contain the correct number of host/port combinations.  Otherwise there will be a single host/port value.
	 */
	public List getUrls()
	{
		List list = new ArrayList();
		if (_hosts != null && _hosts.size() > 0)
		{
			for (Iterator i = _hosts.iterator(); i.hasNext();)
			{
				String host = (String) i.next();
				String url = Expression.evaluateWithSystemProperties(_protocol + "://" + host + ":" + _port);
				url += "?SecurityProfile=" + _securityProfile;
				list.add(url);
			}
		}
		else
		{
			list.add(getUrl());
		}
		return list;
	}

	public String getSecurityProfile()
	{
		return _securityProfile;
	}

	public String getProtocol()
	{
		return _protocol;
	}

	public String getHost()
	{
		// The first multi-host entry wins, matching toString; getRawHost returns the configured
		// host instead.
		if (_hosts != null && _hosts.size() > 0)
		{
			return (String) _hosts.get(0);
		}
		return _host;
	}

	/**
	 * Allows for multihost to be set dynamically from code.
	 * @param hosts
	 */
	public void setHosts(List hosts)
	{
		// Keeps the caller's list object itself, so later changes to it show through getHosts and
		// the URLs. Unlike init, this turns on multi-host whatever the configured host is.
		_hosts = hosts;
		_multihost = true;
		// With no properties map, the hosts stay in memory and are not saved.
		if (_props != null)
		{
			_props.put("hosts", ListUtil.formatCommaSeparatedList(hosts));
			Repository.getInstance().setProperties(SocketListener.class, getInstanceName(), _props);
		}
	}

	public List getHosts()
	{
		// Null when no hosts list was ever set.
		return _hosts;
	}

	/*
	 * Returns the configured host name, ignoring any multihost list.
	 */
	public String getRawHost()
	{
		return _host;
	}

	/**
	 * Whether this listener listens on multiple hosts.
	 */
	public boolean getMultiHost()
	{
		return _multihost;
	}

	public int getPort()
	{
		return _port;
	}

	public int getListenBacklog()
	{
		return _listenBacklog;
	}

	/**
	 * Get whether to use Socket Channel type listener
	 */
	public boolean useSocketChannel()
	{
		return _useSocketChannel;
	}

	/**
	 * Get whether to use Thread per connection.
	 */
	public boolean useThreadPerConnection()
	{
		return _threadPerConnection;
	}

	public int getNumberOfAcceptor()
	{
		return _numberOfAcceptor;
	}

	public int getHeaderBufferSize()
	{
		return _headerBufferSize;
	}

	public int getMaxThreads()
	{
		return _maxThreads;
	}

	public int getRequestBufferSize()
	{
		return _requestBufferSize;
	}

	public int getResponseBufferSize()
	{
		return _responseBufferSize;
	}

	public int getMaxIdleTime()
	{
		return _maxIdleTime;
	}

	public int getSoLingerTime()
	{
		return _soLingerTime;
	}

	public int getReadDelayTime()
	{
		return _readDelayTime;
	}

	protected void initFromURL(String urlString)
	{
		if (urlString == null || !(urlString.startsWith("http:") || urlString.startsWith("https:") || urlString.startsWith("iiop:") || urlString.startsWith("iiops:")))
		{
			throw new IllegalArgumentException(urlString);
		}
		try
		{
			URI uri = new URI(urlString);
			// Takes the text between SecurityProfile= and the next &; for example query
			// a=1&SecurityProfile=mine&b=2 gives mine.
			if (uri.getQuery() != null && uri.getQuery().indexOf("SecurityProfile=") != -1)
			{
				String query = uri.getQuery();
				query = StringUtil.afterFirst("SecurityProfile=", query);
				if (query.indexOf("&") != -1)
				{
					query = StringUtil.beforeFirst("&", query);
				}
				_securityProfile = query;
			}
			else
			{
				//assume the default security profile
				_securityProfile = "default";
			}
			// java.net.URI supplies the scheme, host and port, and getPort returns -1 when the URL
			// names no port; that case is handled below.
			_protocol = uri.getScheme();
			_host = uri.getHost();
			_port = uri.getPort();
			// If we have a secure protocol but no security profile, then default to the
			// 1 way security
			if ((_protocol.equals("https") || _protocol.equals("iiops")) && (uri.getQuery() == null || uri.getQuery().indexOf("SecurityProfile=") == -1))
			{
				if (_port == 2001 || _port == 8001)
				{
					_securityProfile = "default";
				}
				if (_port == 2002 || _port == 8002)
				{
					_securityProfile = "default_mutual";
				}
			}
			// If no port is provided, default to the standard port of the protocol
			if (_port == -1)
			{
				if (_protocol.equals("http"))
					_port = 80;
				else if (_protocol.equals("https"))
					_port = 443;
				else if (_protocol.equals("iiop"))
					_port = 683;
				else if (_protocol.equals("iiops"))
					_port = 684;
				else
					throw new IllegalStateException("url = " + urlString);
			}
		}
		catch (Exception ex)
		{
			// Any failure, such as the URISyntaxException from a malformed URL or the
			// IllegalStateException above, is rethrown wrapped in SystemException.
			throw new SystemException(ex);
		}
		// The backlog is the only setting read from a property descriptor here; the rest keep
		// their field defaults.
		_listenBacklog = listenBacklogProperty.getInt(this);
	}
}
