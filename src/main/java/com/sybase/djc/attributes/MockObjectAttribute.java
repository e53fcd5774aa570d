/*
 * Attribute whose overrides() answers true for any other attribute.
 */
package com.sybase.djc.attributes;

public class MockObjectAttribute extends AttributeWithCompiler {

    public boolean overrides(Attribute thatAttribute) {
        return true;
    }
}
