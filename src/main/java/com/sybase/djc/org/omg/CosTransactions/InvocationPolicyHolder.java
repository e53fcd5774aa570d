/*
 * Streamable holder for an InvocationPolicy reference; type, reading and writing all go through
 * InvocationPolicyHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvocationPolicyHolder implements Streamable {
    public InvocationPolicy value;

    public InvocationPolicyHolder() {
    }

    public InvocationPolicyHolder(InvocationPolicy _value) {
        value = _value;
    }

    public TypeCode _type() {
        return InvocationPolicyHelper.type();
    }

    public void _read(InputStream _input) {
        // Receives the narrowed reference, which is null when the stream yields a null object.
        value = InvocationPolicyHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        // Sends the reference itself via write_Object.
        InvocationPolicyHelper.write(_output, value);
    }
}
