package com.sybase.djc.net.ssl;

import com.certicom.tls.TLSContext;
import com.sybase.djc.properties.PropertyMap;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.SocketFactory;

public class SSLSocketFactory extends javax.net.ssl.SSLSocketFactory {

    SSLEnvironment sslEnv;

    /**
     * Returns the default SSL socket factory.
     */
    public static SocketFactory getDefault() {
	SSLSocketFactory factory = new SSLSocketFactory();
	factory.setClientSSLEnv(null);
	return factory;
    }

    /**
     * Returns the list of ciphersuites which are enabled by default.
     */
    public String[] getDefaultCipherSuites() {
	TLSContext temp = new TLSContext();
	return temp.getEnabledCipherSuites();
    }

    /**
     * Returns the names of the cipher suites which could be enabled for use on
     * an SSL connection.
     */
    public String[] getSupportedCipherSuites() {
	TLSContext tlsCtx = sslEnv.getTLSContext();
	return tlsCtx.getEnabledCipherSuites();
    }

    /**
     * Returns a socket layered over an existing socket connected to the named
     * host, at the given port.
     */
    public Socket createSocket(Socket s, String host, int port,
	    boolean autoClose) throws IOException {
	return new SSLSocket(sslEnv, s, host, port, autoClose);
    }

    /**
     * Creates a SSLSocket
     */
    public Socket createSocket() throws IOException {
	return new SSLSocket(sslEnv);
    }

    /**
     * Creates a SSLSocket
     */
    public Socket createSocket(InetAddress host, int port) throws IOException {
	return new SSLSocket(sslEnv, host, port);
    }

    /**
     * Creates a SSLSocket
     */
    public Socket createSocket(InetAddress address, int port,
	    InetAddress localAddress, int localPort) throws IOException {
	return new SSLSocket(sslEnv, address, port, localAddress, localPort);
    }

    /**
     * Creates a SSLSocket
     */
    public Socket createSocket(String host, int port) throws IOException,
	    UnknownHostException {
	return new SSLSocket(sslEnv, host, port);
    }

    /**
     * Creates a SSLSocket
     */
    public Socket createSocket(String host, int port, InetAddress localHost,
	    int localPort) throws IOException, UnknownHostException {
	return new SSLSocket(sslEnv, host, port, localHost, localPort);
    }

    /**
     * Set client SSL Environment
     */
    protected void setClientSSLEnv(PropertyMap props) {
	sslEnv = SSLEnvironment.getClientSSLEnv(props);
    }

}
