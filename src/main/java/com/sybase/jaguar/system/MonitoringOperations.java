package com.sybase.jaguar.system;

/**
 * Operations of the Jaguar server monitor: connected users, server information and runtime
 * statistics.
 */
public interface MonitoringOperations extends org.omg.CORBA.portable.IDLEntity 
{
	public UserInfo[] getConnectedUsers();

	/**
	 * Both server-scoped calls name their target servers as an IDL sequence of short.
	 */
	public String[] getServerInfo(short[] servers);

	/**
	 * Returns the values of the statistics that func names for the entity in args.
	 */
	public double[] monitor(String func, String args, short[] servers);
}
