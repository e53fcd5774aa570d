/*
 * Translates lowercase transaction attribute names into TransactionType constants through a static
 * table filled once at class load, giving NotSupported for any name not in the table.
 */
package com.sybase.jaguar.util;

import com.sybase.djc.transaction.TransactionType;

import java.util.HashMap;

/**
 * Maps transaction type names to TransactionType values.
 */
public class TxType {

    /**
     * Keys match exactly, so case and spelling must agree; "Requires" and "required" are not keys.
     */
    private static HashMap _txTypeMap = new HashMap();
    static {
        _txTypeMap.put("ignored", TransactionType.Ignored);
        _txTypeMap.put("requires", TransactionType.Required);
        _txTypeMap.put("requires_new", TransactionType.RequiresNew);
        _txTypeMap.put("supports", TransactionType.Supported);
        _txTypeMap.put("not_supported", TransactionType.NotSupported);
        _txTypeMap.put("mandatory", TransactionType.Mandatory);
        _txTypeMap.put("never", TransactionType.Never);
    }

    // Unknown names fall back to NotSupported.
    public static TransactionType txType(String txType) {
        // A null or unlisted name, such as "required", gets null from the map and so resolves to
        // NotSupported.
        TransactionType tt = (TransactionType)_txTypeMap.get(txType);
        return (tt == null ? TransactionType.NotSupported : tt);
    }
}
