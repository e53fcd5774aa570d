/*
 * Declares a public constant Attribute array that is empty, in an AttributeFactory subclass.
 */
package com.sybase.djc.naming;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class NamingContext$DA extends AttributeFactory {
    public static final Attribute[] attributes= new Attribute[] {
    };
}; //end NamingContext$DA
