/*
 * Types a CORBA object reference as offering the J40HomeOperations methods.
 */
package com.sybase.djc.rmi.iiop;

import org.omg.CORBA.portable.IDLEntity;

public interface J40Home
    extends J40HomeOperations, org.omg.CORBA.Object, IDLEntity
{
}
