/*
 * Supplies an empty attribute array, so this factory adds no attributes for TransactionBatch.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TransactionBatch$DA extends AttributeFactory
{
    public static final Attribute [] attributes =
    {
    };
}
