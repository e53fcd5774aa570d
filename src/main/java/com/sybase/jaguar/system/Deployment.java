/*
 * Gives one type to a CORBA object reference and the Deployment operations, so a remote reference
 * can be called directly.
 */
package com.sybase.jaguar.system;

public interface Deployment extends org.omg.CORBA.Object, DeploymentOperations 
{
}
