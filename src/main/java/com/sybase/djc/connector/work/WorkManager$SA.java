package com.sybase.djc.connector.work;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WorkManager$SA extends AttributeFactory {

    /**
     * Holds one attribute, built by the SharedObject method that this class inherits.
     */
    public static final Attribute[] attributes = {
            SharedObject()
    };
}
