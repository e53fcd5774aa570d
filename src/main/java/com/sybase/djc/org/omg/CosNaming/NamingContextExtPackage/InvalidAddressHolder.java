/*
 * Streamable wrapper that lets an InvalidAddress travel as an out or inout value; _read, _write
 * and _type all delegate to InvalidAddressHelper.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextExtPackage;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class InvalidAddressHolder implements org.omg.CORBA.portable.Streamable {

    // members

    public InvalidAddress value;

    // constructors

    public InvalidAddressHolder() {
    }

    public InvalidAddressHolder(InvalidAddress value) {
        this.value = value;
    }

    // methods

    public org.omg.CORBA.TypeCode _type() {
        return InvalidAddressHelper.type();
    }

    public void _read(InputStream istream) {
        // Replaces value with a new instance rather than filling the existing one.
        value = InvalidAddressHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        InvalidAddressHelper.write(ostream, value);
    }

}
