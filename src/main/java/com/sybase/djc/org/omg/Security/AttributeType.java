/*
 * Plain record pairing an ExtensibleFamily reference with an int type number. The no-arg form
 * leaves the family null and the number 0.
 */
package com.sybase.djc.org.omg.Security;

import org.omg.CORBA.portable.IDLEntity;

public final class AttributeType implements IDLEntity
{
    public ExtensibleFamily attribute_family;
    public int attribute_type;
    
    public AttributeType() {
        this.attribute_family = null;
        this.attribute_type = 0;
    }
    
    /**
     * Stores both arguments as given; the family reference is kept, not copied.
     */
    public AttributeType(final ExtensibleFamily attribute_family, final int attribute_type) {
        this.attribute_family = null;
        this.attribute_type = 0;
        this.attribute_family = attribute_family;
        this.attribute_type = attribute_type;
    }
}
