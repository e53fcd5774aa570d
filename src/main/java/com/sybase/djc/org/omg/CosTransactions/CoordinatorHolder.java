/*
 * Mutable box for a Coordinator reference, used when a Coordinator is passed as an out or inout
 * argument. Reading, writing and the type code all go through CoordinatorHelper, so value moves as
 * an object reference.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CoordinatorHolder implements Streamable {
    public Coordinator value;

    public CoordinatorHolder() {}

    public CoordinatorHolder(Coordinator _value) {
        this.value = _value;
    }

    public TypeCode _type() {
        return CoordinatorHelper.type();
    }

    public void _read(InputStream _input) {
        value = CoordinatorHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        CoordinatorHelper.write(_output, value);
    }
}
