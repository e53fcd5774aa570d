/*
 * Declares what a SessionInfo reference reports about the calling session: name, password, host,
 * peer address, authentication status, listener, session id, SSL details and caller roles. setName
 * is the only setter.
 */
package FenreTra;

import org.omg.CORBA.portable.IDLEntity;

/**
 * CORBA IDL interface SessionInfo
 */
public interface SessionInfoOperations extends IDLEntity
{
	String getName();
	String getPassword();
	String getHostName();
	String getPeerAddress();
	int getAuthenticationStatus();
	String getListener();
	String getSessionID();
	SSLSessionInfo getSSLSessionInfo() throws SSLNotEnabledError;
	void setName(String alternate_name);
	String getCallerPrincipal();
	boolean isCallerInRole(String role);
	boolean isCallerInRoles(String[] roles, boolean checkAll);
	String[] getCallerRoles();
}
