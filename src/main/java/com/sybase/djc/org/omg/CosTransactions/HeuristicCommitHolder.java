/*
 * Mutable box for a HeuristicCommit, used when one is passed as an out or inout argument. Reading
 * replaces value with a new empty exception, and writing puts nothing on the stream; both go
 * through HeuristicCommitHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class HeuristicCommitHolder implements Streamable {
    public HeuristicCommit value;

    public HeuristicCommitHolder() {}

    public HeuristicCommitHolder(HeuristicCommit _value) {
        this.value = _value;
    }

    public TypeCode _type() {
        return HeuristicCommitHelper.type();
    }

    public void _read(InputStream _input) {
        value = HeuristicCommitHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        HeuristicCommitHelper.write(_output, value);
    }
}
