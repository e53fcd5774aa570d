/*
 * Carries a NameComponent array through out and inout parameters, and leaves its TypeCode and
 * stream encoding to NameHelper.
 */
package com.sybase.djc.org.omg.CosNaming;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NameHolder implements Streamable {

    /**
     * May be null; _write then sends an empty sequence, which _read restores as an empty array.
     */
    public NameComponent[] value;

    public NameHolder() {
    }

    public NameHolder(NameComponent[] _value) {
        value = _value;
    }

    public TypeCode _type() {
        return NameHelper.type();
    }

    public void _read(InputStream _input) {
        value = NameHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        NameHelper.write( _output, value );
    }

}
