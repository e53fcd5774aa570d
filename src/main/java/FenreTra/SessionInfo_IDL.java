/*
 * Lookup tables for the SessionInfo operations, each a flat array that alternates a signature key
 * with its value, sorted by signature string.
 */
package FenreTra;

public class SessionInfo_IDL
{
	/**
	 * For each signature, one helper entry per parameter, then one for the result, joined by
	 * commas. For example, isCallerInRoles(java.lang.String[], boolean) gives StringSeqHelper for
	 * roles, ~ for checkAll and ~ for its boolean result, while getCallerRoles() has only the
	 * StringSeqHelper entry for its String[] result.
	 */
	public static final String[] HELPER_CLASSES = 
	{
		"getAuthenticationStatus()", 
		"~", 
		"getCallerPrincipal()", 
		"~", 
		"getCallerRoles()", 
		"FenreTra.StringSeqHelper", 
		"getHostName()", 
		"~", 
		"getListener()", 
		"~", 
		"getName()", 
		"~", 
		"getPassword()", 
		"~", 
		"getPeerAddress()", 
		"~", 
		"getSSLSessionInfo()", 
		"~", 
		"getSessionID()", 
		"~", 
		"isCallerInRole(java.lang.String)", 
		"~, ~", 
		"isCallerInRoles(java.lang.String[], boolean)", 
		"FenreTra.StringSeqHelper, ~, ~", 
		"setName(java.lang.String)", 
		"~", 
	};
	
	/**
	 * Parameter names for each signature in declaration order, comma separated, empty for
	 * operations without parameters.
	 */
	public static final String[] PARAMETER_NAMES = 
	{
		"getAuthenticationStatus()", 
		"", 
		"getCallerPrincipal()", 
		"", 
		"getCallerRoles()", 
		"", 
		"getHostName()", 
		"", 
		"getListener()", 
		"", 
		"getName()", 
		"", 
		"getPassword()", 
		"", 
		"getPeerAddress()", 
		"", 
		"getSSLSessionInfo()", 
		"", 
		"getSessionID()", 
		"", 
		"isCallerInRole(java.lang.String)", 
		"role", 
		"isCallerInRoles(java.lang.String[], boolean)", 
		"roles, checkAll", 
		"setName(java.lang.String)", 
		"alternate_name", 
	};
	
	/**
	 * Maps each signature to its bare operation name.
	 */
	public static final String[] OPERATION_NAMES = 
	{
		"getAuthenticationStatus()", 
		"getAuthenticationStatus", 
		"getCallerPrincipal()", 
		"getCallerPrincipal", 
		"getCallerRoles()", 
		"getCallerRoles", 
		"getHostName()", 
		"getHostName", 
		"getListener()", 
		"getListener", 
		"getName()", 
		"getName", 
		"getPassword()", 
		"getPassword", 
		"getPeerAddress()", 
		"getPeerAddress", 
		"getSSLSessionInfo()", 
		"getSSLSessionInfo", 
		"getSessionID()", 
		"getSessionID", 
		"isCallerInRole(java.lang.String)", 
		"isCallerInRole", 
		"isCallerInRoles(java.lang.String[], boolean)", 
		"isCallerInRoles", 
		"setName(java.lang.String)", 
		"setName", 
	};
}
