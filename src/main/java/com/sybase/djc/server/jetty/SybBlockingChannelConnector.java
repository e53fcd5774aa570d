/*
 * A blocking NIO connector for the embedded Jetty server, set up from an application-server socket
 * listener. The constructor sets host and port, chooses a thread pool according to the connection
 * limit and the listener's thread count, and applies backlog, server-info and statistics settings.
 * accept() reserves a slot from the shared ConnectionManager before each accept, and
 * connectionClosed() frees it; when no slot is left, accept fails and the limit is logged once
 * until a connection closes. When enabled, customize() puts a hash of protocol, host and port on
 * each request.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.lm.ConnectionManager;
import com.sybase.djc.lm.LicenseException;
import com.sybase.djc.log.Log;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.server.SocketListener;
import com.sybase.djc.util.SocketUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.mortbay.io.EndPoint;
import org.mortbay.jetty.HttpConnection;
import org.mortbay.jetty.Request;
import org.mortbay.jetty.nio.BlockingChannelConnector;
import org.mortbay.thread.ThreadPool;

public class SybBlockingChannelConnector extends BlockingChannelConnector
{
    /**
     * Set in the constructor from the listener; when true, _serverInfo holds the value customize()
     * attaches to each request.
     */
    private boolean _includeServerInfo = false;
    private String _serverInfo = null;
    private ThreadPool _tp = null;

    private ConnectionManager _cm = null;
    /**
     * Lets the limit message be logged once per run of refusals; reset by connectionClosed().
     */
    private boolean _logReady = true;
    private static Log log = Log.getInstance(SybSslSocketConnector.class.getName());

    /**
     * Name of the request attribute that holds the server-info hash.
     */
    public static final String INCLUDE_SERVER_INFO = "include_server_info_in_session_id";
    private String _name = null;
    
    /**
     * The Jetty server is set first, then host and port. The host is set only when
     * SocketUtil.isHostname returns false; otherwise it is left unset.
     */
    public SybBlockingChannelConnector(SocketListener listener, int port, String host, ApplicationServer server,
            JettyServer jettyServer)
    {
        super();
        setServer(jettyServer);
        if (!SocketUtil.isHostname(host))
        {
            setHost(host);
        }
        setPort(port);

        org.mortbay.log.Log.info("Using SybChannelConnector for Listener : " + host + ":" + port);

        // Built from the listener's host rather than the host argument; toString() returns this
        // value.
        _name = "http://"+listener.getHost()+":"+port;
        
        int maxThreads = listener.getMaxThreads();

        _cm = ConnectionManager.getInstance();
        // if maxHttpConnections properties is set, create a SybBoundedThreadPool
        if (_cm.getMaxHttpConnections() != 0)
        {
            _tp = new SybBoundedThreadPool();
            ((SybBoundedThreadPool) _tp).setMaxThreads(_cm.getMaxHttpConnections());
        }
        else
        {
            // Without a limit, a thread count of 0 or less uses the pool's defaults, while a
            // positive count N gives a pool of exactly N threads whose idle threads expire after
            // 60 seconds.
            if (maxThreads <= 0)
            {
                _tp = new org.mortbay.thread.concurrent.ThreadPool();
            }
            else
            {
                _tp = new org.mortbay.thread.concurrent.ThreadPool(maxThreads, maxThreads, 60, TimeUnit.SECONDS);
            }
        }

        setThreadPool(_tp);

        int backLog = SocketListener.listenBacklogProperty.getInt(listener);
        // A backlog of 0 or less leaves the accept queue size at its default.
        if (backLog > 0)
        {
            setAcceptQueueSize(backLog);
        }

        _includeServerInfo = SocketListener.includeServerInfoInSessionIdProperty.getBoolean(listener);
        if (_includeServerInfo)
        {
            _serverInfo = getServerInfo(listener, host);
        }

        // Jetty's connection and request counters, which StatRequestLog reads, are kept only when
        // statistics are on.
        if (Util.isStatsOn())
        {
            setStatsOn(true);
        }
        else
        {
            setStatsOn(false);
        }
    }

    @Override
    public void customize(EndPoint ep, Request request) throws IOException
    {
        // The attribute is set before super.customize runs, so it is already on the request when
        // Jetty's own customizing happens.
        if (_includeServerInfo)
        {
            request.setAttribute(INCLUDE_SERVER_INFO, _serverInfo);
        }
        super.customize(ep, request);
    }

    @Override
    public void accept(int acceptorID) throws IOException, InterruptedException
    {
        // A slot is reserved before the socket is accepted; a LicenseException means the limit is
        // reached, and it is rethrown as IOException because accept may only throw IOException or
        // InterruptedException.
        try
        {
            _cm.addHttpConnection();
        }
        catch (LicenseException le)
        {
            if (_logReady)
            {
                log.info(this, "handleConnection", "http connections has reached the maximum: "
                        + _cm.getCurrentHttpConnections());
                _logReady = false;
            }
            throw new IOException(le.getMessage());
        }
        super.accept(acceptorID);
    }

    /**
     * Frees the slot taken in accept() and re-enables the limit message before Jetty's own cleanup
     * runs.
     */
    protected void connectionClosed(HttpConnection connection)
    {
        _logReady = true;
        _cm.removeHttpConnection();
        super.connectionClosed(connection);
    }

    /**
     * Joins protocol, host and port with no separators and returns the string's hashCode in hex. A
     * negative hash prints as eight hex digits in two's complement, so a hash of -1 gives
     * "ffffffff".
     */
    public static String getServerInfo(SocketListener listener, String host)
    {
        StringBuffer prefix = new StringBuffer();
        prefix.append(listener.getProtocol());
        prefix.append(host);
        prefix.append(listener.getPort());
        int hash = prefix.toString().hashCode();
        return Integer.toHexString(hash);
    }

    @Override
    public String toString()
    {
        return _name;
    }
}
