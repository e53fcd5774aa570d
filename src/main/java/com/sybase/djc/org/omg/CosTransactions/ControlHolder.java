/*
 * Mutable box for a Control reference, used when Control is passed as an out or inout argument.
 * Streaming and the type code defer to ControlHelper, so value moves as an object reference.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ControlHolder implements Streamable {
    public Control value;

    public ControlHolder() {}

    public ControlHolder(Control _value) {
        this.value = _value;
    }

    public TypeCode _type() {
        return ControlHelper.type();
    }

    public void _read(InputStream _input) {
        value = ControlHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        ControlHelper.write(_output, value);
    }
}
