/*
 * Remote reference type for ping, combining its operations with org.omg.CORBA.Object.
 */
package com.sybase.jaguar.system;

public abstract interface JCMPing extends JCMPingOperations, org.omg.CORBA.Object
{
}
