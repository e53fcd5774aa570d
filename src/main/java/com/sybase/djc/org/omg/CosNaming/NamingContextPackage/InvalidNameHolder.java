/*
 * Streamable wrapper that lets an InvalidName travel as an out or inout value; _read, _write and
 * _type delegate to InvalidNameHelper.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class InvalidNameHolder implements org.omg.CORBA.portable.Streamable {

    // members

    public InvalidName value;

    // constructors

    public InvalidNameHolder() {
    }

    public InvalidNameHolder(InvalidName value) {
        this.value = value;
    }

    // methods

    public org.omg.CORBA.TypeCode _type() {
        return InvalidNameHelper.type();
    }

    public void _read(InputStream istream) {
        // Replaces value with a new instance each time.
        value = InvalidNameHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        InvalidNameHelper.write(ostream, value);
    }

}
