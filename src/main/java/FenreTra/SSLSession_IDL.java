/*
 * Tables for getSessionInfo(): no parameter names, and its bare operation name.
 */
package FenreTra;

public class SSLSession_IDL
{
	public static final String[] PARAMETER_NAMES = 
	{
		"getSessionInfo()", 
		"", 
	};
	
	public static final String[] OPERATION_NAMES = 
	{
		"getSessionInfo()", 
		"getSessionInfo", 
	};
}
