package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.net.ssl.SSLEnvironment;
import com.sybase.djc.org.omg.GIOP.RequestHeader_1_2;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.rmi.iiop.ObjectRef;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Handle client-side SSL connections.
 */
public abstract class SSLConnection extends Connection implements Component.InstanceName
{
    public final static Component component
        = new Component(SSLConnection.class);


    /**
     * Return an SSL-specific instantiation subclass.
     */
    public static Connection getSSLInstance(
        String endpoint, ObjectRef objectRef, PropertyMap connProps)
    {
        // The registry supplies the concrete subclass, and init must run before the connection is
        // returned.
        Connection conn = (Connection) component.getInstance();

        conn.init(endpoint, objectRef, connProps);

        return conn;
    }

    /**
     * The entry point for SSL communications. This overrides the base
     * class in order to open a secure socket.
     */
    protected void init(String endpoint, ObjectRef objectRef,
        PropertyMap connProps)
    {
        _endpoint = endpoint;
        _connProps = connProps;

        // Set _httpTunnelled* properties using none-SSL _connProps.
        //
        setHttpTunnelledPropsIfTrue(connProps);

        // A tunnelled connection is set up over HTTP first and made secure in httpInit, so the
        // direct connect below is skipped.
        if (_httpTunnelled)
        {
            _httpTunnelledSecure = true;

            httpInit(endpoint, connProps);

            return;
        }

        // SSLEnvironment.getSocketFactory(connProps) gets
        // the SSL connection properties itself.
        //
        _url = "iiops://" + endpoint;

        // The timeout is in seconds and is converted to milliseconds in connectSecure.
        int socketTimeout = socketTimeoutProperty.getInt(endpoint, connProps);

        UrlInfo url = UrlInfo.getInstance(_url);
        String host = url.getHost();
        int port = url.getPort();

        try
        {
            connectSecure(socketTimeout, host, port);
        }
        catch (Exception ex)
        {
            // Every connect failure, checked or not, is rethrown as an unchecked SystemException.
            throw new SystemException(ex);
        }

        _requestHeader = new RequestHeader_1_2();
        // The request header is created only after the socket is connected.
        _requestHeader.reserved = _reservedBA;

        // Set last, so a failed connect leaves the connection marked as not connected.
        isConnected = true;
    }

    protected void httpInit(String endpoint, PropertyMap connProps)
    {
        super.httpInit(endpoint, connProps);

        try
        {
            // The upgrade happens only through a web proxy. It reuses the host and port of the
            // socket that super.httpInit opened.
            if (_httpTunnelledSecure && _webProxyHost != null)
            {
                int socketTimeout =
                    socketTimeoutProperty.getInt(endpoint, connProps);

                InetAddress addr = _socket.getInetAddress();

                connectSecure(socketTimeout,
                    addr.getHostName(), _socket.getPort());
            }
        }
        catch (Exception e)
        {
            throw new SystemException(e);
        }
    }

    /**
     * Establish a secure socket connection from the client to the server.
     *
     * If an initial unsecure connection exists (this is how secure HTTP-
     * tunnelled connections are established): convert the connection into a
     * secure connection.
     */
    public void connectSecure(int socketTimeout, String host, int port)
        throws Exception
    {
        SocketFactory factory = SSLEnvironment.getSocketFactory(_connProps);

        // Has a connection already been established via a proxy?
        //
        if (isConnected)
        {
            // If so then upgrade this connection to a secure (SSL)
            // connection.
            //
            _socket = ((SSLSocketFactory) factory).createSocket(_socket, host,
                port, true);
        }
        else
        {
            // Establish a brand new secure (SSL) connection.
            //
            InetSocketAddress addr = new InetSocketAddress(host, port);

            // An unconnected socket is created first, so the connect below uses no timeout.
            _socket = (SSLSocket) factory.createSocket();

            _socket.connect(addr);
        }

        // The streams are taken again because the socket may have just been replaced by the SSL
        // layer.
        _socketIn = _socket.getInputStream();
        _socketOut = _socket.getOutputStream();

        // The timeout is given in seconds; the socket expects milliseconds.
        //
        _socket.setSoTimeout(1000 * socketTimeout);
    }
}
