// Stand-in for the SSL library's context (com.certicom.tls.TLSContext): keys, trusted certificates and settings, handed on to the JDK's JSSE.
package com.certicom.tls;

import com.certicom.io.InputSSLIOStream;
import com.certicom.io.OutputSSLIOStream;
import com.certicom.net.ssl.TrustManager;

import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.X509ExtendedTrustManager;

/**
 * One JSSE SSLContext per TLSContext; its key and trust managers read this context's current
 * certificates at handshake time, so certificates added later still count. Suite and protocol
 * names the JDK does not enable are dropped; when none is left the JDK's defaults are used.
 */
public class TLSContext
{
    /** validateErr values passed to the TrustManager: no trusted issuer, or a certificate out of date. */
    public static final int UNTRUSTED = 1;
    public static final int EXPIRED = 2;

    private final List<X509Certificate> _trusted = new ArrayList<X509Certificate>();
    private final List<X509Certificate[]> _chains = new ArrayList<X509Certificate[]>();
    private final List<PrivateKey> _keys = new ArrayList<PrivateKey>();
    private final List<KeyPair> _rsaExportKeys = new ArrayList<KeyPair>();
    private X509ExtendedTrustManager _pkix;
    private TrustManager _trustManager;
    private Object _trustRef;
    private String[] _cipherSuites;
    private String _helloProtocol = "TLS1";
    private SSLContext _sslContext;

    /** JSSE's FIPS mode is set by the JDK's provider configuration, not by this call. */
    public static void enableFIPSMode()
    {
    }

    /** No effect: JSSE checks basic constraints itself. */
    public void setX509BasicConstraintBug(boolean flag)
    {
    }

    /** No effect: JSSE has no export-strength limit to lift. */
    public void setIsStrongCipherSuiteLimited(boolean flag)
    {
    }

    /** No effect: JSSE writes records of at most 16K itself. */
    public void setWriteFragmentLength(int length)
    {
    }

    public synchronized void addTrustedCertificate(X509Certificate cert)
    {
        _trusted.add(cert);
        _pkix = null;
    }

    public synchronized void addAuthChain(X509Certificate[] chain, PrivateKey key)
    {
        _chains.add(chain);
        _keys.add(key);
    }

    /** The index-th chain whose key is of the given algorithm (such as "RSA"), or null. */
    public synchronized X509Certificate[] getAuthChain(String keyType, int index)
    {
        for (int i = 0; i < _chains.size(); i++) {
            if (_keys.get(i).getAlgorithm().equalsIgnoreCase(keyType) && index-- == 0) {
                return _chains.get(i);
            }
        }
        return null;
    }

    public KeyPair generateRSAExportKey(int bits, SecureRandom random) throws GeneralSecurityException
    {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(bits, random);
        return kpg.generateKeyPair();
    }

    /** Kept only: JSSE has no export cipher suites to use it with. */
    public synchronized void addRSAExportKey(KeyPair keyPair)
    {
        _rsaExportKeys.add(keyPair);
    }

    public synchronized void setTrustManager(TrustManager trustManager, Object certificateCallbackRef)
    {
        _trustManager = trustManager;
        _trustRef = certificateCallbackRef;
    }

    public synchronized void setHelloProtocol(String protocol)
    {
        _helloProtocol = protocol;
    }

    public synchronized String getHelloProtocol()
    {
        return _helloProtocol;
    }

    /** A null or empty list means the JDK's default suites. */
    public synchronized void setEnabledCipherSuites(String[] suites)
    {
        _cipherSuites = suites;
    }

    public String[] getEnabledCipherSuites()
    {
        String[] suites;
        synchronized (this) {
            suites = _cipherSuites;
        }
        return suites == null || suites.length == 0 ? defaultParameters().getCipherSuites() : suites.clone();
    }

    public String[] getSupportedCipherSuites()
    {
        try {
            return SSLContext.getDefault().getSupportedSSLParameters().getCipherSuites();
        }
        catch (GeneralSecurityException ex) {
            return new String[0];
        }
    }

    public TLSConnection getServerConnection(InputSSLIOStream in, OutputSSLIOStream out, Object peer) throws SSLException
    {
        return new TLSConnection(this, in, out, false);
    }

    public TLSConnection getClientConnection(InputSSLIOStream in, OutputSSLIOStream out, Object peer) throws SSLException
    {
        return new TLSConnection(this, in, out, true);
    }

    synchronized SSLEngine createEngine(boolean client) throws SSLException
    {
        if (_sslContext == null) {
            try {
                SSLContext c = SSLContext.getInstance("TLS");
                c.init(new javax.net.ssl.KeyManager[] { new KeyManager() },
                    new javax.net.ssl.TrustManager[] { new Truster() }, null);
                _sslContext = c;
            }
            catch (GeneralSecurityException ex) {
                throw new SSLException(ex);
            }
        }
        SSLEngine engine = _sslContext.createSSLEngine();
        engine.setUseClientMode(client);
        engine.setEnabledCipherSuites(cipherSuites(engine, _cipherSuites));
        return engine;
    }

    /** The requested suites the engine enables by default (also under their SSL_/TLS_ alias), else its defaults. */
    static String[] cipherSuites(SSLEngine engine, String[] requested)
    {
        List<String> enabled = Arrays.asList(engine.getEnabledCipherSuites());
        Set<String> kept = new LinkedHashSet<String>();
        for (int i = 0; requested != null && i < requested.length; i++) {
            String s = requested[i];
            String alias = s.startsWith("TLS_") ? "SSL_" + s.substring(4) : s.startsWith("SSL_") ? "TLS_" + s.substring(4) : s;
            if (enabled.contains(s)) kept.add(s);
            else if (enabled.contains(alias)) kept.add(alias);
        }
        return kept.isEmpty() ? engine.getEnabledCipherSuites() : kept.toArray(new String[kept.size()]);
    }

    /** The engine's default protocols of the hello protocol's family (TLS or SSLv3), else its defaults. */
    synchronized String[] protocols(SSLEngine engine)
    {
        String family = _helloProtocol != null && _helloProtocol.toUpperCase().startsWith("SSL") ? "SSLv3" : "TLS";
        List<String> kept = new ArrayList<String>();
        for (String p : engine.getEnabledProtocols()) {
            if (p.startsWith(family)) kept.add(p);
        }
        return kept.isEmpty() ? engine.getEnabledProtocols() : kept.toArray(new String[kept.size()]);
    }

    private static javax.net.ssl.SSLParameters defaultParameters()
    {
        try {
            return SSLContext.getDefault().getDefaultSSLParameters();
        }
        catch (GeneralSecurityException ex) {
            return new javax.net.ssl.SSLParameters(new String[0]);
        }
    }

    private synchronized X509ExtendedTrustManager pkix() throws CertificateException
    {
        if (_pkix == null) {
            try {
                KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
                ks.load(null, null);
                for (int i = 0; i < _trusted.size(); i++) {
                    ks.setCertificateEntry("trusted" + i, _trusted.get(i));
                }
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(ks);
                for (javax.net.ssl.TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509ExtendedTrustManager) _pkix = (X509ExtendedTrustManager) tm;
                }
            }
            catch (Exception ex) {
                throw new CertificateException(ex);
            }
        }
        return _pkix;
    }

    /** Validates against the trusted certificates; a failure goes to the TrustManager, which may accept. */
    private class Truster extends X509ExtendedTrustManager
    {
        private void check(X509Certificate[] chain, String authType, SSLEngine engine, boolean client)
            throws CertificateException
        {
            try {
                if (client) pkix().checkClientTrusted(chain, authType, engine);
                else pkix().checkServerTrusted(chain, authType, engine);
            }
            catch (CertificateException | RuntimeException ex) {
                TrustManager callback;
                Object ref;
                synchronized (TLSContext.this) {
                    callback = _trustManager;
                    ref = _trustRef;
                }
                if (callback == null || !callback.certificateCallback(chain, errorCode(ex), ref)) {
                    throw ex instanceof CertificateException ? (CertificateException) ex : new CertificateException(ex);
                }
            }
        }

        private int errorCode(Throwable ex)
        {
            for (Throwable t = ex; t != null; t = t.getCause()) {
                if (t instanceof CertificateExpiredException || t instanceof CertificateNotYetValidException) return EXPIRED;
            }
            return UNTRUSTED;
        }

        public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException
        {
            check(chain, authType, engine, true);
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException
        {
            check(chain, authType, engine, false);
        }

        public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException
        {
            check(chain, authType, null, true);
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException
        {
            check(chain, authType, null, false);
        }

        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
        {
            check(chain, authType, null, true);
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
        {
            check(chain, authType, null, false);
        }

        public X509Certificate[] getAcceptedIssuers()
        {
            synchronized (TLSContext.this) {
                return _trusted.toArray(new X509Certificate[_trusted.size()]);
            }
        }
    }

    /** Offers the auth chains added so far; the alias is the chain's index. */
    private class KeyManager extends X509ExtendedKeyManager
    {
        private boolean matches(int i, String keyType)
        {
            String algorithm = keyType.indexOf('_') > 0 ? keyType.substring(0, keyType.indexOf('_')) : keyType;
            return _keys.get(i).getAlgorithm().equalsIgnoreCase(algorithm);
        }

        private String choose(String[] keyTypes)
        {
            synchronized (TLSContext.this) {
                for (int i = 0; i < _keys.size(); i++) {
                    for (String keyType : keyTypes) {
                        if (matches(i, keyType)) return String.valueOf(i);
                    }
                }
            }
            return null;
        }

        private String[] aliases(String keyType)
        {
            List<String> aliases = new ArrayList<String>();
            synchronized (TLSContext.this) {
                for (int i = 0; i < _keys.size(); i++) {
                    if (matches(i, keyType)) aliases.add(String.valueOf(i));
                }
            }
            return aliases.isEmpty() ? null : aliases.toArray(new String[aliases.size()]);
        }

        public String chooseEngineClientAlias(String[] keyTypes, Principal[] issuers, SSLEngine engine)
        {
            return choose(keyTypes);
        }

        public String chooseEngineServerAlias(String keyType, Principal[] issuers, SSLEngine engine)
        {
            return choose(new String[] { keyType });
        }

        public String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket)
        {
            return choose(keyTypes);
        }

        public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket)
        {
            return choose(new String[] { keyType });
        }

        public String[] getClientAliases(String keyType, Principal[] issuers)
        {
            return aliases(keyType);
        }

        public String[] getServerAliases(String keyType, Principal[] issuers)
        {
            return aliases(keyType);
        }

        public X509Certificate[] getCertificateChain(String alias)
        {
            synchronized (TLSContext.this) {
                int i = index(alias);
                return i < 0 ? null : _chains.get(i).clone();
            }
        }

        public PrivateKey getPrivateKey(String alias)
        {
            synchronized (TLSContext.this) {
                int i = index(alias);
                return i < 0 ? null : _keys.get(i);
            }
        }

        private int index(String alias)
        {
            try {
                int i = Integer.parseInt(alias);
                return i >= 0 && i < _keys.size() ? i : -1;
            }
            catch (NumberFormatException ex) {
                return -1;
            }
        }
    }
}
