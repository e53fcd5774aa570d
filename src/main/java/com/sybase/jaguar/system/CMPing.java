/*
 * Gives one type to a CORBA object reference and the CMPing operations, so a remote reference can
 * be called directly.
 */
package com.sybase.jaguar.system;

public interface CMPing extends org.omg.CORBA.Object, CMPingOperations 
{
}
