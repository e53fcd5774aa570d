package com.sybase.jaguar.server;

import FenreTra.InvalidPropertyException;
import FenreTra.NoCertificateException;
import FenreTra.SSLSessionInfo;
import FenreTra.X509Certificate;

import com.sybase.djc.util.Base16Binary;

import java.security.cert.Certificate;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.omg.CORBA.LocalObject;

/**
 * The FenreTra::SSLSessionInfo interface over the session of an SSL socket: the local and
 * peer certificate chains and a few session properties.
 */
public class SSLSessionInfoImpl extends LocalObject implements SSLSessionInfo
{
    /**
     * Repository id answered by _is_a; every other id gives false.
     */
    private static final String ID = "IDL:FenreTra/SSLSessionInfo:1.0";

    /**
     * Properties known to getProperty.
     */
    private static final String PROPERTY_CIPHER_SUITE = "cipherSuite";
    private static final String PROPERTY_PROTOCOL = "protocol";
    private static final String PROPERTY_SESSION_ID = "sessionId";
    private static final String PROPERTY_PEER_HOST = "peerHost";
    private static final String PROPERTY_PEER_PORT = "peerPort";

    /**
     * The session is read from the socket at each call, so every property reflects the socket's
     * current session.
     */
    private SSLSocket _socket;

    public static SSLSessionInfoImpl getInstance(SSLSocket socket)
    {
        return new SSLSessionInfoImpl(socket);
    }

    protected SSLSessionInfoImpl(SSLSocket socket)
    {
        _socket = socket;
    }

    public boolean _is_a(String repositoryId)
    {
        return ID.equals(repositoryId);
    }

    public X509Certificate getCertificate() throws NoCertificateException
    {
        // Element 0 is the local end-entity certificate, because the chain keeps the session's
        // order.
        return getCertificateChain()[0];
    }

    public X509Certificate[] getCertificateChain() throws NoCertificateException
    {
        return toChain(getSession().getLocalCertificates(), "no local certificate");
    }

    public X509Certificate getPeerCertificate() throws NoCertificateException
    {
        // Element 0 is the peer's own certificate, because the chain keeps the session's order.
        return getPeerCertificateChain()[0];
    }

    public X509Certificate[] getPeerCertificateChain() throws NoCertificateException
    {
        try
        {
            // An unverified peer is reported as NoCertificateException with the JSSE message, just
            // like an empty chain.
            return toChain(getSession().getPeerCertificates(), "no peer certificate");
        }
        catch (SSLPeerUnverifiedException ex)
        {
            throw new NoCertificateException(ex.getMessage());
        }
    }

    public String getProperty(String property) throws InvalidPropertyException
    {
        SSLSession session = getSession();
        if (PROPERTY_CIPHER_SUITE.equals(property))
        {
            return session.getCipherSuite();
        }
        if (PROPERTY_PROTOCOL.equals(property))
        {
            return session.getProtocol();
        }
        if (PROPERTY_SESSION_ID.equals(property))
        {
            // The raw session id bytes are returned as Base16 text.
            return Base16Binary.toString(session.getId());
        }
        if (PROPERTY_PEER_HOST.equals(property))
        {
            // String.valueOf turns a null host into the text "null", so the result is never null.
            return String.valueOf(session.getPeerHost());
        }
        if (PROPERTY_PEER_PORT.equals(property))
        {
            return String.valueOf(session.getPeerPort());
        }
        // Property names are matched exactly and case-sensitively; anything else is rejected with
        // the name echoed back.
        throw new InvalidPropertyException("unknown SSL session property", property);
    }

    // === PRIVATE === //

    private SSLSession getSession()
    {
        // On SSLSocket this may start and wait for the handshake if none has completed.
        return _socket.getSession();
    }

    /**
     * Two passes over the array: one counts X.509 entries to size the result, one wraps them in
     * order. Other certificate types are dropped.
     */
    private static X509Certificate[] toChain(Certificate[] certs, String none) throws NoCertificateException
    {
        int n = 0;
        if (certs != null)
        {
            for (int i = 0; i < certs.length; i++)
            {
                if (certs[i] instanceof java.security.cert.X509Certificate)
                {
                    n++;
                }
            }
        }
        // This also covers a null array, so the second loop never runs on null.
        if (n == 0)
        {
            throw new NoCertificateException(none);
        }
        X509Certificate[] chain = new X509Certificate[n];
        n = 0;
        for (int i = 0; i < certs.length; i++)
        {
            if (certs[i] instanceof java.security.cert.X509Certificate)
            {
                chain[n++] = new X509CertificateImpl((java.security.cert.X509Certificate)certs[i]);
            }
        }
        return chain;
    }
}
