/*
 * Supplies an empty attribute array, so AccessControlManager gets no declarative attributes from
 * this factory.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
* Attributes class for AccessControlManager (no attributes).
*/
public class AccessControlManager$DA extends AttributeFactory {
    public static final Attribute[] attributes = new Attribute[] {
    };
}
