package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.rmi.RmiTrace;
import com.sybase.djc.rmi.iiop.NameService;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.Protocol;
import com.sybase.djc.rmi.iiop.SystemExceptionFactory;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.InstancePool;
import com.sybase.djc.util.MapEntryVisitor;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadUtil;
import com.sybase.djc.util.TimeoutObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * A connection pool.<p>
 *
 * The key for the pool map is the endpoint value.
 * Each entry in the pool map is an instance pool
 * containing Connection instances.<p>
 *
 * Note that this class cannot be instantiated directly;
 * use the getInstance() factory method.
 *
 * @see com.sybase.djc.rmi.iiop.client.Connection
 */

public abstract class ConnectionPool {
    /** The component used for allocating pool instances. */
    public static final Component component =
        new Component(ConnectionPool.class);

    /** Flush all instance pools of all connection pools. */
    public static void flushAll() {
        // Locks the list, then each pool map, the same order getInstancePool relies on for the
        // map, so visiting never sees a half-built entry.
        synchronized (_cpList) {
            for (Iterator i = _cpList.iterator(); i.hasNext(); ) {
                final ConnectionPool cp = (ConnectionPool)i.next();
                synchronized (cp._poolMap) {
                    cp._poolMap.visitAll(new MapEntryVisitor() {
                        public void visit(Map.Entry entry) {
                            InstancePool pool = (InstancePool)entry.getValue();
                            pool.flush();
                        }});
                }
            }
        }
    }

    /**
     * Get a ConnectionPool instance.
     * @param namingContext The naming context.
     */
    public static ConnectionPool getInstance(ClientNamingContext namingContext) {
        // Each new pool is registered so that flushAll can reach it.
        ConnectionPool cp = (ConnectionPool)component.getInstance();
        cp.init(namingContext);
        synchronized (_cpList) {
            _cpList.add(cp);
        }
        return cp;
    }

    private static final boolean RMI_TRACE =
        SystemProperties.rmiTrace();

// Members......................................................................

    /** List of ConnectionPool instances. */
    private static ArrayList _cpList = new ArrayList();

    /** The client naming context. */
    private ClientNamingContext _namingContext;

    /** Map of (endpoint, InstancePool) pairs. */
    private ConcurrentHashMap _poolMap;

// Public operations............................................................

    /**
     * Get a connection with this transport for this endpoint.<p>
     *
     * If the endpoint's host is known to the naming context, the
     * preferred and alternate servers of its host list are tried.
     *
     * @param protocol One of the values in Protocol.
     * @param endpoint The endpoint.
     * @param objectRef The ObjectRef associated with the reference being used.
     * @return A Connection instance.
     * @see com.sybase.djc.rmi.iiop.Protocol
     */
    public Connection get(int protocol, String endpoint, ObjectRef objectRef) {
        HostList hostList = resolve(endpoint, objectRef);
        if (hostList != null) {
            // Does the list contain the endpoint?
            // Make sure we try them all before assuming it
            // didn't contain it.
            UrlInfo urlInfo = null;
            if (endpoint.startsWith("//")) {
                urlInfo = UrlInfo.getInstance("iiop:" + endpoint);
            } else {
                urlInfo = UrlInfo.getInstance(("iiop://" + endpoint));
            }
            boolean found = false;
            boolean hostFound = false;
            String endpointHost = urlInfo.getHost();
            // Pass 0 scans the alternate servers and pass 1 the preferred ones, stopping as soon
            // as the exact endpoint is found.
            for (int pass = 0; pass < 2 && !found; ++ pass) {
                ArrayList hostaddrs = null;
                if (pass == 1) {
                    hostaddrs = hostList.getPreferredServers();
                } else {
                    hostaddrs = hostList.getAlternateServers();
                }
                int size = hostaddrs.size();
                for (int i = 0; i < size && !found; ++ i) {
                    String addr = (String)hostaddrs.get(i);
                    String hostport = getEndpoint(protocol, addr, objectRef);
                    if (hostport != null) {
                        found = hostport.equals(endpoint);
                        if (!hostFound) {
                            // Records whether the endpoint's host appears anywhere in the list,
                            // even with a different port or scheme.
                            hostFound = endpointHost.equals(UrlInfo.getInstance(addr).getHost());
                        }
                    }
                }
            }
            // If neither the endpoint nor its host is listed, the host list is still used for
            // failover.
            if (!found) {
                if (hostFound) {
                    // The host is listed but the endpoint isn't,
                    // so connect to the endpoint directly.
                    hostList = null;
                }
            }
        }
        if (hostList == null) {
            InstancePool pool = getInstancePool(protocol, endpoint);
            Connection conn = (Connection)pool.get();
            // If we get back a closed connection then
            // we need to create a new connection.
            if (conn == null || conn._socket.isClosed()) {
                try {
                    conn = newConnection(protocol, endpoint, objectRef, pool);
                } catch (RuntimeException ex) {
                    Protocol.getName(protocol);
                    throw ex;
                }
            }
            return conn;
        }

        // With alternateFirst the passes run 2..3, so the alternate half (even pass) is tried
        // before the preferred half (odd pass 3); otherwise the passes run 1..2.
        boolean alternateFirst = hostList.getAlternateFirst();
        int passFrom = (alternateFirst)?2:1;
        int passTo = (alternateFirst)?3:2;
        for (int pass = passFrom; pass <= passTo; ++ pass) {
            boolean preferred = ((pass % 2) == 1);
            int index;
            ArrayList servers;
            if (preferred) {
                index = hostList.getPreferredIndex();
                servers = hostList.getPreferredServers();
            } else {
                index = hostList.getAlternateIndex();
                servers = hostList.getAlternateServers();
            }

            // First see if you can reuse the lastGoodEndPoint.
            if (objectRef.$getLastGoodEndPoint() != null) {
                String hostPort = objectRef.$getLastGoodEndPoint();
                InstancePool pool = getInstancePool(protocol, hostPort);
                Connection conn = (Connection)pool.get();
                if (conn != null && !conn._socket.isClosed()) {
                    return conn;
                }
                try {
                    conn = newConnection(protocol, hostPort, objectRef, pool);
                    hostList.countConnect();
                    // Remembers which half succeeded, so a success on the alternate half makes
                    // later calls start there.
                    hostList.setAlternateFirst(!preferred);
                    return conn;
                } catch (RuntimeException ex) {
                    String protocolName = Protocol.getName(protocol);
                    // When sticking to the host, don't try other servers.
                    if (_namingContext.stickToHost()) {
                        throw ex;
                    }
                    warnConnectFailed(protocolName, hostPort, ExceptionUtil.getCause(ex));
                }
            }

            // First try pooled connections, then new connections.
            int n = servers.size();
            // Pass k=1 only takes idle pooled connections across all servers; k=2 opens new ones,
            // so live sockets are reused before any new connect.
            for (int k = 1; k <= 2; ++ k) {
                boolean useInstancePool = (k == 1);
                for (int i = 0; i < n; ++ i) {
                    // Starts at the list's current index and wraps around; with index 2 and n 3
                    // the order is 2, 0, 1.
                    int ii = (index + i) % n;
                    String host = (String)servers.get(ii);
                    String hostPort = getEndpoint(protocol, host, objectRef);
                    // Servers whose URL does not match the protocol or port are skipped.
                    if (hostPort == null) {
                        continue;
                    }
                    InstancePool pool = getInstancePool(protocol, hostPort);
                    if (!useInstancePool) {

                        Connection conn;
                        try {
                            conn = newConnection(protocol, hostPort, objectRef, pool);
                            hostList.countConnect();
                            hostList.setAlternateFirst(!preferred);
                            return conn;
                        } catch (RuntimeException ex) {
                            String protocolName = Protocol.getName(protocol);
                            warnConnectFailed(protocolName, hostPort, ExceptionUtil.getCause(ex));
                            continue;
                        }
                    } else {
                        Connection conn = (Connection)pool.get();
                        if (conn != null && !conn._socket.isClosed()) {
                            return conn;
                        }
                    }
                }
            }

            // Only after the first half fails, the preference flips so the next call starts with
            // the other half.
            if (pass == passFrom) {
                // Switch alternate halves after a failed connect.
                hostList.setAlternateFirst(!alternateFirst);
            }
        }
        // Reached only when every server in both halves failed to give a connection.
        throw new ConnectFailedException(endpoint);
    }

    /**
     * Put connection back to the pool.<p>
     * @param conn The connection used to write the message.
     */
    public void put(Connection conn) {
        // The connection goes back to the pool it was created for, set in newConnection.
        InstancePool pool = conn.getInstancePool();
        pool.put(conn);
    }

// Protected operations.........................................................

    /**
     * Initialize this instance.<p>
     * @param namingContext The ClientNamingContext associated with this pool.
     */
    protected void init(ClientNamingContext namingContext) {
        _namingContext = namingContext;
        _poolMap = new ConcurrentHashMap();
    }

    /**
     * Get the host:port endpoint for a host name or URL, or null
     * if the URL doesn't match the protocol or the reference's port.
     */
    protected String getEndpoint(int protocol, String hostOrUrl, ObjectRef objectRef) {
        String host = hostOrUrl;
        // A "://" marks a full URL; anything else is taken as a bare host name.
        int ssPos = host.indexOf("://");
        if (ssPos != -1) {
            String scheme = Protocol.getScheme(protocol);
            if (!host.startsWith(scheme)) {
                return null;
            }
            // The last colon must come after the scheme separator to be a port; otherwise no port
            // was given.
            int portPos = host.lastIndexOf(':');
            if (portPos > ssPos) {
                int port = 0;
                int n = host.length();
                for (int i = portPos + 1; i < n; ++ i) {
                    char c = host.charAt(i);
                    if (c == ']') {
                        port = -1;  // probably IPv6
                        break;
                    }
                    // Accumulates the decimal port digit by digit, e.g. "2000" gives 2000.
                    port = 10 * port + (c - '0');
                }
                if (port != -1) {
                    // Only the last digit must match: with a reference port of 9000, 2000 is
                    // accepted but 2001 is rejected.
                    if ((port % 10) != (objectRef.$getPort() % 10)) {
                        // Ports must match the reference's port modulo 10.
                        return null;
                    }
                    return host.substring(ssPos+3);
                }
                // Port probably IPv6, so no port was specified.
            }
            StringBuffer hp = new StringBuffer(host.length());
            hp.append(host.substring(ssPos+3));
            hp.append(':');
            hp.append(objectRef.$getPort());
            return hp.toString();
        } else {
            // No scheme or port.  Simple host name was provided.
            // Need to construct the hostPort.
            StringBuffer hp = new StringBuffer(host.length()+6);
            hp.append(host);
            hp.append(':');
            hp.append(objectRef.$getPort());
            return hp.toString();
        }
    }

    /**
     * Get the instance pool associated with this endpoint, creating it if not found.
     * @param protocol The protocol to use for this connection.
     * @param endpoint The endpoint to use for this String.
     */
    protected InstancePool getInstancePool(final int protocol,
                                           final String endpoint)
    {
        // Double-checked lookup: the unsynchronized get is the fast path, and the second get under
        // the lock keeps two threads from creating two pools for one endpoint.
        InstancePool pool = (InstancePool)_poolMap.get(endpoint);
        if (pool == null) {
            synchronized (_poolMap) {
                pool = (InstancePool)_poolMap.get(endpoint);
                if (pool == null) {
                    String poolName = Protocol.getName(protocol) + "://" + endpoint;
                    long idleTimeout = _namingContext.getIdleConnectionTimeout();
                    // Only a positive idle timeout gets a pool that shuts down connections left
                    // idle too long.
                    if (idleTimeout > 0) {
                        pool = new InstancePool(poolName, idleTimeout, new TimeoutObject() {
                            public void onTimeout(Object object) {
                                Connection conn = (Connection)object;
                                if (RmiTrace.CONNECT) {
                                    RmiTrace.getInstance().
                                        traceDisconnect(Protocol.getName(protocol)
                                                        + "://" + endpoint);
                                }
                                conn.shutdown();
                            }});
                    } else {
                        pool = new InstancePool(poolName);
                    }
                    _poolMap.put(endpoint, pool);
                }
            }
        }
        return pool;
    }

    /**
     * Make a new client connection.<p>
     *
     * Optionally ping the connection after the open succeeds.
     *
     * @param protocol The protocol to use for this connection.
     * @param endpoint The endpoint to use for this String.
     * @param objectRef The ObjectRef associated with this connection.
     * @param pool The pool for this instance.
     */
    protected Connection newConnection(int protocol,
                                       String endpoint,
                                       ObjectRef objectRef,
                                       InstancePool pool)
    {
        // A null endpoint yields null instead of a connection.
        if (endpoint == null) {
            return null;
        }

        PropertyMap connProps =
            _namingContext.getConnectionProperties();

        boolean pingConnection =
            connProps.getProperty("pingConnection", "false").
            equals("true");
        // Both settings come from connection properties; a non-numeric value throws
        // NumberFormatException.
        int pingRetryCount =
            Integer.parseInt(connProps.getProperty("pingRetryCount", "10"));
        long pingRetryDelay =
            Integer.parseInt(connProps.getProperty("pingRetryDelay", "100"));

        int retry = 0;
        while (true) {
            // The "ns~" prefix marks name-service endpoints and is stripped before connecting.
            endpoint = StringUtil.removePrefix(endpoint, "ns~");

            // Make a new connection instance.
            Connection conn;
            switch (protocol) {
                case 1:
                    conn = iiopConnection(endpoint, objectRef);
                    break;
                case 2:
                    conn = iiopsConnection(endpoint, objectRef);
                    break;
                case 3:
                    conn = httpConnection(endpoint, objectRef);
                    break;
                case 4:
                    conn = httpsConnection(endpoint, objectRef);
                    break;
                default:
                    throw new IllegalArgumentException("protocol = " + protocol);
            }
            conn.setInstancePool(pool);
            if (RmiTrace.ENABLED || RmiTrace.CONNECT) {
                RmiTrace.getInstance().
                    traceConnect(Protocol.getName(protocol)
                                 + "://" + endpoint);
            }

            if (!pingConnection) {
                return conn;
            }

            try {
                pingConnection(conn, objectRef);
                return conn;
            } catch (RuntimeException ex) {
                // A failed ping's connection is shut down so no half-open socket is left behind.
                conn.shutdown();
                // Ping attempts total pingRetryCount+1; with the defaults, 11 attempts spaced 100
                // ms apart before the failure is thrown.
                if (retry == pingRetryCount) {
                    throw ex;
                }
                ThreadUtil.sleep(pingRetryDelay);
                ++ retry;
            }
        }
    }

    /**
     * Create an IIOP connection.
     * @param endpoint The endpoint to use for this String.
     * @param objectRef The ObjectRef associated with this connection.
     */
    protected Connection iiopConnection(String endpoint, ObjectRef objectRef) {
        return Connection.getInstance(endpoint, objectRef, _namingContext.getConnectionProperties());
    }

    /**
     * Create an IIOPS connection.
     *
     * @param endpoint The endpoint to use for this String.
     * @param objectRef The ObjectRef associated with this connection.
     * @return The Connection object.
     */
    protected Connection iiopsConnection(String endpoint, ObjectRef objectRef) {
        return SSLConnection.getSSLInstance(endpoint, objectRef, _namingContext.getConnectionProperties());
    }

    /**
     * Create an HTTP connection.
     * @param endpoint The endpoint to use for this String.
     * @param objectRef The ObjectRef associated with this connection.
     */
    protected Connection httpConnection(String endpoint, ObjectRef objectRef) {
        throw new SystemException("TODO");
    }

    /**
     * Create an HTTPS connection.
     * @param endpoint The endpoint to use for this String.
     * @param objectRef The ObjectRef associated with this connection.
     */
    protected Connection httpsConnection(String endpoint, ObjectRef objectRef) {
        throw new SystemException("TODO");
    }

    /**
     * Ping a connection to verify that it is alive.
     * @param conn The Connection object.
     * @param ref The ObjectRef.
     */
    protected void pingConnection(Connection conn, ObjectRef ref) {
        conn.setCurrentObject(ref);
        conn.beforeInvoke();

        ObjectOutputStream output = conn.getOutputStream();
        // Write the type id...
        output._cdrOutput.write_string("IDL:SybaseDJC/PingConnection:1.0");

        conn.invoke(ref, "_is_a", null, 0);

        ObjectInputStream input = conn.getInputStream();
        String et = conn.getExceptionType();
        if (et != null) {
            throw SystemExceptionFactory.getException(conn.getException());
        }

        // The boolean reply is read only to consume it; its value is not checked.
        input.readBoolean();

        conn.done();
    }

    /**
     * Resolve the endpoint of the current method invocation.
     * @param endpoint The endpoint in String format.
     * @param objectRef The ObjectRef being used.
     * @return HostList A HostList instance, or null.
     */
    protected HostList resolve(String endpoint, ObjectRef objectRef) {
        // Name-service references bypass host-list failover unless the endpoint carries the
        // "ns~mh~" prefix.
        if ((objectRef instanceof NameService) && !endpoint.startsWith("ns~mh~")) {
            return null;
        }
        HostList hostList = _namingContext.lookupHost(objectRef.$getHost());
        // A host list without any servers is treated as no host list.
        if (hostList != null
            && hostList.getPreferredServers().size() == 0
            && hostList.getAlternateServers().size() == 0) {
            hostList = null;
        }
        return hostList;
    }

// Protected abstract operations................................................

    /**
     * Warn that a connect has failed.
     * Note that this is implemented by the generated subclass.
     * @param protocol The protocol name.
     * @param endpoint The endpoint.
     * @param cause The cause.
     * @return The warning message.
     */
    protected abstract String warnConnectFailed(String protocol, String endpoint, Throwable cause);
}
