/*
 * Member-less CORBA user exception with only a no-argument constructor.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextPackage;

@SuppressWarnings("serial")
public final class AlreadyBound extends org.omg.CORBA.UserException {

    // constructors

    public AlreadyBound() {
    }
}
