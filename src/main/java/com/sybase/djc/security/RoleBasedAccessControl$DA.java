/*
 * Exposes an empty public array as the default attribute set of this AttributeFactory subclass.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class RoleBasedAccessControl$DA extends AttributeFactory  {
    
    /**
     * The default attributes (none)
     */
    public static final Attribute[] attributes = new Attribute[] {
     };
}
