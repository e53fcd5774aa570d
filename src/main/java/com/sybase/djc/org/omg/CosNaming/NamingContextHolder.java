/*
 * Holds a NamingContext reference so it can travel as an out or inout parameter, with TypeCode and
 * encoding handled by NamingContextHelper.
 */
package com.sybase.djc.org.omg.CosNaming;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NamingContextHolder implements
        Streamable {

    public NamingContext value;

    public NamingContextHolder() {
    }

    public NamingContextHolder(NamingContext _value) {
        value = _value;
    }

    public TypeCode _type() {
        return NamingContextHelper.type();
    }

    public void _read(InputStream _input) {
        // The previous value is replaced by the narrowed reference read from the stream.
        value = NamingContextHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        NamingContextHelper.write(_output, value);
    }

}
