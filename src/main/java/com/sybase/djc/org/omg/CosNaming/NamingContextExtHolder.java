/*
 * Holds a NamingContextExt reference for out and inout parameters, and passes TypeCode lookup and
 * stream encoding to NamingContextExtHelper.
 */
package com.sybase.djc.org.omg.CosNaming;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NamingContextExtHolder implements
        Streamable {

    public NamingContextExt value;

    public NamingContextExtHolder() {
    }

    public NamingContextExtHolder(NamingContextExt _value) {
        value = _value;
    }

    public TypeCode _type() {
        return NamingContextExtHelper.type();
    }

    public void _read(InputStream _input) {
        // Replaces value with the reference that the helper reads and narrows.
        value = NamingContextExtHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        NamingContextExtHelper.write(_output, value);
    }

}
