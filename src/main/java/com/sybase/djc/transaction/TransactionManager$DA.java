/*
 * Declares an AttributeFactory subclass whose public attribute array is empty.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TransactionManager$DA extends AttributeFactory
{
    public static final Attribute[] attributes =
    {
    };
}
