/*
 * Declares the three CMPing calls; each reports its outcome through an error code and an error
 * text held in holders.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.StringHolder;

public interface CMPingOperations extends org.omg.CORBA.portable.IDLEntity 
{
	/**
	 * errorCode and errorText are holder parameters, filled by the callee to pass the result back.
	 */
	public void ping(String ipAddress, String port, String userName, java.lang.String password, org.omg.CORBA.IntHolder errorCode, StringHolder errorText);

	public void pingByUser(String userID, String password, String ipAddress, String port, org.omg.CORBA.IntHolder errorCode, StringHolder errorText);

	/**
	 * Takes only a user ID, unlike ping and pingByUser, which also take a password and an address.
	 */
	public void pingByName(String userID, org.omg.CORBA.IntHolder errorCode, StringHolder errorText);
}
