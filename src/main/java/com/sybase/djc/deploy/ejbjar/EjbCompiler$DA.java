package com.sybase.djc.deploy.ejbjar;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Attribute factory for this compiler; it declares no method attributes.
 */
public class EjbCompiler$DA extends AttributeFactory {

    /**
     * The set of method attributes.
     */
    public static final Attribute[] attributes = new Attribute[0];
}
