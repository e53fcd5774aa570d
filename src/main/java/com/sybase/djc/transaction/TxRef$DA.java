/*
 * Supplies an empty attribute list for TxRef.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TxRef$DA extends AttributeFactory {
    public static final Attribute[] attributes ={};

}
