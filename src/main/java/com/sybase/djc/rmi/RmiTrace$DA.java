/*
 * Holds an empty attribute array for RmiTrace in an AttributeFactory subclass.
 */
package com.sybase.djc.rmi;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class RmiTrace$DA extends AttributeFactory {

    public static final Attribute[] attributes = {};
}
