/*
 * Wraps a HeuristicMixed in a Streamable so it can be passed as an out or inout value. Reading and
 * writing delegate to HeuristicMixedHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class HeuristicMixedHolder implements Streamable {
    public HeuristicMixed value;

    public HeuristicMixedHolder() {
    }

    public HeuristicMixedHolder(HeuristicMixed _value) {
        value = _value;
    }

    public TypeCode _type() {
        return HeuristicMixedHelper.type();
    }

    /**
     * Replaces value with a new instance from the helper.
     */
    public void _read(InputStream _input) {
        value = HeuristicMixedHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        HeuristicMixedHelper.write(_output, value);
    }
}
