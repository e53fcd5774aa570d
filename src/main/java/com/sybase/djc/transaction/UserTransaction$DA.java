/*
 * Supplies an empty attribute list for UserTransaction.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class UserTransaction$DA extends AttributeFactory {
    public static final Attribute[] attributes ={};

}
