package com.sybase.djc.properties.sync;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/*
 * Static attributes for SyncPropsLog.
 */
public class SyncPropsLog$SA extends AttributeFactory {
    public SyncPropsLog$SA() { }
    /**
     * Each LogMethod string names an abstract method of SyncPropsLog by its signature, and the
     * ${...} placeholders in the message are that method's parameter names, so renaming one means
     * changing both.
     */
    public static final Attribute[] attributes = new Attribute[]{

    AttributeFactory.LogMethod("errorCaughtException(java.lang.Throwable e)")

    .message("Synchronizing properties with the configuration script failed: ${e}"),

    AttributeFactory.LogMethod("errorUnknowFormat(java.lang.String value)")

    .message("Value '${value}' is not of the form name=value."),

    AttributeFactory.LogMethod("warnMissingPropertyName(java.lang.String propertyName)")

    .message("The script has no property named '${propertyName}'."),

    AttributeFactory.LogMethod("warnMissingTagName(java.lang.String value)")

    .message("No script tag is known for property '${value}'."),

    AttributeFactory.LogMethod("warnWrongBingFormat(java.lang.String value)")

    .message("Binding '${value}' is not of a known form.")

    };
}
