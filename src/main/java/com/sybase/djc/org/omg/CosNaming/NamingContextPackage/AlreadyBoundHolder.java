/*
 * Streamable wrapper that lets an AlreadyBound travel as an out or inout value by delegating its
 * TypeCode, reading and writing to AlreadyBoundHelper.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class AlreadyBoundHolder implements org.omg.CORBA.portable.Streamable {

    // members

    public AlreadyBound value;

    // constructors

    public AlreadyBoundHolder() {
    }

    public AlreadyBoundHolder(AlreadyBound value) {
        this.value = value;
    }

    // methods

    public org.omg.CORBA.TypeCode _type() {
        return AlreadyBoundHelper.type();
    }

    public void _read(InputStream istream) {
        value = AlreadyBoundHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        // The helper's write ignores value, so a null value still writes nothing.
        AlreadyBoundHelper.write(ostream, value);
    }

}
