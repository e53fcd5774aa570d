package com.sybase.djc.connector.work;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WorkProcessor$DA extends AttributeFactory {

    /**
     * An empty array, so no attributes are declared through this factory.
     */
    public static final Attribute[] attributes = {};
}
