package com.sybase.djc.net.ssl;

import com.certicom.tls.TLSContext;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.server.ApplicationServer;

import java.io.FileInputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import javax.net.ServerSocketFactory;
import javax.net.SocketFactory;
import javax.net.ssl.SSLKeyException;

public class SSLEnvironment {

    /**
     * Java key store instance
     */
    private KeyStore keyStore;
    
    /**
     * Java trust store instance
     */
    private KeyStore trustStore;

	private String keyStoreType, trustStoreType, keyStorePassword,
			trustStorePassword;

    /**
     * TLS context
     */
    private TLSContext tlsCtx;

    /**
     * Maintains the current index for an RSA exportable certificate
     */
    private int currRSACert=0;
    
	private PropertyMap _connProps = null;

	/**
	 * Initial value only. The static block below overwrites this flag, and every later getFactory
	 * call overwrites it again, so the last factory lookup wins.
	 */
	private static boolean _useCerticom = true;

	private static boolean _fipsAvailable = false;

	private static Log log = null;

	static boolean useJSSE = false;
    static {
        // This block must stay ahead of the next one because getFactory calls log.trace. Static
        // blocks run in textual order, so swapping them would leave log null.
        log = LogManager.getInstance().getLog(SSLEnvironment.class);
    }
	static {
		String useJSSEStr = System.getProperty("USE_JSSE");
		// Any value other than a case-insensitive "true", including an unset property, gives
		// false.
		useJSSE = Boolean.valueOf(useJSSEStr).booleanValue();

		// initializes the Certicom/FIPS flags from the socket factory property
		getFactory("SSLSocketFactory");
	}

	/**
	 * this is client constructor
	 */
	SSLEnvironment(String keyStoreFile, String trustStoreFile,
			String keyStoreType, String trustStoreType, String keyStorePassword,
			String trustStorePassword) throws Exception {
		this(keyStoreFile, trustStoreFile, keyStoreType, trustStoreType,
				keyStorePassword,
				trustStorePassword, false);
	}

	/**
	 * this is server constructor
	 */
	SSLEnvironment(String keyStoreFile, String trustStoreFile,
			String keyStoreType, String trustStoreType, String keyStorePassword,
			String trustStorePassword, boolean fipsEnabled) throws Exception {

		this.keyStorePassword = keyStorePassword;
		this.trustStorePassword = trustStorePassword;
		this.keyStoreType = keyStoreType;
		this.trustStoreType = trustStoreType;
		
		if (fipsEnabled) {
			// FIPS mode is switched on through a static call, so it is not scoped to this
			// instance. Nothing in this class switches it off again.
			TLSContext.enableFIPSMode();
		}

		// create the TLS context
		tlsCtx = new TLSContext();

		tlsCtx.setX509BasicConstraintBug(true);
		tlsCtx.setIsStrongCipherSuiteLimited(false);

		// 16 * 1024 = 16384 bytes, the maximum plaintext fragment length a TLS record may carry.
		tlsCtx.setWriteFragmentLength(16 * 1024);

		// create the Java key store instance
		keyStore = KeyStore.getInstance(keyStoreType);
		trustStore = KeyStore.getInstance(trustStoreType);

		// load the key and trust stores
		keyStore.load(new FileInputStream(keyStoreFile), keyStorePassword
				.toCharArray());
		// The key store password is also used as the private key password in addAuthCert.
		trustStore.load(new FileInputStream(trustStoreFile), trustStorePassword
				.toCharArray());

		// iterate through the trust store aliases looking for
		// certificate entries. Add these to the TLS context as trusted
		//
		Enumeration e = trustStore.aliases();
		while (e.hasMoreElements()) {
			String alias = (String) e.nextElement();
			// Only certificate entries that hold X.509 certificates become trusted. Key entries
			// and non-X.509 certificates are skipped without error.
			if (trustStore.isCertificateEntry(alias)) {
				Certificate cert = trustStore.getCertificate(alias);
				if (!(cert instanceof X509Certificate)) {
					continue;
				}
				tlsCtx.addTrustedCertificate((X509Certificate) cert);
			}
		}
	}

	/**
	 * @return TLS context object
	 */
	protected TLSContext getTLSContext() {
		return tlsCtx;
	}

	/**
	 * Add a server certificate and key entry
	 *
	 * @param alias
	 *          an alias to be used to lookup the key entry. If not present uses
	 *          any private key entry.
	 *          
	 * @throws Exception
	 */
	protected void addAuthCert(String alias) throws Exception {
		// A null or empty alias selects the first key entry in the store's enumeration order.
		if (alias == null || alias.length() == 0) {
			Enumeration e = keyStore.aliases();
			while (e.hasMoreElements()) {
				String entry = (String) e.nextElement();
				if (keyStore.isKeyEntry(entry)) {
					alias = entry;
					break;
				}
			}
		}
		// If the store has no key entry at all, the method returns without adding anything and
		// without an error.
		if (alias == null || alias.length() == 0) {
			return;
		}

		if (!keyStore.containsAlias(alias)) {
			throw new SSLKeyException("Alias can not be found in the key store");
		}
		if (!keyStore.isKeyEntry(alias)) {
			throw new SSLKeyException("Alias does not correspond to a key entry");
		}

		// The key is read with the key store password, so the key and the store must share one
		// password.
		Key key = keyStore.getKey(alias, keyStorePassword.toCharArray());
		Certificate[] certs = keyStore.getCertificateChain(alias);
		// 
		// convert the key and cert chain to certicom objects
		// and set them as the authorization key and auth chain
		//
		if (!(key instanceof PrivateKey)) {
			throw new SSLKeyException("Not a private key");
		}
		for (int i = 0; i < certs.length; i++) {
			if (!(certs[i] instanceof X509Certificate)) {
				throw new SSLKeyException("Not a X509 certificate");
			}
		}

		X509Certificate[] x509Certs = new X509Certificate[certs.length];
		System.arraycopy(certs, 0, x509Certs, 0, x509Certs.length);

		tlsCtx.addAuthChain(x509Certs, (PrivateKey) key);

		//now some more stuff for exportable RSA
		X509Certificate[] rsaAuthChain = tlsCtx.getAuthChain("RSA",currRSACert);
		if (rsaAuthChain != null) {
			if (currRSACert == 0){
				KeyPair kp=tlsCtx.generateRSAExportKey(512,new SecureRandom());
				tlsCtx.addRSAExportKey(kp);
			}
			currRSACert++;
		}
		if (log.trace()) {
			log.trace(this, "", "SSLEnvironment.addAuthCert(String alias),alias:"
							+ alias);
		}
	}

	/**
	 * Set the hello protocol style
	 *
	 * @param protocol
	 *          the hello protocol name
	 */
	protected void setHelloProtocol(String protocol) {
		tlsCtx.setHelloProtocol(protocol);
	}

	/**
	 * Set the list of enabled cipher suites for the service
	 *
	 * @param cipherSuites
	 *          a list of cipher suites
	 */
	protected void setEnabledCipherSuites(String[] cipherSuites) {
		tlsCtx.setEnabledCipherSuites(cipherSuites);
	}

	/**
	 * factory method to create SSLEnvironment for server use
	 *
	 * @return a new SSLEnvironment instance, or null if it could not be created
	 */
	protected static SSLEnvironment getServerSSLEnv() {

		// Returns null on any failure after printing the stack trace. Callers must treat null as
		// "no SSL available".
		SSLEnvironment env = null;

		ApplicationServer ap = ApplicationServer.getInstance();
		try {
			env = new SSLEnvironment(ap.getSSLKeyStore(), ap.getSSLTrustStore(),
					ap.getSSLKeyStoreType(), ap.getSSLTrustStoreType(), ap
							.getSSLKeyStorePassword(),
					ap.getSSLTrustStorePassword(), ap.getFIPSEnabled());
		} catch (Exception e) {
			e.printStackTrace();
			env = null; // means no SSL available
		}

		return env;
	}

	protected static SSLEnvironment getClientSSLEnv() {
		return getClientSSLEnv(null);
	}

	/**
	 * A factory method used to construct a client SSLEnvironment instance. The
	 * key/trust stores, their types and passwords are taken from the
	 * javax.net.ssl.* system properties, defaulting to the file cacert, type
	 * jks and the password changeit.
	 *
	 * @param props
	 *          the connection property map
	 * @return a new SSLEnvironment instance, or null if it could not be created
	 */
	protected static SSLEnvironment getClientSSLEnv(PropertyMap props) {
		SSLEnvironment env = null;

		try {
			// When no javax.net.ssl properties are set, the same relative file "cacert" serves as
			// both key store and trust store, of type jks, with the password "changeit".
			env = new SSLEnvironment(System.getProperty(
					"javax.net.ssl.keyStore", "cacert"), System.getProperty(
					"javax.net.ssl.trustStore", "cacert"), System.getProperty(
					"javax.net.ssl.keyStoreType", "jks"), System.getProperty(
					"javax.net.ssl.trustStoreType", "jks"), System.getProperty(
					"javax.net.ssl.keyStorePassword", "changeit"),
					System.getProperty("javax.net.ssl.trustStorePassword",
							"changeit"));
			// The connection properties are kept only when construction succeeded. They are later
			// read by getCallback.
			env._connProps = props;
		} catch (Exception e) {
			e.printStackTrace();
			env = null; // means no SSL available
		}

		return env;
	}

	/**
	 * @return String name of SSLCallback class
	 */
	protected String getCallback() {
		// Without connection properties, such as for server environments and the no-argument
		// client factory, there is never a callback.
		if (_connProps != null)
			return (String) _connProps.get("SSLCallback");
		else
			return null;
	}

	/**
	 * @return Returns the server socket factory named by the
	 *         SSLServerSocketFactory system property. The factory class name
	 *         must start with com.sybase.djc.net.ssl. prefix for Certicom class
	 *         types. Defaults to the standard SSLServerSocketFactory if the
	 *         actual value doesn't match or can't be instantiated.
	 */
	public static ServerSocketFactory getServerSocketFactory() {

		ServerSocketFactory factory = (ServerSocketFactory) getFactory("SSLServerSocketFactory");
		// Falling back to the JSSE default also clears both static flags. Callers should query
		// getUseCerticom only after this call.
		if (factory == null) {
			factory = javax.net.ssl.SSLServerSocketFactory.getDefault();
			_useCerticom = false;
			_fipsAvailable = false;
		}

		if (log.trace()) {
			log.trace(SSLEnvironment.class, "",
					"SSLEnvironment.getServerSocketFactory()");
		}

		return factory;
	}

	/**
	 * @return Returns the socket factory named by the SSLSocketFactory system
	 *         property. The factory class name must start with
	 *         com.sybase.djc.net.ssl. prefix for Certicom class types. Defaults
	 *         to the standard SSLSocketFactory if the actual value doesn't match
	 *         or can't be instantiated.
	 */
	public static SocketFactory getSocketFactory() {
		return getSocketFactory(null);
	}

	/**
	 * @return Returns the socket factory named by the SSLSocketFactory system
	 *         property. The factory class name must start with
	 *         com.sybase.djc.net.ssl. prefix for Certicom class types. Defaults
	 *         to the standard SSLSocketFactory if the actual value doesn't match
	 *         or can't be instantiated.
	 */
	public static SocketFactory getSocketFactory(PropertyMap props) {
		SocketFactory factory = (SocketFactory) getFactory("SSLSocketFactory",
				props);
		if (factory == null) {
			factory = javax.net.ssl.SSLSocketFactory.getDefault();
			_useCerticom = false;
			_fipsAvailable = false;
		}
		return factory;
	}

	public static boolean getUseCerticom() {
		return _useCerticom;
	}
	
	public static boolean getFipsAvailable() {
		return _fipsAvailable;
	}

	private static Object getFactory(String factName) {
		return getFactory(factName, null);
	}

	/**
	 * Returns the factory whose class name is given by the system property
	 * factName. Factory class name must start with com.sybase.djc.net.ssl.
	 * prefix.
	 *
	 * @param factName
	 * @param props
	 * @return the factory instance, or null if none could be created
	 */
	private static Object getFactory(String factName, PropertyMap props) {
		String className = System.getProperty(factName);
		Object factory = null;
		// Only class names in this package are instantiated. Any other value, or an unset
		// property, yields null so the caller falls back to JSSE.
		_useCerticom = (className != null && className
				.startsWith("com.sybase.djc.net.ssl."));
		_fipsAvailable = _useCerticom;

		if (_useCerticom) {
			try {
				if (className != null && className.length() > 0) {
					Class socketFactoryClass = Class.forName(className);
					// Uses a public no-argument constructor. Any failure here resets both flags
					// and returns null.
					factory = socketFactoryClass.newInstance();
				}
				// This is the package's own SSLSocketFactory, not the javax.net.ssl one, because
				// that class is not imported here.
				if (factory instanceof SSLSocketFactory) {
					((SSLSocketFactory) factory).setClientSSLEnv(props);
				}
			} catch (Exception e) {
				factory = null;
				_useCerticom = false;
				_fipsAvailable = false;
			}
		}

		if (log.trace()) {
			log.trace(
					SSLEnvironment.class,
					"",
					"SSLEnvironment.getFactory(String factName, PropertyMap props),factory class name:"
							+ className);
		}

		return factory;
	}
}
