/*
 * Streamable wrapper that lets a CannotProceed travel as an out or inout value by delegating its
 * TypeCode, reading and writing to CannotProceedHelper.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class CannotProceedHolder implements org.omg.CORBA.portable.Streamable {

    // members

    public CannotProceed value;

    // constructors

    public CannotProceedHolder() {
    }

    public CannotProceedHolder(CannotProceed value) {
        this.value = value;
    }

    // methods

    public org.omg.CORBA.TypeCode _type() {
        return CannotProceedHelper.type();
    }

    public void _read(InputStream istream) {
        value = CannotProceedHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        // A null value makes the helper throw NullPointerException, so value must be set before
        // writing.
        CannotProceedHelper.write(ostream, value);
    }

}
