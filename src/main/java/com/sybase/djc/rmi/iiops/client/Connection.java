/*
 * Opens a client IIOP connection over SSL. getSSLInstance takes an instance from the class's
 * Component and calls init. init either hands HTTP-tunnelled setup to httpInit, marked secure, or
 * builds an iiops URL from the endpoint, connects an SSL socket through connectSecure and prepares
 * a GIOP 1.2 request header. connectSecure picks cipher suites and protocols from the qop and fips
 * properties, attaches a certificate label when the socket is the library's own SSL type, and
 * stores the streams and read timeout in inherited fields.
 */
package com.sybase.djc.rmi.iiops.client;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.net.ssl.SSLEnvironment;
import com.sybase.djc.org.omg.GIOP.RequestHeader_1_2;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.client.UrlInfo;
import com.sybase.djc.security.CipherAndProtocol;

import java.net.InetSocketAddress;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocket;

public abstract class Connection extends
        com.sybase.djc.rmi.iiop.client.Connection implements Component.InstanceName {

    public static final Component component = new Component(Connection.class);

    /**
     * Get a new Connection instance.
     * 
     * @param endPoint
     *            IIOPS endpoint, e.g. "localhost:2000"
     * @param ref
     *            IOR narrowing target.
     * @param props
     *            Configuration properties of the connection.
     */
    public static Connection getSSLInstance(String endPoint, ObjectRef ref,
            PropertyMap props) {

        Connection connection;

        // The class is abstract, so instances come from the component; init must run before the
        // connection is used, since it opens the socket.
        connection = (Connection) component.getInstance();
        connection.init(endPoint, ref, props);

        return connection;
    }

    /**
     * Initalizes a new Connection to an endpoint.
     * 
     * @param endpoint
     *            IIOPS endpoint, e.g. "localhost:2000"
     * @param ref
     *            Reference to narrow to.
     * @param props
     *            Configuration properties of the connection.
     */
    protected void init(String endpoint, ObjectRef ref, PropertyMap props) {

        setHttpTunnelledPropsIfTrue(props);

        // The tunnelled case returns early, so no socket is opened and _requestHeader is not set
        // by this method.
        if (_httpTunnelled) {
            _httpTunnelledSecure = true;
            httpInit(endpoint, props);
            return;
        }
        _url = "iiops://" + endpoint;

        UrlInfo urlInfo = UrlInfo.getInstance(_url);
        String host = urlInfo.getHost();
        int port = urlInfo.getPort();
        // Read as seconds, because connectSecure multiplies it by 1000 before setting the socket
        // timeout.
        int socketTimeout = socketTimeoutProperty.getInt(endpoint, props);

        try {
            connectSecure(socketTimeout, host, port, props);
        } catch (Exception e) {
            // Any connect failure becomes an unchecked SystemException, so init and getSSLInstance
            // declare no checked exceptions.
            throw new SystemException(e);
        }

        _requestHeader = new RequestHeader_1_2();
        _requestHeader.reserved = _reservedBA;
    }

    public void connectSecure(int socketTimeout, String host, int port,
            PropertyMap props) throws Exception {

        SocketFactory factory = SSLEnvironment.getSocketFactory();
        InetSocketAddress addr = new InetSocketAddress(host, port);
        _socket = (javax.net.ssl.SSLSocket) factory.createSocket();
        _socket.connect(addr);

        String qop = (String) props.get("qop");
        String fips = (String) props.get("fips");

        // A missing or empty property falls back to qop "intl" and fips "false".
        if (qop == null || qop.length() == 0)
            qop = "intl";

        if (fips == null || fips.length() == 0)
            fips = "false";

        // FIPS is on only for the exact, case-sensitive value "true" and only when the environment
        // reports FIPS available; "TRUE" leaves it off.
        boolean fipsEnabled = (fips.equals("true") && SSLEnvironment
                .getFipsAvailable());

        CipherAndProtocol cap = new CipherAndProtocol(qop, SSLEnvironment
                .getUseCerticom(), SSLEnvironment.getFipsAvailable(),
                fipsEnabled);
        String[] ciphers = cap.getCiphers();
        String[] protocols = cap.getProtocols();

        // Both lists must be non-empty, or the socket keeps its default suites and protocols.
        if (ciphers != null && ciphers.length > 0 && protocols != null
                && protocols.length > 0 && _socket instanceof SSLSocket) {
            ((SSLSocket) _socket).setEnabledCipherSuites(ciphers);
            ((SSLSocket) _socket).setEnabledProtocols(protocols);
        }

        if (_socket instanceof com.sybase.djc.net.ssl.SSLSocket) {
            String certificateLabel = (String) props.get("certificateLabel");
            ((com.sybase.djc.net.ssl.SSLSocket) _socket)
                    .addAuthCert(certificateLabel);
        }

        _socketIn = _socket.getInputStream();
        _socketOut = _socket.getOutputStream();

        // Converts seconds to milliseconds: 30 becomes 30000, and 0 means reads never time out.
        _socket.setSoTimeout(1000 * socketTimeout);
    }
}
