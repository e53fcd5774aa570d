/*
 * Carries one short field, tpv, as an IDL struct value; the no-argument constructor leaves tpv at
 * zero.
 */
package com.sybase.djc.org.omg.CosTSInteroperation;

import org.omg.CORBA.portable.IDLEntity;

public final class TransactionPolicyComponent implements IDLEntity {
    public short tpv = (short) 0;

    public TransactionPolicyComponent() {}

    public TransactionPolicyComponent(short _tpv) {
        this.tpv = _tpv;
    }

}
