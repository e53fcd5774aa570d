/*
 * Lists each ThreadManager operation as pairs in two flat arrays sorted by signature:
 * PARAMETER_NAMES pairs a full Java signature with its comma-separated parameter names, and
 * OPERATION_NAMES pairs the same signature with the bare operation name.
 */
package SelneLin;

public class ThreadManager_IDL
{
	/**
	 * Even indexes hold signatures and the following odd index their names, so index 10 is the
	 * start signature and index 11 is "group, thread".
	 */
	public static final String PARAMETER_NAMES[] = {
		"getRunInterval(java.lang.String)", "group", "getThreadCount(java.lang.String, boolean)", "group, running", "resume(java.lang.String)", "group", "setRunInterval(java.lang.String, int)", "group, seconds", 
		"setThreadCount(java.lang.String, int)", "group, threads", "start(java.lang.String, org.omg.CORBA.Object)", "group, thread", "stop(java.lang.String)", "group", "suspend(java.lang.String)", 
		"group"
	};
	/**
	 * The signatures sit at the same even indexes as in PARAMETER_NAMES, so index 10 again is
	 * start and index 11 is "start".
	 */
	public static final String OPERATION_NAMES[] = {
		"getRunInterval(java.lang.String)", "getRunInterval", "getThreadCount(java.lang.String, boolean)", "getThreadCount", "resume(java.lang.String)", "resume", "setRunInterval(java.lang.String, int)", "setRunInterval", 
		"setThreadCount(java.lang.String, int)", "setThreadCount", "start(java.lang.String, org.omg.CORBA.Object)", "start", "stop(java.lang.String)", "stop", "suspend(java.lang.String)", "suspend"
	};

	public ThreadManager_IDL()
	{
	}
}
