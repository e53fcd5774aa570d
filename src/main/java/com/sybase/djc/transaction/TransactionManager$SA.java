/*
 * Declares an AttributeFactory subclass whose public attribute array holds one element, the result
 * of the unqualified SharedObject() call resolved through AttributeFactory.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TransactionManager$SA extends AttributeFactory
{
    public static final Attribute[] attributes =
    {
        SharedObject()
    };
}
