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
import org.mortbay.jetty.bio.SocketConnector;
import org.mortbay.thread.ThreadPool;

/**
 * @see org.mortbay.jetty.bio.SocketConnector
 */
public class SybSocketConnector extends SocketConnector {
  private boolean _includeServerInfo = false;

  private String _serverInfo = null;

  private ThreadPool _tp = null;

  private ConnectionManager _cm = null;

  private static Log log = Log.getInstance(SybSslSocketConnector.class
      .getName());

  public static final String INCLUDE_SERVER_INFO = "include_server_info_in_session_id";
  private String _name = null;

  /**
   * SybSocketConnector constructor
   * 
   * @param listener
   *          the listener for the connector
   * @param port
   *          the port of the listener
   * @param host
   *          the host name
   * @param server
   *          the application server
   */
  public SybSocketConnector(final SocketListener listener, int port,
      String host, final ApplicationServer server,
      final JettyServer jettyServer) {

    super();

    setServer(jettyServer);

    // A value that SocketUtil reports as a hostname is not bound, so the connector keeps its
    // default bind address. Only other values, such as literal addresses, reach setHost.
    if (!SocketUtil.isHostname(host)) {
      setHost(host);
    }
    setPort(port);

    org.mortbay.log.Log.info("Using SybSocketConnector for Listener : " + host
        + ":" + port);

    _name = "http://" + listener.getHost() + ":" + port;

    int maxThreads = listener.getMaxThreads();

    // check if the client has specified an explicit value of
    // HTTP concurrent connections
    _cm = ConnectionManager.getInstance();
    // A nonzero limit from ConnectionManager takes precedence over the listener's maxThreads and
    // becomes the pool size.
    if (_cm.getMaxHttpConnections() != 0) {
      _tp = new SybBoundedThreadPool();
      ((SybBoundedThreadPool) _tp).setMaxThreads(_cm.getMaxHttpConnections());
    } else {
      // jetty processing:
      // Set the socket backlog and ServerSocket thread pool
      if (maxThreads <= 0) {
        // Zero or negative maxThreads leaves the pool at its own defaults.
        _tp = new org.mortbay.thread.concurrent.ThreadPool();
      } else {
        // Fixed size: core and maximum are both maxThreads, and idle threads are kept for 60
        // seconds.
        _tp = new org.mortbay.thread.concurrent.ThreadPool(maxThreads,
            maxThreads, 60, TimeUnit.SECONDS);
      }

    }

    setThreadPool(_tp);

    int backLog = SocketListener.listenBacklogProperty.getInt(listener);

    // A zero or negative backlog leaves Jetty's accept queue size unchanged.
    if (backLog > 0)
      setAcceptQueueSize(backLog);

    _includeServerInfo = SocketListener.includeServerInfoInSessionIdProperty
        .getBoolean(listener);

    if (_includeServerInfo)
      _serverInfo = getServerInfo(listener, host);

    if (Util.isStatsOn()) {
      setStatsOn(true);
    } else {
      setStatsOn(false);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see org.mortbay.jetty.AbstractConnector#customize(org.mortbay.io.EndPoint,
   * org.mortbay.jetty.Request)
   */
  @Override
  public void customize(final EndPoint endpoint, final Request request)
    throws IOException {

    // Only set when enabled. Otherwise requests carry no such attribute.
    if (_includeServerInfo)
      request.setAttribute(INCLUDE_SERVER_INFO, _serverInfo);

    super.customize(endpoint, request);

  } // end customize


  /**
   * Calculate the serverinfo string as following: pseudoPort is a combination
   * of protocol, host and listener port. This is to get unique integer for
   * combination of listener-protocol and host and port.
   */
  public static String getServerInfo(SocketListener listener, String host) {

    // Example: protocol "http", host "myhost" and port 8080 give "httpmyhost8080". That string
    // goes through String.hashCode and Integer.toHexString, which prints unsigned hex, so a
    // negative hash yields eight digits. The same three inputs always give the same string.
    StringBuffer pseudoPort = new StringBuffer();

    pseudoPort.append(listener.getProtocol());
    pseudoPort.append(host);
    pseudoPort.append(listener.getPort());

    int hashVal = pseudoPort.toString().hashCode();

    // convert this integer into hex string.
    return Integer.toHexString(hashVal);

  } // SybSocketConnector.getServerInfo()


  public String toString() {
    return _name;
  }

}
