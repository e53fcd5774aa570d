/*
 * Supplies two attributes: exception logging around invokeBatch, and an init log message for
 * infoInitBatch whose ${maxSize} and ${maxWait} are filled from that method's parameters.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TransactionBatch$SA extends AttributeFactory
{
    public static final Attribute [] attributes =
    {
        LogExceptions("invokeBatch(com.sybase.djc.transaction.TransactionBatch.Batch batch)"),
        LogMethod("infoInitBatch(int maxSize, long maxWait)").
                  message("init: maximum batch size = ${maxSize}, maximum batch wait = ${maxWait} ms")
    };
}
