/*
 * CORBA user exception carrying a NotFoundReason and a NameComponent array. Both public fields
 * stay null under the no-argument constructor.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextPackage;

@SuppressWarnings("serial")
public final class NotFound extends org.omg.CORBA.UserException {

    // instance variables

    public com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFoundReason why;
    public com.sybase.djc.org.omg.CosNaming.NameComponent[] rest_of_name;

    // constructors

    public NotFound() {
    }

    /**
     * Keeps the array reference as given, without copying it.
     */
    public NotFound(com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFoundReason why, com.sybase.djc.org.omg.CosNaming.NameComponent[] rest_of_name) {
        this.why = why;
        this.rest_of_name = rest_of_name;
    }

}
