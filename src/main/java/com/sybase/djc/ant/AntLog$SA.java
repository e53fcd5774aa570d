/*
 * Declares the message templates behind AntLog as an attribute array: a SharedObject marker plus
 * one FormatMethod per message, each pairing a method signature with text in which ${name} marks
 * where that parameter goes.
 */
package com.sybase.djc.ant;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Template public identifier description for the AntLog class.
 *
 */
public class AntLog$SA extends AttributeFactory
{
    /**
     * Each signature corresponds to an abstract method of AntLog, and AntLog_DJC builds the same
     * text by appending the literal parts and formatting each named parameter in place.
     */
    public static final Attribute[] attributes =
        new Attribute[] { SharedObject(),
        FormatMethod("formatRoleConfigurationRequiresSecurityDomain()").format("Role configuration is only available for a security domain."),
        FormatMethod("propertyConfigExceptionForClassField(java.lang.String fieldName, java.lang.String instName)").format("Exception while attempting to retrieve field ${fieldName} on instance ${instName}"),
        FormatMethod("propertyConfigExceptionForJavaBean(java.lang.String jbsProp)").format("Exception while attempting to get a JavaBean property for: ${jbsProp}"),
        FormatMethod("propertyConfigUnsupportedPropertyType(java.lang.String className)").format("Unsupported property conversion type: ${className}") };
}
