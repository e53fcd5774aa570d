package com.sybase.djc.ots.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * One instance serves every connection.
 */
public class TxServiceContextImpl$SA extends AttributeFactory
{
    /**
     * Shared. The class has no fields, and its state lives in TxnObjectManager.
     */
    public static final Attribute[] attributes =
    {
        SharedObject()
    };
}
