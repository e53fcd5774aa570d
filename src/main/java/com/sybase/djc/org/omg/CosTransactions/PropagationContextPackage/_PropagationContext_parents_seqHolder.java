/*
 * Wraps a TransIdentity array in a Streamable holder so it can be passed as a CORBA out or inout
 * parameter. _read, _write and _type all delegate to the sequence helper. _read replaces value
 * with a fresh array, and _write sends a null value as an empty sequence.
 */
package com.sybase.djc.org.omg.CosTransactions.PropagationContextPackage;

public final class _PropagationContext_parents_seqHolder implements
        org.omg.CORBA.portable.Streamable {
    public com.sybase.djc.org.omg.CosTransactions.TransIdentity value[];
    public _PropagationContext_parents_seqHolder() {
    }

    public _PropagationContext_parents_seqHolder(
            com.sybase.djc.org.omg.CosTransactions.TransIdentity[] initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type() {
        return _PropagationContext_parents_seqHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream instream) {
        value = _PropagationContext_parents_seqHelper.read(instream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        _PropagationContext_parents_seqHelper.write(ostream, value);
    }
}
