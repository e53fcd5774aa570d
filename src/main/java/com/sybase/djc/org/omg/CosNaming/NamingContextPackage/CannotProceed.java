/*
 * CORBA user exception carrying a NamingContext reference and a NameComponent array. Both public
 * fields stay null under the no-argument constructor.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextPackage;

@SuppressWarnings("serial")
public final class CannotProceed extends org.omg.CORBA.UserException {

    // instance variables

    public com.sybase.djc.org.omg.CosNaming.NamingContext cxt;
    public com.sybase.djc.org.omg.CosNaming.NameComponent[] rest_of_name;

    // constructors

    public CannotProceed() {
    }

    /**
     * Keeps the array reference as given, without copying it.
     */
    public CannotProceed(com.sybase.djc.org.omg.CosNaming.NamingContext cxt, com.sybase.djc.org.omg.CosNaming.NameComponent[] rest_of_name) {
        this.cxt = cxt;
        this.rest_of_name = rest_of_name;
    }

}
