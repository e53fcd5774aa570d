/*
 * Wraps a TransactionPolicyComponent in a mutable box so it can travel as a CORBA out or inout
 * argument. Reading, writing and the type code are all delegated to
 * TransactionPolicyComponentHelper, so this holder only stores the result of a read.
 */
package com.sybase.djc.org.omg.CosTSInteroperation;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TransactionPolicyComponentHolder implements Streamable {
    /**
     * Starts as null; _write hands whatever is here, null included, straight to the helper.
     */
    public TransactionPolicyComponent value = null;

    public TransactionPolicyComponentHolder() {}

    public TransactionPolicyComponentHolder(TransactionPolicyComponent initialValue) {
        this.value = initialValue;
    }

    public void _read(InputStream i) {
        value = TransactionPolicyComponentHelper.read(i);
    }

    public void _write(OutputStream o) {
        TransactionPolicyComponentHelper.write(o, value);
    }

    public TypeCode _type() {
        return TransactionPolicyComponentHelper.type();
    }
}
