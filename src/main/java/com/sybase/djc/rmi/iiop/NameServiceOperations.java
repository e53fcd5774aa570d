/*
 * Adds resolve_host, which takes one host-and-alias string and returns a string, on top of the
 * extended naming context operations.
 */
package com.sybase.djc.rmi.iiop;

//--------------------------------------------------------------------
// NameServiceOperations
//--------------------------------------------------------------------

public interface NameServiceOperations
    extends
        com.sybase.djc.org.omg.CosNaming.NamingContextExtOperations
{

    java.lang.String resolve_host (
        java.lang.String hostAndAlias
    );

} // interface NameServiceOperations
