package com.sybase.djc.ots.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * One table of transactions per process.
 */
public class TxnObjectManager$SA extends AttributeFactory
{
    /**
     * Shared, so service contexts and the XATerminator look up the same table.
     */
    public static final Attribute[] attributes =
    {
        SharedObject()
    };
}
