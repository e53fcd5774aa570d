/*
 * Combines ClusterServiceOperations with the CORBA Object and IDLEntity interfaces into one type,
 * adding no methods.
 */
package com.sybase.djc.rmi.iiop;

import org.omg.CORBA.portable.IDLEntity;

public interface ClusterService extends ClusterServiceOperations, org.omg.CORBA.Object, IDLEntity 
{
} // interface ClusterService
