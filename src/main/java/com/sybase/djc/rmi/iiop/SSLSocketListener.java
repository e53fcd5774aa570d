/*
 * Opens an SSL server socket from a ListenerInfo. It binds through the SSL environment's factory,
 * then applies the cipher suites, protocols, client-certificate requirement and certificate label
 * taken from the named security profile. A missing profile, or one without ciphers or protocols,
 * makes creation fail with an error naming the profile.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.SystemException;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.net.ssl.SSLEnvironment;
import com.sybase.djc.security.SecurityProfile;
import com.sybase.djc.util.SocketUtil;

import java.net.InetAddress;
import java.net.ServerSocket;

import javax.net.ServerSocketFactory;
import javax.net.ssl.SSLServerSocket;

/**
 * 
 * create a ssl socket wrapper.
 */
public class SSLSocketListener {
	public static ServerSocket create(ListenerInfo info) throws Exception {
		ServerSocketFactory ssf = SSLEnvironment.getServerSocketFactory();
		Log log = LogManager.getInstance().getLog(SSLSocketListener.class);
		ServerSocket socket = null;
		// A host that SocketUtil treats as a hostname binds on all local addresses; otherwise the
		// host is resolved and used as the bind address.
		final boolean isHostname = SocketUtil.isHostname(info.host);

		// create wrapper
		if (isHostname) {
			socket = ssf.createServerSocket(info.port, info.listenBacklog);
		} else {
			socket = ssf.createServerSocket(info.port, info.listenBacklog,
					InetAddress.getByName(info.host));
		}

		// get security profile
		SecurityProfile sp = null;
		String[] ciphers = null;
		String[] protocols = null;

		// A null or empty profile name leaves sp null, and the check below then turns that into
		// the invalid-profile error.
		if (info.securityProfile != null && (info.securityProfile.length() > 0)) {
			sp = SecurityProfile.getInstance(info.securityProfile);
		}
		if (sp != null) {
			ciphers = sp.getCiphers();
			protocols = sp.getProtocols();
		}
		if (ciphers == null || ciphers.length <= 0 || protocols == null
				|| protocols.length <= 0) {
			throw new SystemException(SSLSocketListenerLog.getInstance()
					.formatInvalidSecurityProfile(info.securityProfile));
		}

		// set ciphers & protocols & certificate label.
		if (socket instanceof SSLServerSocket) {
			((SSLServerSocket) socket).setEnabledCipherSuites(ciphers);
			((SSLServerSocket) socket).setNeedClientAuth(sp.getReqClientCert());
			((SSLServerSocket) socket).setEnabledProtocols(protocols);
		}
		// A socket of the package's own SSLServerSocket type also receives the profile's
		// certificate label.
		if (socket instanceof com.sybase.djc.net.ssl.SSLServerSocket) {
			((com.sybase.djc.net.ssl.SSLServerSocket) socket)
					.addAuthCert(sp.getCertificateLabel());
		}

		if (log.trace()) {
			log.trace(SSLEnvironment.class, "",
					"SSLSocketListener.creat(ListenerInfo info)," +
					"SSLSocketListener:" + info.host + ":" + info.port);
		}
		return socket;
	}
}
