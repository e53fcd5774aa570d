/*
 * Extends the attribute factory with one shared method attribute table, left empty as a
 * zero-length array.
 */
package com.sybase.djc.deploy.appclient;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class AppClientCompiler$SA extends AttributeFactory {

    /**
     * The set of method attributes.
     */
    public static final Attribute[] attributes = new Attribute[0];
}
