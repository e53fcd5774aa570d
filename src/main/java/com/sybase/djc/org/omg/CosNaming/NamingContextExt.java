/*
 * Adds the string and URL naming operations to a naming context reference.
 */
package com.sybase.djc.org.omg.CosNaming;

public interface NamingContextExt extends NamingContext,
org.omg.CORBA.Object, NamingContextExtOperations {
}
