/*
 * Attribute factory whose static attribute array is empty, so it contributes no attributes.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class  TransactionManagerLog$DA extends AttributeFactory {
    public static final Attribute[] attributes = {};

}
