// Stand-in for the SSL library's session (com.certicom.tls.TLSSession): the JSSE session of its TLSConnection, seen as a javax.net.ssl.SSLSession.
package com.certicom.tls;

import java.security.Principal;
import java.security.cert.Certificate;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSessionContext;

/**
 * Any query first completes the connection's handshake, as JSSE's SSLSocket.getSession() does.
 */
public class TLSSession implements SSLSession
{
    private final TLSConnection _conn;

    TLSSession(TLSConnection conn)
    {
        _conn = conn;
    }

    private SSLSession s()
    {
        return _conn.session();
    }

    public byte[] getId()
    {
        return s().getId();
    }

    public SSLSessionContext getSessionContext()
    {
        return s().getSessionContext();
    }

    public long getCreationTime()
    {
        return s().getCreationTime();
    }

    public long getLastAccessedTime()
    {
        return s().getLastAccessedTime();
    }

    public void invalidate()
    {
        s().invalidate();
    }

    public boolean isValid()
    {
        return s().isValid();
    }

    public void putValue(String name, Object value)
    {
        s().putValue(name, value);
    }

    public Object getValue(String name)
    {
        return s().getValue(name);
    }

    public void removeValue(String name)
    {
        s().removeValue(name);
    }

    public String[] getValueNames()
    {
        return s().getValueNames();
    }

    public Certificate[] getPeerCertificates() throws SSLPeerUnverifiedException
    {
        return s().getPeerCertificates();
    }

    public Certificate[] getLocalCertificates()
    {
        return s().getLocalCertificates();
    }

    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException
    {
        return s().getPeerPrincipal();
    }

    public Principal getLocalPrincipal()
    {
        return s().getLocalPrincipal();
    }

    public String getCipherSuite()
    {
        return s().getCipherSuite();
    }

    public String getProtocol()
    {
        return s().getProtocol();
    }

    public String getPeerHost()
    {
        return s().getPeerHost();
    }

    public int getPeerPort()
    {
        return s().getPeerPort();
    }

    public int getPacketBufferSize()
    {
        return s().getPacketBufferSize();
    }

    public int getApplicationBufferSize()
    {
        return s().getApplicationBufferSize();
    }
}
