/*
 * Supplies an empty attribute list for TxRecord.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TxRecord$DA extends AttributeFactory {
    public static final Attribute[] attributes ={};

}
