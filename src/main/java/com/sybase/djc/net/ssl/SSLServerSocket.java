package com.sybase.djc.net.ssl;

import com.certicom.tls.TLSContext;
import com.sybase.djc.util.SystemUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;

public class SSLServerSocket extends javax.net.ssl.SSLServerSocket {

    /**
     * SSL environment object
     */
    private SSLEnvironment sslEnv = null;

    /**
     * TLS context for this server socket
     */
    private TLSContext tlsCtx = null;

    /**
     * True if the server requires client authentication
     */
    private boolean needClientAuth = false;

    /**
     * True if the server wants client authentication
     */
    private boolean wantClientAuth = false;

    /**
     * True if the client will use client mode
     */
    private boolean useClientMode = false;

    /**
     * True if the server can create a session
     */
    private boolean enableSessionCreation = false;

    /**
     * Cipher suites passed to accepted sockets
     */
    private String[] ciphersSuites = new String[0];


	// underlying plain server socket
	private ServerSocket actualSocket = null;

	
	/**
	 * @param sslEnv
	 * @throws IOException
	 */
	public SSLServerSocket(SSLEnvironment sslEnv) throws IOException {
		// The unbound plain socket does the actual listening. This no-argument form must be bound
		// with bind before accept.
		actualSocket = new ServerSocket();
		this.sslEnv = sslEnv;
		// The TLS context belongs to the shared SSLEnvironment. Changes made through this socket,
		// such as the hello protocol, reach every socket built from the same environment.
		this.tlsCtx = sslEnv.getTLSContext();
	}

	/**
	 * @param sslEnv
	 * @param port
	 * @throws IOException
	 */
	public SSLServerSocket(SSLEnvironment sslEnv, int port)
			throws IOException{
		actualSocket = new ServerSocket(port);
		this.sslEnv = sslEnv;
		this.tlsCtx = sslEnv.getTLSContext();
	}

	/**
	 * @param sslEnv
	 * @param port
	 * @param backlog
	 * @throws IOException
	 */
	public SSLServerSocket(SSLEnvironment sslEnv, int port, int backlog)
			throws IOException {
		actualSocket = new ServerSocket(port, backlog);
		this.sslEnv = sslEnv;
		this.tlsCtx = sslEnv.getTLSContext();
	}

	/**
	 * @param sslEnv
	 * @param port
	 * @param backlog
	 * @param address
	 * @throws IOException
	 */
	public SSLServerSocket(SSLEnvironment sslEnv, int port, int backlog,
			InetAddress address) throws IOException {
		actualSocket = new ServerSocket(port, backlog, address);
		this.sslEnv = sslEnv;
		this.tlsCtx = sslEnv.getTLSContext();
	}

    /**
     * Add a key/certificate pair into this socket which will be used for
     * authentication over SSL
     *
     * @param alias the key store alias for this pair
     * @throws Exception
     */
    public void addAuthCert(String alias) throws Exception {
        // The key is added to the shared environment, not only to this socket.
        sslEnv.addAuthCert(alias);
    }

    /**
     * Gets the list of cipher suites which are currently enabled for use by the
     * new connections for this socket
     *
     * @return an array of cipher suite names
     */
    public String[] getEnabledCipherSuites() {
        return tlsCtx.getEnabledCipherSuites();
    }

    /**
     * Sets the cipher suites enabled for use by any new sockets returned from
     * <code>accept()</code>
     *
     * @param suites an array of cipher suite names
     */
    public void setEnabledCipherSuites(String[] suites) {
        // Only sockets returned by later accept calls receive this list. The shared context is
        // left unchanged, so getEnabledCipherSuites does not return it.
        ciphersSuites = suites;
    }

    /**
     * Gets ciphers suites which are supported. These ciphers may not be
     * enabled.
     *
     * @return an array of cipher suite names
     */
    public String[] getSupportedCipherSuites() {
        return tlsCtx.getSupportedCipherSuites();
    }

    /**
     * Returns a list of protocols that are supported by this socket
     *
     * @return an array of protocol names (e.g.: SSLv3, TLS1 ....)
     */
    public String[] getSupportedProtocols() {
		String[] supportedProtocols = null;
		
        // On the IBM JDK, SSLv2Hello is left out of the list.
        if(SystemUtil.isIBMJDK()){
			supportedProtocols = new String[2];
			supportedProtocols[0] = "SSLv3";
			supportedProtocols[1] = "TLS1";
		}else{
			supportedProtocols = new String[3];
			supportedProtocols[0] = "SSLv2Hello";
			supportedProtocols[1] = "SSLv3";
			supportedProtocols[2] = "TLS1";
		}
	
        return supportedProtocols;
    }

    /**
     * Returns a list of protocols that are currently enabled for use by the
     * accept connections on this socket
     *
     * @return an array of protocol names
     */
    public String[] getEnabledProtocols() {
        String protocol = tlsCtx.getHelloProtocol();
        String[] enabledProtocols = null;
        // Returns null when the hello protocol matches none of these names, or on a TLS1 style
        // protocol when the JDK is neither Sun nor IBM.
        if(protocol.toUpperCase().equals("TLS1/2HI") || protocol.toUpperCase().equals("TLS1")) {
			if(SystemUtil.isSUNJDK()){
				enabledProtocols = new String[3];
				enabledProtocols[0] = "SSLv2Hello";
				enabledProtocols[1] = "SSLv3";
				enabledProtocols[2] = "TLSv1";
			}else if(SystemUtil.isIBMJDK()){
				enabledProtocols = new String[2];
				enabledProtocols[0] = "SSLv3";
				enabledProtocols[1] = "TLSv1";
			}
        } else if(protocol.toUpperCase().equals("TLS1-ONLY")) {
            enabledProtocols = new String[2];
            enabledProtocols[0] = "SSL2Hello";
            enabledProtocols[1] = "TLS1";
        } else if(protocol.toUpperCase().equals("SSL3/2HI") || protocol.toUpperCase().equals("SSL3/") || protocol.toUpperCase().equals("SSL3-ONLY")) {
            enabledProtocols = new String[2];
            enabledProtocols[0] = "SSL2Hello";
            enabledProtocols[1] = "SSL3";
        } else if(protocol.toUpperCase().equals("SSL2")) {
            enabledProtocols = new String[1];
            enabledProtocols[0] = "SSL2Hello";
        }
        return enabledProtocols;
    }

    /**
     * Controls which particular protocols are enabled for use by the accept
     * connections by this socket
     *
     * @param protocols an array of protocol names
     */
    public void setEnabledProtocols(String[] protocols) {
        // Only the first name is used, as the context's hello protocol. An empty array throws
        // ArrayIndexOutOfBoundsException. The change applies to the shared context.
        tlsCtx.setHelloProtocol(protocols[0]);
    }

    /**
     * Controls whether a client must authenticate itself or not. This value is
     * used by new connections to this socket
     *
     * @param flag true if client must authenticate itself, false if not
     */
    public void setNeedClientAuth(boolean flag) {
        needClientAuth = flag;
    }

    /**
     * @return true if the client must authenticate itself, false if not
     */
    public boolean getNeedClientAuth() {
        return needClientAuth;
    }

    /**
     * Controls whether a client wants to authenticate itself or not. This is
     * used by new connections to this socket
     *
     * @param flag true if client wants to authenticate itself, false if not
     */
    public void setWantClientAuth(boolean flag) {
        wantClientAuth = flag;
    }

    /**
     * @return true if the client wants to authenticate itself, false if not
     */
    public boolean getWantClientAuth() {
        return wantClientAuth;
    }

    /**
     * Controls whether new SSL sessions will be enabled in client mode
     *
     * @param flag true if you want to set client mode, false if you want to set
     * server
     */
    public void setUseClientMode(boolean flag) {
        useClientMode = flag;
    }

    /**
     * @return true if the client will set client mode, false if server mode
     */
    public boolean getUseClientMode() {
        return useClientMode;
    }

    /**
     * Controls whether new SSL sessions may be established by this socket
     *
     * @param flag true if you allow the creation of a new session, false if
     * not
     */
    public void setEnableSessionCreation(boolean flag) {
        enableSessionCreation = flag;
    }

    /**
     * @return true if the server can create a session, false if not
     */
    public boolean getEnableSessionCreation() {
        return enableSessionCreation;
    }

    /**
     * Listens for a connection to be made to this socket and accepts it
     *
     * @return The new socket connection
     * @throws IOException
     */
    public Socket accept() throws IOException {
		// Blocks until a plain connection arrives. The flags and cipher list are copied as they
		// stand now, so later setter calls affect only sockets accepted afterwards.
		Socket conn = actualSocket.accept();
		return new SSLSocket(conn, sslEnv, tlsCtx, needClientAuth,
					wantClientAuth, useClientMode, enableSessionCreation,
					ciphersSuites);
    }

    /**
     * Binds the underlying server socket to a specific address and port
     *
     * @param endpoint the address and port to bind to
     * @param backlog the listen backlog length
     * @throws IOException
     */
    public void bind(SocketAddress endpoint, int backlog) throws IOException {
        actualSocket.bind(endpoint, backlog);
    }

    /**
     * Closes the underlying server socket and this socket
     *
     * @throws IOException
     */
    public void close() throws IOException {
        // The finally block ensures the superclass is closed even when closing the plain socket
        // throws.
        try {
            actualSocket.close();
        } finally {
            super.close();
        }
    }
}
