/*
 * Streamable wrapper for a NoTransaction, relying on NoTransactionHelper for its TypeCode and
 * stream handling.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NoTransactionHolder implements Streamable {
    public NoTransaction value;

    public NoTransactionHolder() {
    }

    /**
     * Keeps the passed reference; no copy is made.
     */
    public NoTransactionHolder(NoTransaction _value) {
        value = _value;
    }

    public TypeCode _type() {
        return NoTransactionHelper.type();
    }

    public void _read(InputStream _input) {
        // Ignores the stream contents and installs a new NoTransaction.
        value = NoTransactionHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        NoTransactionHelper.write(_output, value);
    }
}
