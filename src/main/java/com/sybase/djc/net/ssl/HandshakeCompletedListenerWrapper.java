/*
 * Adapts a standard JSSE HandshakeCompletedListener to Certicom TLS handshake callbacks, turning
 * each callback into a JSSE HandshakeCompletedEvent built from the socket and session given at
 * construction.
 */
package com.sybase.djc.net.ssl;

import com.certicom.tls.event.TLSHandshakeCompletedEvent;
import com.certicom.tls.event.TLSHandshakeCompletedListener;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;

public class HandshakeCompletedListenerWrapper implements
		TLSHandshakeCompletedListener {

	private HandshakeCompletedListener listener;

	private javax.net.ssl.SSLSocket socket;

	private SSLSession session;

	protected HandshakeCompletedListenerWrapper(
			HandshakeCompletedListener listener, javax.net.ssl.SSLSocket socket,
			SSLSession session) {
		this.listener = listener;
		this.socket = socket;
		this.session = session;
	}

	public void handshakeCompleted(TLSHandshakeCompletedEvent event) {
		// The incoming TLS event is not read, so every event carries the stored socket and
		// session.
		listener.handshakeCompleted(new HandshakeCompletedEvent(socket, session));
	}
}
