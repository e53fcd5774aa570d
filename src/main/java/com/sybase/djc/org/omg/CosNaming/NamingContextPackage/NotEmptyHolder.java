/*
 * Streamable wrapper that lets a NotEmpty travel as an out or inout value through NotEmptyHelper.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class NotEmptyHolder implements org.omg.CORBA.portable.Streamable {

    // members

    public NotEmpty value;

    // constructors

    public NotEmptyHolder() {
    }

    public NotEmptyHolder(NotEmpty value) {
        this.value = value;
    }

    // methods

    public org.omg.CORBA.TypeCode _type() {
        return NotEmptyHelper.type();
    }

    public void _read(InputStream istream) {
        value = NotEmptyHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        // The helper's write ignores value, so null writes nothing.
        NotEmptyHelper.write(ostream, value);
    }

}
