package com.sybase.djc.rmi.iiop;

//--------------------------------------------------------------------
// NameService
//--------------------------------------------------------------------

public interface NameService
    extends
        NameServiceOperations,
        com.sybase.djc.org.omg.CosNaming.NamingContextExt,
        org.omg.CORBA.portable.IDLEntity
{

} // interface NameService
