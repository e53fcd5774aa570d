/*
 * Adapts a connection from the com.certicom TLS library to the standard javax.net.ssl.SSLSocket
 * API by layering it over a plain java.net.Socket. Each constructor either takes or opens the
 * plain socket, wraps its streams, and gets a server or client connection from a TLSContext;
 * client paths go through populateValues, which also installs a callback-based trust manager when
 * one is configured. Handshake, cipher, session and client-auth calls then go to the TLS
 * connection, socket options and address queries go to the plain socket, and application data goes
 * through the TLS connection's streams. The unconnected constructor needs connect before anything
 * else, and close shuts the TLS connection before the plain socket.
 */
package com.sybase.djc.net.ssl;

import com.certicom.io.InputSSLIOStream;
import com.certicom.io.OutputSSLIOStream;
import com.certicom.net.ssl.TrustManager;
import com.certicom.tls.TLSConnection;
import com.certicom.tls.TLSContext;
import com.certicom.tls.TLSSession;
import com.certicom.tls.event.TLSHandshakeCompletedListener;
import com.sybase.djc.security.SSLGlobalProperties;
import com.sybase.djc.util.SystemUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.channels.SocketChannel;
import java.util.Hashtable;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;

public class SSLSocket extends javax.net.ssl.SSLSocket {
    /**
     * These flags record the server constructor's arguments; the public getters read the TLS
     * connection, not these fields.
     */
    private boolean needClientAuth = false;
    private boolean wantClientAuth = false;
    private boolean useClientMode = false;
    private boolean enableSessionCreation = true;
    private SSLEnvironment sslEnv = null;
    private TLSContext tlsCtx = null;
    private TLSConnection tlsConn = null;
    private Socket conn = null;
    /**
     * True on every path through populateValues, false for the server constructor.
     */
    private boolean isClient = false;
    private boolean autoClose = false;
    /**
     * Static, so it is shared by all sockets; it maps each standard listener to its wrapper and is
     * guarded by synchronizing on the table itself.
     */
    private static Hashtable listenerTable = new Hashtable();

    // ...............................
    // Server-side constructor
    // ...............................
    protected SSLSocket(Socket conn, SSLEnvironment sslEnv, TLSContext tlsCtx,
	    boolean needClientAuth, boolean wantClientAuth,
	    boolean useClientMode, boolean enableSessionCreation,
	    String[] cipherSuites) throws IOException {
	this.conn = conn;
	this.sslEnv = sslEnv;
	this.tlsCtx = tlsCtx;
	this.needClientAuth = needClientAuth;
	this.wantClientAuth = wantClientAuth;
	this.useClientMode = useClientMode;
	this.enableSessionCreation = enableSessionCreation;
	// The cipher suites are set on the context before the server connection is taken from it.
	this.tlsCtx.setEnabledCipherSuites(cipherSuites);

	InputSSLIOStream inSSL = new InputSSLIOStream(this.conn
		.getInputStream());
	OutputSSLIOStream outSSL = new OutputSSLIOStream(this.conn
		.getOutputStream());

	// The server connection reads and writes through the accepted socket's wrapped streams;
	// client-auth and session-creation settings are then applied to it directly.
	this.tlsConn = this.tlsCtx.getServerConnection(inSSL, outSSL, "client");
	this.tlsConn.setNeedClientAuth(needClientAuth);
	this.tlsConn.setEnableSessionCreation(enableSessionCreation);
	isClient = false;
	// The accepted socket is owned here, so close also closes it.
	autoClose = true;
    }

    protected SSLSocket(SSLEnvironment sslEnv, Socket conn, String host,
	    int port, boolean autoClose) throws IOException {
	this.conn = conn;
	this.sslEnv = sslEnv;
	// Layers over the caller's socket, and the caller's autoClose decides whether close also
	// closes that socket.
	populateValues(autoClose);
    }

    protected SSLSocket(SSLEnvironment sslEnv) {
	// unconnected socket; the connection is set up later by connect()
	this.sslEnv = sslEnv;
	// conn and tlsConn stay null until connect runs, so connect must come before any method that
	// delegates to them.
	tlsCtx = sslEnv.getTLSContext();
    }

    protected SSLSocket(SSLEnvironment sslEnv, InetAddress address, int port)
	    throws IOException {
	this.sslEnv = sslEnv;
	conn = new Socket(address, port);

	// A socket opened here is owned by this object, so autoClose is true; the same holds for the
	// other opening constructors and both connect methods.
	populateValues(true);
    }

    protected SSLSocket(SSLEnvironment sslEnv, InetAddress address, int port,
	    InetAddress localAddr, int localPort) throws IOException {
	this.sslEnv = sslEnv;
	conn = new Socket(address, port, localAddr, localPort);
	populateValues(true);
    }

    protected SSLSocket(SSLEnvironment sslEnv, String host, int port)
	    throws IOException {
	this.sslEnv = sslEnv;
	conn = new Socket(host, port);
	populateValues(true);
    }

    protected SSLSocket(SSLEnvironment sslEnv, String host, int port,
	    InetAddress localAddr, int localPort) throws IOException {
	this.sslEnv = sslEnv;
	conn = new Socket(host, port, localAddr, localPort);
	populateValues(true);
    }

    private void setCallBack() {
	String callback = sslEnv.getCallback();
	// The environment's callback wins; the global one is used only when the environment's is null
	// or empty, and with neither no trust manager is installed.
	if ((callback == null || callback.length() == 0)
		&& SSLGlobalProperties.callBackImpl != null
		&& SSLGlobalProperties.callBackImpl.length() > 0) {
	    callback = SSLGlobalProperties.callBackImpl;
	}
	if (callback == null || callback.length() == 0) {
	    return;
	}
	// Any exception while building or installing the trust manager is swallowed, and the socket
	// carries on without it.
	try {
	    TrustManager truster = new TrustManagerImpl(callback);
	    // This socket is passed as the reference that TrustManagerImpl.certificateCallback casts
	    // back to SSLSocket to build session info.
	    tlsCtx.setTrustManager(truster, this);
	} catch (Exception e) {
	}
    }

    private void populateValues(boolean autoClose) throws IOException {

	// used for clients connecting
	tlsCtx = sslEnv.getTLSContext();
	// The trust manager is installed on the context before the client connection is obtained from
	// it.
	setCallBack();
	InputSSLIOStream inSSL = new InputSSLIOStream(conn.getInputStream());
	OutputSSLIOStream outSSL = new OutputSSLIOStream(conn.getOutputStream());
	// The socket's hash code, boxed as an Integer, is passed as the third argument to
	// getClientConnection.
	tlsConn = tlsCtx.getClientConnection(inSSL, outSSL, new Integer(
		hashCode()));
	this.autoClose = autoClose;
	isClient = true;
    }

    // ..........................................
    // All the public methods for SSLSocket Class
    // ..........................................

    public void addAuthCert(String alias) throws Exception {
	sslEnv.addAuthCert(alias);
    }

    public void addHandshakeCompletedListener(
	    TLSHandshakeCompletedListener listener) {
	tlsConn.addHandshakeCompletedListener(listener);
    }

    public void addHandshakeCompletedListener(
	    HandshakeCompletedListener listener) {
	// The wrapper captures the session returned by getSession at the moment the listener is added.
	HandshakeCompletedListenerWrapper wrapper = new HandshakeCompletedListenerWrapper(
		listener, this, getSession());
	synchronized (listenerTable) {
	    // Storing the wrapper lets the remove method find the exact object that was registered
	    // with the TLS connection.
	    listenerTable.put(listener, wrapper);
	}
	tlsConn.addHandshakeCompletedListener(wrapper);
    }

    public void connect(SocketAddress endpoint) throws IOException {
	conn = new Socket();
	conn.connect(endpoint);
	populateValues(true);
    }

    public void connect(SocketAddress endpoint, int timeout) throws IOException {
	conn = new Socket();
	conn.connect(endpoint, timeout);
	populateValues(true);
    }

    public void removeHandshakeCompletedListener(
	    TLSHandshakeCompletedListener listener) {
	tlsConn.removeHandshakeCompletedListener(listener);
    }

    public void removeHandshakeCompletedListener(
	    HandshakeCompletedListener listener) {
	HandshakeCompletedListenerWrapper wrapper;
	synchronized (listenerTable) {
	    wrapper = (HandshakeCompletedListenerWrapper) listenerTable
		    .remove(listener);
	}
	// The wrapper taken from the table, the object actually registered, is what gets unregistered.
	removeHandshakeCompletedListener(wrapper);
    }

    public String[] getEnabledCipherSuites() {
	return tlsConn.getEnabledCipherSuites();
    }

    public void setEnabledCipherSuites(String[] suites) {
	tlsConn.setEnabledCipherSuites(suites);
    }

    public String[] getSupportedProtocols() {
	// A fixed list, independent of the context's settings.
	return new String[] { "SSLv2", "SSLv3", "TLSv1" };
    }

    public String[] getSupportedCipherSuites() {
	return tlsCtx.getSupportedCipherSuites();
    }

    public String[] getEnabledProtocols() {
	String protocol = tlsCtx.getHelloProtocol();
	// Matching is case-insensitive; for example a hello protocol of "tls1" on a non-IBM JDK yields
	// SSLv2Hello, SSLv3 and TLSv1.
	if (protocol.toUpperCase().equals("TLS1/2HI")
		|| protocol.toUpperCase().equals("TLS1")) {
	    // no SSLv2 hello on IBM JDKs
	    if (SystemUtil.isIBMJDK())
		return new String[] { "SSLv3", "TLSv1" };
	    else
		return new String[] { "SSLv2Hello", "SSLv3", "TLSv1" };
	} else if (protocol.toUpperCase().equals("TLS1-ONLY")) {
	    return new String[] { "SSLv2", "TLSv1" };
	} else if (protocol.toUpperCase().equals("SSL3/2HI")
		|| protocol.toUpperCase().equals("SSL3/")
		|| protocol.toUpperCase().equals("SSL3-ONLY")) {
	    return new String[] { "SSLv2", "SSLv3" };
	} else if (protocol.toUpperCase().equals("SSL2")) {
	    return new String[] { "SSLv2" };
	}
	// Any hello protocol not listed above gives null.
	return null;
    }

    public void setEnabledProtocols(String[] protocols)
	    throws IllegalArgumentException {
	// Only the first entry becomes the context's hello protocol; an empty array throws
	// ArrayIndexOutOfBoundsException.
	tlsCtx.setHelloProtocol(protocols[0]);
    }

    public SSLSession getSession() {
	// A new SessionWrapper is built around the current TLS session on every call.
	return new SessionWrapper(getTLSSession());
    }

    public TLSSession getTLSSession() {
	return tlsConn.getSession();
    }

    public void completeHandshake() throws IOException {
	tlsConn.completeHandshake();
    }

    public void startHandshake() throws IOException {
	tlsConn.startHandshake();
    }

    public void setUseClientMode(boolean mode) {
	tlsConn.setClient(mode);
    }

    public boolean getUseClientMode() {
	return tlsConn.isClient();
    }

    public void setNeedClientAuth(boolean need) {
	tlsConn.setNeedClientAuth(need);
    }

    public boolean getNeedClientAuth() {
	return tlsConn.getNeedClientAuth();
    }

    public void setWantClientAuth(boolean want) {
	return;
    }

    public boolean getWantClientAuth() {
	return false;
    }

    public void setEnableSessionCreation(boolean flag) {
	tlsConn.setEnableSessionCreation(flag);
    }

    public boolean getEnableSessionCreation() {
	return tlsConn.getEnableSessionCreation();
    }

    public InetAddress getInetAddress() {
	return conn.getInetAddress();
    }

    public InetAddress getLocalAddress() {
	return conn.getLocalAddress();
    }

    public int getPort() {
	return conn.getPort();
    }

    public int getLocalPort() {
	return conn.getLocalPort();
    }

    public SocketAddress getRemoteSocketAddress() {
	return conn.getRemoteSocketAddress();
    }

    public SocketAddress getLocalSocketAddress() {
	return conn.getLocalSocketAddress();
    }

    public SocketChannel getChannel() {
	return conn.getChannel();
    }

    public InputStream getInputStream() throws IOException {
	return tlsConn.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
	return tlsConn.getOutputStream();
    }

    public void setTcpNoDelay(boolean on) throws SocketException {
	conn.setTcpNoDelay(on);
    }

    public boolean getTcpNoDelay() throws SocketException {
	return conn.getTcpNoDelay();
    }

    public void setSoLinger(boolean on, int linger) throws SocketException,
	    IllegalArgumentException {
	conn.setSoLinger(on, linger);
    }

    public int getSoLinger() throws SocketException {
	return conn.getSoLinger();
    }

    public void sendUrgentData(int data) throws IOException {
	conn.sendUrgentData(data);
    }

    public void setOOBInline(boolean on) throws SocketException {
	conn.setOOBInline(on);
    }

    public boolean getOOBInline() throws SocketException {
	return conn.getOOBInline();
    }

    public void setSoTimeout(int timeout) throws SocketException {
	conn.setSoTimeout(timeout);
    }

    public int getSoTimeout() throws SocketException {
	return conn.getSoTimeout();
    }

    public void setSendBufferSize(int size) throws SocketException {
	conn.setSendBufferSize(size);
    }

    public int getSendBufferSize() throws SocketException {
	return conn.getSendBufferSize();
    }

    public void setReceiveBufferSize(int size) throws SocketException {
	conn.setReceiveBufferSize(size);
    }

    public int getReceiveBufferSize() throws SocketException {
	return conn.getReceiveBufferSize();
    }

    public void setKeepAlive(boolean on) throws SocketException {
	conn.setKeepAlive(on);
    }

    public boolean getKeepAlive() throws SocketException {
	return conn.getKeepAlive();
    }

    public void setTrafficClass(int tc) throws SocketException {
	conn.setTrafficClass(tc);
    }

    public int getTrafficClass() throws SocketException {
	return conn.getTrafficClass();
    }

    public void setReuseAddress(boolean on) throws SocketException {
	conn.setReuseAddress(on);
    }

    public boolean getReuseAddress() throws SocketException {
	return conn.getReuseAddress();
    }

    /**
     * The TLS connection is closed first; the plain socket is closed only when autoClose is set.
     */
    public void close() throws IOException {
	tlsConn.close();
	if (autoClose)
	    conn.close();

    }

    public void shutdownInput() throws IOException {
	conn.shutdownInput();
    }

    public void shutdownOutput() throws IOException {
	conn.shutdownOutput();
    }

    public boolean isConnected() {
	return conn.isConnected();
    }

    public boolean isBound() {
	return conn.isBound();
    }

    public boolean isClosed() {
	return conn.isClosed();
    }

    public boolean isInputShutdown() {
	return conn.isInputShutdown();
    }

    public boolean isOutputShutdown() {
	return conn.isOutputShutdown();
    }

    private String _userData;

    public void setUserData(String userData) {
	_userData = userData;
    }

    public String getUserData() {
	// An unset value is reported as the empty string, never null.
	if (_userData == null)
	    return "";
	else
	    return _userData;
    }

}
