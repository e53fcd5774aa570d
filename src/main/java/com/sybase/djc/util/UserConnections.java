package com.sybase.djc.util;

import java.util.Vector;

/**
 * Keeps track of the user connections in a server. Multiple connections can
 * originate from the same host address.
 */
public class UserConnections
{
	/**
	 * The connection map.
	 */
    private static ConcurrentHashMap _connections;
    /**
     * The current connection.
     */
    private static FastThreadLocal _currentConnection;
    static { // static initializer
    	// The map is shared by all threads, while the thread local holds a separate socket for
    	// each thread.
    	_connections = new ConcurrentHashMap();
        _currentConnection = new FastThreadLocal();
    }
    /**
     * Registers a new connection.
     * 
     * @param id id
     * @param protocol protocol
     * @param hostaddr hostaddr
     * @param hostname hostname
     */
    public static void newConnection(String id, String protocol,
                                     String hostaddr, String hostname)
    {
        // The user name starts out empty and is filled in later by setUserName.
        ConnectionInfo ci = new ConnectionInfo(id, protocol, hostaddr, hostname, "");
        String key = getKey(id, protocol, hostaddr);
        // A second registration with the same id, protocol and address replaces the earlier entry.
        _connections.put(key, ci);
    }
    /**
     * Updates the user name of a known connection, identified by the
     * connection ID, protocol and host address.
     * 
     * @param id connection Id
     * @param protocol protocol
     * @param hostaddr host address
     * @param userName userName
     */
    public static void setUserName(String id,
                                   String protocol, 
                                   String hostaddr, 
                                   String userName)
    {
    	String key = getKey(id, protocol, hostaddr);
    	ConnectionInfo ci = (ConnectionInfo)_connections.get(key);
    	// Updates for connections that are unknown or already closed are silently ignored.
    	if (ci != null) 
    		ci.setUserName(userName);
    }
    /**
     * Removes the connection from the map.
     * 
     * @param id id
     * @param protocol protocol
     * @param hostaddr host address
     */
    public static void closeConnection(String id, String protocol, String hostaddr)
    {
        String key = getKey(id, protocol, hostaddr);
        _connections.remove(key);
        // This clears the socket of the calling thread only, so it assumes that the thread closing
        // the connection is the one that set it.
        _currentConnection.set(null);
    }
        /**
         * Creates a string to retrieve the connection for a map.
         * 
         * @param id connection id
         * @param protocol protocol
         * @param hostaddr host address
         * @return key
         */
    private static String getKey(String id, String protocol, String hostaddr) 
    {
    	StringBuffer key = new StringBuffer();
    	key.append(id);
    	key.append(':');
    	key.append(protocol);
    	key.append(':');
    	key.append(hostaddr);
    	return key.toString();
    }

    /**
     * Returns a snapshot Vector sized to the map's current count; later changes to the map do not
     * appear in it.
     */
    public static Vector getAllConnections()
    {
        Vector connections = new Vector(_connections.size());
        _connections.visitAll(connections);
        return connections;
    }

    /**
     * Records the socket for the current thread.
     * 
     * @param socket socket
     */
    public static void setCurrentSocket(Object socket)
    {
        _currentConnection.set(socket);
    }

    /**
     * Returns null if this thread never set a socket, or after closeConnection ran on it.
     */
    public static Object getCurrentSocket()
    {
        return _currentConnection.get();
    }

}
