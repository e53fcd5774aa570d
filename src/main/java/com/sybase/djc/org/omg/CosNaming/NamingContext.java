/*
 * Joins the CORBA object contract with the naming context operations.
 */
package com.sybase.djc.org.omg.CosNaming;

public interface NamingContext extends org.omg.CORBA.Object, NamingContextOperations {
}
