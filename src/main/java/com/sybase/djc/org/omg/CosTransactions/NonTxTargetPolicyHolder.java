/*
 * Streamable holder for a NonTxTargetPolicy reference, with type, reading and writing delegated to
 * NonTxTargetPolicyHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NonTxTargetPolicyHolder implements Streamable {
    public NonTxTargetPolicy value;

    public NonTxTargetPolicyHolder() {
    }

    public NonTxTargetPolicyHolder(NonTxTargetPolicy _value) {
        value = _value;
    }

    public TypeCode _type() {
        return NonTxTargetPolicyHelper.type();
    }

    public void _read(InputStream _input) {
        // The stored reference may be a factory stub rather than a local object.
        value = NonTxTargetPolicyHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        // Sends the current value as an object reference.
        NonTxTargetPolicyHelper.write(_output, value);
    }
}
