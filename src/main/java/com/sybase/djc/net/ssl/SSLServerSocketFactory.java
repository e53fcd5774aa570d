/*
 * Creates SSL server sockets that all share one SSLEnvironment, built from the application
 * server's key store, trust store and FIPS settings when the factory is instantiated. Each socket
 * takes that environment's TLS context, so auth certificates added through one socket apply to
 * all.
 */
package com.sybase.djc.net.ssl;

import com.certicom.tls.TLSContext;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.net.ServerSocketFactory;

public class SSLServerSocketFactory extends javax.net.ssl.SSLServerSocketFactory {

	/**
	 * Null when the stores cannot be loaded; the methods below that dereference it then throw
	 * NullPointerException.
	 */
	SSLEnvironment sslEnv = SSLEnvironment.getServerSSLEnv();
    
    public static ServerSocketFactory getDefault() {
        return new SSLServerSocketFactory();
    }

    public String[] getDefaultCipherSuites() {
        // A fresh context, so these are the TLS library's defaults, unaffected by settings on
        // sslEnv.
        TLSContext temp = new TLSContext();
        return temp.getEnabledCipherSuites();
    }

    public String[] getSupportedCipherSuites() {
        TLSContext tlsCtx = sslEnv.getTLSContext();
        return tlsCtx.getEnabledCipherSuites();
    }

    public ServerSocket createServerSocket() throws IOException {
        return new SSLServerSocket(sslEnv);
    }

    public ServerSocket createServerSocket(int port) throws IOException
    {
        return new SSLServerSocket(sslEnv, port);
    }

    public ServerSocket createServerSocket(int port, int backlog) throws IOException
    {
        return new SSLServerSocket(sslEnv, port, backlog);
    }

    public ServerSocket createServerSocket(int port, int backlog,
        InetAddress ifAddress) throws IOException
    {
        return new SSLServerSocket(sslEnv, port, backlog, ifAddress);
    }
}
