package com.sybase.djc.net.ssl;

import com.certicom.tls.TLSSession;

import java.security.Principal;
import java.security.cert.Certificate;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSessionContext;

/**
 * The session of an SSLSocket seen through the javax.net.ssl.SSLSession interface: every call is
 * passed to the TLS session of the socket's connection.
 */
public class SessionWrapper implements SSLSession
{
    /**
     * Set once in the constructor. A null session makes every method throw NullPointerException.
     */
    private TLSSession _session;

    public SessionWrapper(TLSSession session)
    {
        _session = session;
    }

    /**
     * Returns the session's own array; no copy is made here.
     */
    public byte[] getId()
    {
        return _session.getId();
    }

    public SSLSessionContext getSessionContext()
    {
        return _session.getSessionContext();
    }

    public long getCreationTime()
    {
        return _session.getCreationTime();
    }

    public long getLastAccessedTime()
    {
        return _session.getLastAccessedTime();
    }

    /**
     * Invalidates the wrapped TLS session itself, since this wrapper keeps no state of its own.
     */
    public void invalidate()
    {
        _session.invalidate();
    }

    public boolean isValid()
    {
        return _session.isValid();
    }

    /**
     * Values are kept in the TLS session, not in this wrapper, so dropping the wrapper loses none
     * of them.
     */
    public void putValue(String name, Object value)
    {
        _session.putValue(name, value);
    }

    public Object getValue(String name)
    {
        return _session.getValue(name);
    }

    public void removeValue(String name)
    {
        _session.removeValue(name);
    }

    public String[] getValueNames()
    {
        return _session.getValueNames();
    }

    /**
     * An SSLPeerUnverifiedException from the TLS session, such as when the peer sent no
     * certificate, passes through unchanged.
     */
    public Certificate[] getPeerCertificates() throws SSLPeerUnverifiedException
    {
        return _session.getPeerCertificates();
    }

    public Certificate[] getLocalCertificates()
    {
        return _session.getLocalCertificates();
    }

    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException
    {
        return _session.getPeerPrincipal();
    }

    public Principal getLocalPrincipal()
    {
        return _session.getLocalPrincipal();
    }

    public String getCipherSuite()
    {
        return _session.getCipherSuite();
    }

    public String getProtocol()
    {
        return _session.getProtocol();
    }

    public String getPeerHost()
    {
        return _session.getPeerHost();
    }

    public int getPeerPort()
    {
        return _session.getPeerPort();
    }

    public int getPacketBufferSize()
    {
        return _session.getPacketBufferSize();
    }

    public int getApplicationBufferSize()
    {
        return _session.getApplicationBufferSize();
    }
}
