/*
 * Lists the LogMethod attributes for ComponentLog. Each one pairs a full method signature with a
 * message template whose ${...} placeholders use that signature's parameter names. The method
 * names here are the same ones ComponentLog declares abstract and ComponentLog_DJC appends to
 * "com.sybase.djc.log.ComponentLog." to form its bundle keys.
 */
package com.sybase.djc.log;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ComponentLog$SA extends AttributeFactory {
    /**
     * There are eighteen entries, one for each of ComponentLog's eighteen abstract methods.
     * debugClassIsNotAbstract and warnClassIsNotAbstract share the text "class is not abstract";
     * ComponentLog_DJC returns it as a literal for the debug one and takes the warn one from the
     * bundle. Each of the four warnMethodIs... texts names an Ignore... attribute. Unlike
     * ApplicationExceptionLog$SA, the list has no SharedObject() entry, and
     * ComponentLog.getInstance sets a per-class name on the object it returns.
     */
    public static final Attribute[] attributes = {
        LogMethod("errorExpectedReturnType(java.lang.String method, java.lang.String returnType, com.sybase.djc.attributes.Attribute attribute)")
            .message("method ${method}, expected return type ${returnType} for attribute: ${attribute}"),
        LogMethod("warnClassIsNotAbstract()")
            .message("class is not abstract"),
        LogMethod("debugClassIsNotAbstract()")
            .message("class is not abstract"),
        LogMethod("warnFieldIsNotFinal(java.lang.String field)")
            .message("field '${field}' is not final"),
        LogMethod("warnFieldIsNotPublic(java.lang.String field)")
            .message("field '${field}' is not public (ignored)"),
        LogMethod("warnFieldIsNotStatic(java.lang.String field)")
            .message("field '${field}' is not static (ignored)"),
        LogMethod("warnFieldNotFoundForAttribute(java.lang.String attribute)")
            .message("field not found for attribute: ${attribute}"),
        LogMethod("warnMethodIsFinal(java.lang.String method)")
            .message("method ${method} is final, so no attributes can be applied to it - this message can be suppressed using the IgnoreFinalMethods attribute."),
        LogMethod("warnMethodIsPackagePrivate(java.lang.String method)")
            .message("method ${method} is package-private, so no attributes can be applied to it - this message can be suppressed using the IgnorePackagePrivateMethods attribute."),
        LogMethod("warnMethodIsPrivate(java.lang.String method)")
            .message("method ${method} is private, so no attributes can be applied to it - this message can be suppressed using the IgnorePrivateMethods attribute."),
        LogMethod("warnMethodIsStatic(java.lang.String method)")
            .message("method ${method} is static, so no attributes can be applied to it - this message can be suppressed using the IgnoreStaticMethods attribute."),
        LogMethod("warnMethodNotFoundForAttribute(java.lang.String attribute)")
            .message("method not found for attribute: ${attribute}"),
        LogMethod("warnMethodNotImplemented(java.lang.String method)")
            .message("no attributes provided an implementation for method: ${method}"),
        LogMethod("warnPackageHasNoComponents()")
            .message("package has no components"),
        LogMethod("warnPackageHasNoComponentsField()")
            .message("package has no components field"),
        LogMethod("warnPackageInfoNotFound(java.lang.Exception exception)")
            .message("package info not found: ${exception}"),
        LogMethod("warnParameterNotFound(java.lang.String method, java.lang.String parameter, com.sybase.djc.attributes.Attribute attribute)")
            .message("method ${method}, parameter '${parameter}' was not found for attribute: ${attribute}"),
        LogMethod("warnParameterNotUsed(java.lang.String method, java.lang.String parameter, com.sybase.djc.attributes.Attribute attribute)")
            .message("method ${method}, parameter '${parameter}' was not used in attribute: ${attribute}")
    };
}
