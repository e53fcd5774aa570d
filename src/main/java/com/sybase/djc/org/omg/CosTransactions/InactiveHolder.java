/*
 * Streamable wrapper around an Inactive value, delegating type, read and write to InactiveHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InactiveHolder implements Streamable {
    /**
     * Public and directly assignable; null until set.
     */
    public Inactive value;

    public InactiveHolder() {
    }

    public InactiveHolder(Inactive _value) {
        value = _value;
    }

    public TypeCode _type() {
        return InactiveHelper.type();
    }

    public void _read(InputStream _input) {
        value = InactiveHelper.read(_input);
    }

    /**
     * Puts nothing on the stream, whatever value holds.
     */
    public void _write(OutputStream _output) {
        InactiveHelper.write(_output, value);
    }
}
