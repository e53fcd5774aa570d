/*
 * Mutable settings for one listening socket, read by SSLSocketListener.create.
 */
package com.sybase.djc.rmi.iiop;

public class ListenerInfo {

	public int protocol;
	public String host;
	public int port;
	public int listenBacklog;
	public String securityProfile;
	public String name;
}
