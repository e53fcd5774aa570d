package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.rmi.iiop.ClusterService;
import com.sybase.djc.rmi.iiop.NameService;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.UTF8;

import java.util.ArrayList;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * The client side of a server's naming service: the provider URL and
 * credentials of a JNDI environment, the references to the server's
 * name service and cluster service, the host lists used for failover
 * and the connection pool of the references reached through it.<p>
 *
 * The provider URL ("java.naming.provider.url") names one server
 * ("iiop://host:port") or several, separated by ';' or ','.<p>
 *
 * Note that this class cannot be instantiated directly;
 * use the getInstance() factory method.
 */

public abstract class ClientNamingContext {
    /** The component used for allocating instances. */
    public static final Component component =
        new Component(ClientNamingContext.class);

    /**
     * Get a naming context for a JNDI environment.
     * @param props The environment (provider URL, principal, credentials, ...).
     */
    public static ClientNamingContext getInstance(Map props) {
        // Takes an instance from the component, then initialises it. init throws
        // IllegalArgumentException if the provider URL holds no server.
        ClientNamingContext nc = (ClientNamingContext)component.getInstance();
        nc.init(props);
        return nc;
    }

    /** Prefix of the host of a name service reached through several servers. */
    private static final String MULTI_HOST_PREFIX = "ns~mh~";

// Members......................................................................

    private PropertyMap _props;

    private String _username;

    private String _password;

    /** The first URL of the provider URL. */
    private UrlInfo _urlInfo;

    /** Host of the name service reference ("ns~mh~..." for several servers). */
    private String _nameServiceHost;

    /** Map of (host, HostList) pairs. */
    private ConcurrentHashMap _hostMap;

    private ConnectionPool _connectionPool;

// Public operations............................................................

    /** The user name, or null. */
    public String getUsername() {
        return _username;
    }

    /** The password, or null. */
    public String getPassword() {
        return _password;
    }

    /** The environment, used as the properties of new connections. */
    public PropertyMap getConnectionProperties() {
        return _props;
    }

    /** Idle connections are shut down after this many milliseconds (0: never). */
    public long getIdleConnectionTimeout() {
        // The property is in seconds, so "30" gives 30000 ms. A value that is not a number throws
        // NumberFormatException.
        return 1000L * Long.parseLong(_props.getProperty("idleConnectionTimeout", "0"));
    }

    /** Whether a failed connect to a known endpoint gives up instead of trying other servers. */
    public boolean stickToHost() {
        // Only the exact lowercase "true" turns this on.
        return _props.getProperty("stickToHost", "false").equals("true");
    }

    /** The connection pool for references reached through this context. */
    public ConnectionPool getConnectionPool() {
        return _connectionPool;
    }

    /** A reference to the server's name service. */
    public NameService getServerNamingContext() {
        // Each call builds a new stub; none is cached.
        ObjectRef ref = StubFactory.getInstance().getStub(NameService.class);
        initRef(ref, UrlInfo.DEFAULT_OBJECT_KEY);
        return (NameService)ref;
    }

    /** A reference to the server's cluster service. */
    public ClusterService getClusterService() {
        ObjectRef ref = StubFactory.getInstance().getStub(ClusterService.class);
        // The cluster service is addressed by the fixed object key "ClusterService" on the same
        // server as the name service.
        initRef(ref, "ClusterService");
        return (ClusterService)ref;
    }

    /**
     * The host list of a host, or null if the host is served by itself.
     * Unless "disableResolveHost" is set, a host not seen before is resolved
     * through the server's name service.
     * @param host The host of a reference.
     */
    public HostList lookupHost(String host) {
        if (host == null) {
            return null;
        }
        HostList hostList = (HostList)_hostMap.get(host);
        if (hostList == null) {
            // Hosts starting with "ns~" are never resolved. A multi-host name service entry is put
            // into _hostMap by init, so the lookup above finds it before this check.
            if (host.startsWith("ns~")
                || _props.getProperty("disableResolveHost", "false").equals("true")) {
                return null;
            }
            String list;
            try {
                // A runtime failure leaves list null. HostList.parse then gives empty lists, which
                // are cached, so that host is not resolved again.
                list = getServerNamingContext().resolve_host(host);
            } catch (RuntimeException ex) {
                list = null;
            }
            hostList = HostList.parse(list);
            // Two threads may resolve the same host at once. The later put replaces the earlier
            // list.
            _hostMap.put(host, hostList);
        }
        return hostList;
    }

// Protected operations.........................................................

    /**
     * Initialize this instance.
     * @param props The JNDI environment.
     */
    protected void init(Map props) {
        _props = new PropertyMap(props);
        _username = _props.getProperty("java.naming.security.principal");
        _password = _props.getProperty("java.naming.security.credentials");
        _hostMap = new ConcurrentHashMap();

        String url = _props.getProperty("java.naming.provider.url", "iiop://localhost:2000");
        ArrayList urls = new ArrayList();
        StringTokenizer st = new StringTokenizer(url, ";,");
        while (st.hasMoreTokens()) {
            String u = st.nextToken().trim();
            if (u.length() != 0) {
                urls.add(u);
            }
        }
        if (urls.size() == 0) {
            throw new IllegalArgumentException("java.naming.provider.url = " + url);
        }
        // Only the first URL supplies the port and protocol used by initRef. The others are
        // reached through the host list.
        _urlInfo = UrlInfo.getInstance((String)urls.get(0));
        if (urls.size() == 1) {
            _nameServiceHost = _urlInfo.getHost();
        } else {
            // Several URLs with first host "a" give "ns~mh~a". Its host list prefers all the URLs,
            // including the first.
            _nameServiceHost = MULTI_HOST_PREFIX + _urlInfo.getHost();
            HostList hostList = new HostList();
            hostList.getPreferredServers().addAll(urls);
            _hostMap.put(_nameServiceHost, hostList);
        }
        // Created last, after every field is set, because the pool is handed this context.
        _connectionPool = ConnectionPool.getInstance(this);
    }

    /** Point a reference at the server of the provider URL. */
    protected void initRef(ObjectRef ref, String objectKey) {
        ref.$setNamingContext(this);
        ref.$setHost(_nameServiceHost);
        ref.$setPort(_urlInfo.getPort());
        ref.$setProtocol(_urlInfo.getProtocol());
        // The object key goes out as UTF-8 bytes.
        ref.$setObjectKey(UTF8.fromString(objectKey));
    }
}
