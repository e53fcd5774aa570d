/*
 * Carries an InvalidControl through a Streamable so CORBA code can fill it in; each operation
 * forwards to InvalidControlHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvalidControlHolder implements Streamable {
    public InvalidControl value;

    public InvalidControlHolder() {
    }

    /**
     * Stores the given reference as is; null is accepted.
     */
    public InvalidControlHolder(InvalidControl _value) {
        value = _value;
    }

    public TypeCode _type() {
        return InvalidControlHelper.type();
    }

    public void _read(InputStream _input) {
        // The stream is not read, and a new exception always results.
        value = InvalidControlHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        InvalidControlHelper.write(_output, value);
    }
}
