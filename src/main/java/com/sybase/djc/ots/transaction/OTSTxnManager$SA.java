package com.sybase.djc.ots.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * One manager per process, so the transactions it has seen active stay known.
 */
public class OTSTxnManager$SA extends AttributeFactory
{
    /**
     * Shared, so every caller sees the same _activeThreads map.
     */
    public static final Attribute[] attributes =
    {
        SharedObject()
    };
}
