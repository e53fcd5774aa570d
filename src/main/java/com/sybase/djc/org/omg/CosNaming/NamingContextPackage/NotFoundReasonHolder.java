/*
 * Streamable wrapper that lets a NotFoundReason travel as an out or inout value; _read, _write and
 * _type all delegate to NotFoundReasonHelper.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class NotFoundReasonHolder implements org.omg.CORBA.portable.Streamable {

    // members

    public com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFoundReason value;

    // constructors

    public NotFoundReasonHolder() {
    }

    public NotFoundReasonHolder(com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFoundReason value) {
        // Stores the enum object as given; null is allowed here.
        this.value = value;
    }

    // methods

    public org.omg.CORBA.TypeCode _type() {
        return NotFoundReasonHelper.type();
    }

    public void _read(InputStream istream) {
        // Replaces value with whatever from_int returns for the ordinal read.
        value = NotFoundReasonHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        // A null value does not throw; the helper writes it as ordinal 0.
        NotFoundReasonHelper.write(ostream, value);
    }

}
