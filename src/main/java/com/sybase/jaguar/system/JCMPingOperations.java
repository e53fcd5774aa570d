/*
 * Declares ping, which takes three strings and returns results through IntHolder and StringHolder
 * arguments.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.IDLEntity;

public abstract interface JCMPingOperations extends IDLEntity
{
    public void ping(String user, String pwd, String server, IntHolder retval, StringHolder outmsg);
}
