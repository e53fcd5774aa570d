/*
 * Builds a Jetty NIO connector from a DJC SocketListener. The constructor binds it to the
 * JettyServer and copies the port, the backlog and usually the host. It then picks a thread pool
 * and mirrors the global statistics switch. When the listener asks for server info in session IDs,
 * a hex hash of protocol, host and port is computed once, and customize stamps it on every request
 * under INCLUDE_SERVER_INFO. toString reports an http URL.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.lm.ConnectionManager;
import com.sybase.djc.log.Log;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.server.SocketListener;
import com.sybase.djc.util.SocketUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.mortbay.io.EndPoint;
import org.mortbay.jetty.Request;
import org.mortbay.jetty.nio.SelectChannelConnector;
import org.mortbay.thread.ThreadPool;

public class SybSelectChannelConnector extends SelectChannelConnector {

    private boolean _includeServerInfo = false;
    private String _serverInfo = null;
    private ThreadPool _tp = null;
    private ConnectionManager _cm = null;
    private static Log log = Log.getInstance(SybSslSocketConnector.class.getName());
    public static final String INCLUDE_SERVER_INFO = "include_server_info_in_session_id";
    private String _name = null;

    /**
     * The host is applied only when SocketUtil.isHostname returns false; otherwise the connector
     * keeps its inherited default host.
     */
    public SybSelectChannelConnector(SocketListener listener, final int port, final String host, ApplicationServer server,JettyServer jettyServer) {
        super();

        // jetty server
        this.setServer(jettyServer);
                
        // Host
        if (!SocketUtil.isHostname(host))
            setHost(host);

        // Port
        setPort(port);
                 
        org.mortbay.log.Log.info("Using SybChannelConnector for Listener : " + host + ":" + port);
        // Built from listener.getHost(), not from the host argument.
        _name = "http://" + listener.getHost() + ":" + port;
                
        int maxThreads = listener.getMaxThreads();
        // max threads
        // ThreadPool
        _cm = ConnectionManager.getInstance();
        // A nonzero ConnectionManager HTTP limit wins and caps a SybBoundedThreadPool. Otherwise a
        // maxThreads of 0 or less gives a default concurrent pool, and a value such as 50 gives a
        // pool fixed at 50 threads with a 60-second keep-alive.
        if (_cm.getMaxHttpConnections() != 0)
        {
            this._tp = new SybBoundedThreadPool();
            ((SybBoundedThreadPool)this._tp).setMaxThreads(_cm.getMaxHttpConnections());
        }
        else if (maxThreads <= 0)
            _tp = new org.mortbay.thread.concurrent.ThreadPool();
        else
            _tp = new org.mortbay.thread.concurrent.ThreadPool(maxThreads, maxThreads, 60, TimeUnit.SECONDS);

        setThreadPool(_tp);

        int backLog = SocketListener.listenBacklogProperty.getInt(listener);

        // A backlog of 0 or less keeps Jetty's default accept queue size.
        if ( backLog > 0 )
        {
            this.setAcceptQueueSize(backLog);
        }

        _includeServerInfo = SocketListener.includeServerInfoInSessionIdProperty.getBoolean(listener);
 
        if ( _includeServerInfo )
        {
            _serverInfo = getServerInfo(listener,host);
        }
        
        if (Util.isStatsOn())
            this.setStatsOn(true);
        else
            this.setStatsOn(false);
    }

    public void customize(EndPoint ep, Request request) throws IOException
    {                               
        if ( _includeServerInfo )
        {
             request.setAttribute(INCLUDE_SERVER_INFO,_serverInfo);
        }
                  
        super.customize(ep,request);
    }

    public static String getServerInfo(SocketListener listener, String host)
    {
        StringBuffer prefix = new StringBuffer();
        prefix.append(listener.getProtocol());
        prefix.append(host);
        prefix.append(listener.getPort());
        
        // Example: a hashCode of -1 prints as "ffffffff", because toHexString renders negatives
        // unsigned.
        int i = prefix.toString().hashCode();
        return Integer.toHexString(i);
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return _name;
    }     
}
