package com.sybase.jaguar.system;

/**
 * Operations of ServertoJava: the memory of the server's Java VM and host address lookup.
 */
public interface ServertoJavaOperations extends org.omg.CORBA.portable.IDLEntity 
{
	/**
	 * Memory figures are ints, so each is capped at Integer.MAX_VALUE.
	 */
	public int getFreeMem();

	public String getHostIP(String hostName);

	public int getTotalMem();
}
