package com.sybase.jaguar.system;

/**
 * IDL struct Jaguar::UserInfo: a user connected to the server and the host the user connects from.
 */
public final class UserInfo implements org.omg.CORBA.portable.IDLEntity
{
	public String id;

	public String hostname;

	public String hostaddr;

	/**
	 * Leaves id, hostname and hostaddr null until they are assigned.
	 */
	public UserInfo() 
	{
	}

	public UserInfo(String id, String hostname, String hostaddr) 
	{
		this.id = id;
		this.hostname = hostname;
		this.hostaddr = hostaddr;
	}
}
