/*
 * Serves HTTPS for one DJC socket listener on top of Jetty's SSL socket connector. The constructor
 * copies host, port, keystore settings, thread pool, accept backlog and the server-info flag from
 * the listener, server and security profile. When Jetty opens the socket, createFactory picks the
 * DJC SSL factory if one is installed, and newServerSocket then applies the profile's certificate
 * label, ciphers, protocols and client-certificate rule. Each accept reserves an HTTP connection
 * with the ConnectionManager and each closed connection releases it; _logReady ensures the
 * limit-reached message is logged once until a connection closes.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.SystemException;
import com.sybase.djc.lm.ConnectionManager;
import com.sybase.djc.lm.LicenseException;
import com.sybase.djc.log.Log;
import com.sybase.djc.net.ssl.SSLEnvironment;
import com.sybase.djc.net.ssl.SSLServerSocket;
import com.sybase.djc.security.SecurityProfile;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.server.SocketListener;
import com.sybase.djc.util.SocketUtil;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import javax.net.ServerSocketFactory;
import javax.net.ssl.SSLServerSocketFactory;

import org.mortbay.io.EndPoint;
import org.mortbay.jetty.HttpConnection;
import org.mortbay.jetty.Request;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.security.SslSocketConnector;
import org.mortbay.thread.ThreadPool;

public class SybSslSocketConnector extends SslSocketConnector {

  private SecurityProfile _securityProfile = null;

  private ThreadPool _tp = null;

  private boolean _includeServerInfo = false;

  private String _serverInfo = null;

  private ConnectionManager _cm = null;

  /**
   * True when the next limit-reached event may be logged; accept clears it and connectionClosed
   * sets it again.
   */
  private boolean _logReady = true;

  private static Log log = Log.getInstance(SybSslSocketConnector.class
      .getName());
  private String _name = null;

  /**
   * SybSslSocketConnector constructor
   * 
   * @param listener
   *          the listener for the connector
   * @param port
   *          the port of the listener
   * @param host
   *          the host name
   * @param server
   *          the application server
   * @throws SystemException
   */
  public SybSslSocketConnector(final SocketListener listener, int port,
      String host, final ApplicationServer server, Server jettyServer,
      final SecurityProfile instance) {

    super();

    setServer(jettyServer);

    if (!SocketUtil.isHostname(host)) {
      // The host is set only when SocketUtil does not report it as a hostname; otherwise the
      // connector keeps its default host.
      setHost(host);
    }
    setPort(port);
    
    org.mortbay.log.Log.info("Using SybSSLSocketConnector for Listener : " + host + ":" + port);

    _name = "https://" + listener.getHost() + ":" + port;

    _securityProfile = instance;

    // set the password for keystore and truststore
    setPassword(server.getSSLKeyStorePassword());
    // The keystore password doubles as the private-key password, so both must be the same in the
    // keystore.
    setKeyPassword(server.getSSLKeyStorePassword());
    setKeystore(server.getSSLKeyStore());
    setKeystoreType(server.getSSLKeyStoreType());

    String ciphers[] = null;
    // The profile must be non-null here; a profile without ciphers stops construction before any
    // thread pool or socket is set up.
    ciphers = _securityProfile.getCiphers();

    if (ciphers == null || ciphers.length <= 0) {
      throw new SystemException("Invalid SecurityProfile");
    }

    int maxThreads = listener.getMaxThreads();

    // check if the client has specified an explicit value of
    // HTTP concurrent connections
    _cm = ConnectionManager.getInstance();
    // A nonzero connection limit takes precedence and sizes a bounded pool to that limit; only
    // when it is zero does the listener's maxThreads decide the pool.
    if (_cm.getMaxHttpConnections() != 0) {
      _tp = new SybBoundedThreadPool();
      ((SybBoundedThreadPool) _tp).setMaxThreads(_cm.getMaxHttpConnections());
    } else {

      // jetty processing:
      // Set the socket backlog and ServerSocket thread pool
      if (maxThreads <= 0) {
        _tp = new org.mortbay.thread.concurrent.ThreadPool();
      } else {
        // For example, maxThreads 50 gives a pool whose core and maximum sizes are both 50, with a
        // 60 second keep-alive.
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

    // The server info is computed once here and later copied onto each request in customize.
    if (_includeServerInfo)
      _serverInfo = SybSelectChannelConnector.getServerInfo(listener, host);

    // The statistics switch follows the global setting read when the connector is built.
    if (Util.isStatsOn()) {
      setStatsOn(true);
    } else {
      setStatsOn(false);
    }

  }

  /**
   * @see org.mortbay.jetty.security.SslSocketConnector#newServerSocket(java.lang.String,
   *      int, int)
   */
  protected ServerSocket newServerSocket(String host, int port,
      int p_acceptQueueSize) throws IOException, SystemException {

    // The parent creates the socket through createFactory, so its concrete type depends on which
    // factory that method returned.
    ServerSocket s = super.newServerSocket(host, port, p_acceptQueueSize);
    try {
      String ciphers[] = new String[0];
      String protocols[] = new String[0];

      // Add the certificate label from the Security Profile to a DJC socket.
      if (s instanceof SSLServerSocket) {
        ((SSLServerSocket) s)
        .addAuthCert(_securityProfile.getCertificateLabel());
      }

      if (_securityProfile != null) {
        ciphers = _securityProfile.getCiphers();
        protocols = _securityProfile.getProtocols();
      }
      // Any exception in this block, including this one and a failed cast, reaches the caller as
      // an IOException carrying only the message.
      if (ciphers == null || ciphers.length <= 0) {
        throw new SystemException("Invalid SecurityProfile");
      }

      ((javax.net.ssl.SSLServerSocket) s).setEnabledCipherSuites(ciphers);
      ((javax.net.ssl.SSLServerSocket) s).setNeedClientAuth(_securityProfile
          .getReqClientCert());

      ((javax.net.ssl.SSLServerSocket) s).setEnabledProtocols(protocols);

      return s;

    } catch (Exception ex) {

      throw new IOException(ex.getMessage());
    }
  }

  /**
   * @see org.mortbay.jetty.security.SslSocketConnector#createFactory()
   */
  protected SSLServerSocketFactory createFactory() throws Exception {

    // Get the server socket factory from the DJC SSL environment
    ServerSocketFactory sslFactory = SSLEnvironment.getServerSocketFactory();

    // If this is a DJC SSL factory then use it to create
    // SSL socket otherwise use default socket factory.
    if (sslFactory instanceof com.sybase.djc.net.ssl.SSLServerSocketFactory) {

      // Returning the DJC factory makes the sockets DJC SSLServerSocket instances, which is what
      // lets newServerSocket attach the certificate label.
      return (SSLServerSocketFactory) sslFactory;
    }

    // The fallback factory is built by Jetty from the keystore settings given in the constructor.
    return super.createFactory();

  }

  /**
   * @see org.mortbay.jetty.AbstractConnector#customize(org.mortbay.io.EndPoint,
   *      org.mortbay.jetty.Request)
   */
  public void customize(final EndPoint endpoint, final Request request)
    throws IOException {

    // The attribute is set before the parent customizes the request, so it is already present when
    // request handling begins.
    if (_includeServerInfo) {
      request.setAttribute(
          SybSocketConnector.INCLUDE_SERVER_INFO, _serverInfo);
    }

    super.customize(endpoint, request);

  } // end customize

  public void accept(int p_acceptorID) throws IOException, InterruptedException {

    try {
      // A slot is reserved before the socket is accepted; if the license limit is reached, the
      // accept fails with an IOException instead.
      _cm.addHttpConnection();
    } catch (LicenseException le) {
      // Only the first refusal is logged; later refusals stay silent until a connection closes and
      // sets the flag again.
      if (_logReady) {
        log.info(this,"handleConnection", "http connections has reached the maximum: " 
            + _cm.getCurrentHttpConnections());
        _logReady = false;
      }
      throw new IOException(le.getMessage());
    }

    super.accept(p_acceptorID);
  }

  protected void connectionClosed(HttpConnection connection) {
    // Closing a connection re-enables the limit message and releases the slot reserved in accept.
    _logReady = true;
    _cm.removeHttpConnection();

    super.connectionClosed(connection);
  }

  public void close() throws IOException {
    // Closing the connector also releases one slot through the ConnectionManager.
    _cm.removeHttpConnection();
    super.close();
  }

  public String toString() {
    return _name;
  }
}
