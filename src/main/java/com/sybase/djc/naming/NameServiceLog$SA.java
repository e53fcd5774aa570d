package com.sybase.djc.naming;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/*
 * Static attributes for NameServiceLog.
 */
public class NameServiceLog$SA extends AttributeFactory {
    /**
     * Each entry binds one NameServiceLog method, named by its full signature, to a message
     * template. The signature string must match the abstract method's name and parameter types
     * exactly, and each ${...} placeholder uses one of that signature's parameter names, so
     * renaming a parameter means editing both places. The last two methods take no context, which
     * is why their templates begin with fixed text instead of ${context}.
     */
    public NameServiceLog$SA() { }
    /**
     * Message templates; ${context} is the log context of the naming context ("", "server x: ",
     * "package p: " or "component c: ") and already ends with its separator.
     */
    public static final Attribute[] attributes = new Attribute[]{

    AttributeFactory.LogMethod("infoBind(java.lang.String context, java.lang.String name, java.lang.String value)")

    .message("${context}bind ${name} = ${value}"),

    AttributeFactory.LogMethod("warnAmbiguousBinding(java.lang.String context, java.lang.String name, java.lang.String interfaceName)")

    .message("${context}ambiguous binding for ${name}: more than one component implements ${interfaceName}"),

    AttributeFactory.LogMethod("warnAmbiguousPattern(java.lang.String context, java.lang.String name, java.lang.String pattern)")

    .message("${context}ambiguous binding for ${name}: more than one component matches ${pattern}"),

    AttributeFactory.LogMethod("warnBindFailed(java.lang.String context, java.lang.String name, java.lang.String value, java.lang.Exception ex)")

    .message("${context}bind ${name} = ${value} failed: ${ex}"),

    AttributeFactory.LogMethod("warnIllegalBindValue(java.lang.String context, java.lang.Class type, java.lang.String name, java.lang.String value)")

    .message("${context}bind ${name}: illegal ${type} value: ${value}"),

    AttributeFactory.LogMethod("warnNameNotFound(java.lang.String context, java.lang.Exception notFound)")

    .message("${context}name not found: ${notFound}"),

    AttributeFactory.LogMethod("warnNoComponentsForInterface(java.lang.String context, java.lang.String name, java.lang.String interfaceName)")

    .message("${context}bind ${name}: no component implements ${interfaceName}"),

    AttributeFactory.LogMethod("warnNoComponentsMatchPattern(java.lang.String context, java.lang.String name, java.lang.String pattern)")

    .message("${context}bind ${name}: no component matches ${pattern}"),

    AttributeFactory.LogMethod("warnNoCurrentContext(java.lang.String exception)")

    .message("No current naming context: ${exception}"),

    AttributeFactory.LogMethod("warnObjectHasNoRemoteInterface(java.lang.String lookupName, java.lang.String className)")

    .message("Object bound to ${lookupName} (class ${className}) has no remote interface")

    };
}
