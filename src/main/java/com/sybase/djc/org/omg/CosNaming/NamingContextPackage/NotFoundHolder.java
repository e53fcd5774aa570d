/*
 * Streamable wrapper that lets a NotFound travel as an out or inout value by delegating its
 * TypeCode, reading and writing to NotFoundHelper.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class NotFoundHolder implements org.omg.CORBA.portable.Streamable {

    // members

    public NotFound value;

    // constructors

    public NotFoundHolder() {
    }

    public NotFoundHolder(NotFound value) {
        this.value = value;
    }

    // methods

    public org.omg.CORBA.TypeCode _type() {
        return NotFoundHelper.type();
    }

    public void _read(InputStream istream) {
        value = NotFoundHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        // A null value makes the helper throw NullPointerException.
        NotFoundHelper.write(ostream, value);
    }

}
