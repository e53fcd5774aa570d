/*
 * Mutable box for a Current reference, used when Current is passed as an out or inout argument.
 * Streaming and the type code defer to CurrentHelper, so value moves as an object reference.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CurrentHolder implements Streamable {
    public Current value;

    public CurrentHolder() {}

    public CurrentHolder(Current _value) {
        this.value = _value;
    }

    public TypeCode _type() {
        return CurrentHelper.type();
    }

    public void _read(InputStream _input) {
        value = CurrentHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        CurrentHelper.write(_output, value);
    }
}
