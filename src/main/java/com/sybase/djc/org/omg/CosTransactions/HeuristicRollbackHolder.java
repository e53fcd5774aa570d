/*
 * Holds a HeuristicRollback as a Streamable, handing TypeCode lookup, reading and writing to
 * HeuristicRollbackHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class HeuristicRollbackHolder implements Streamable {
    /**
     * Starts null with the no-argument constructor; writing still succeeds then, because the
     * helper's write ignores the value.
     */
    public HeuristicRollback value;

    public HeuristicRollbackHolder() {
    }

    public HeuristicRollbackHolder(HeuristicRollback _value) {
        value = _value;
    }

    public TypeCode _type() {
        return HeuristicRollbackHelper.type();
    }

    public void _read(InputStream _input) {
        // Overwrites any previous value with a fresh instance.
        value = HeuristicRollbackHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        HeuristicRollbackHelper.write(_output, value);
    }

}
