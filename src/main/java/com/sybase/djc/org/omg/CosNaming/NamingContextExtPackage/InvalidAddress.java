/*
 * Empty CORBA user exception; it has no fields to marshal.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextExtPackage;

@SuppressWarnings("serial")
public final class InvalidAddress extends org.omg.CORBA.UserException {

    // constructors

    public InvalidAddress() {
    }
}
