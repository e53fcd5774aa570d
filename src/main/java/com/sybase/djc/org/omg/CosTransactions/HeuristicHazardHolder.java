/*
 * Mutable box for a HeuristicHazard, used when one is passed as an out or inout argument. Reading
 * replaces value with a new empty exception, and writing puts nothing on the stream; both go
 * through HeuristicHazardHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class HeuristicHazardHolder implements Streamable {
    public HeuristicHazard value;

    public HeuristicHazardHolder() {}

    public HeuristicHazardHolder(HeuristicHazard _value) {
        this.value = _value;
    }

    public TypeCode _type() {
        return HeuristicHazardHelper.type();
    }

    public void _read(InputStream _input) {
        value = HeuristicHazardHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        HeuristicHazardHelper.write(_output, value);
    }
}
