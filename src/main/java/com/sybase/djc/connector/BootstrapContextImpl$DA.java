/*
 * Supplies BootstrapContextImpl with an empty, shared attribute array through an AttributeFactory
 * subclass.
 */
package com.sybase.djc.connector;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class BootstrapContextImpl$DA extends AttributeFactory {

    public static final Attribute[] attributes = new Attribute[] {};
}
