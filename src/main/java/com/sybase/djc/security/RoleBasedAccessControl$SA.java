/*
 * Declares three attributes, each binding a formatter signature that takes a method name to a
 * message template with a ${method} placeholder, and lists them in the public attributes array.
 * RoleBasedAccessControl declares matching abstract formatters, whose messages become
 * SystemException texts for missing role, user and toRole parameters.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class RoleBasedAccessControl$SA extends AttributeFactory  {
    
    /**
     * The bindings for system attributes
     */
    private static final Attribute missingRoleParameter = 
        FormatMethod("formatMissingRoleParameter(java.lang.String method)")
        .format("${method}: missing role parameter");
        
    private static final Attribute missingUserParameter = 
        FormatMethod("formatMissingUserParameter(java.lang.String method)")
        .format("${method}: missing user parameter");
        
    private static final Attribute missingToRoleParameter = 
        FormatMethod("formatMissingToRoleParameter(java.lang.String method)")
        .format("${method}: missing toRole parameter");
        
    /**
     * The default attributes
     */
    public static final Attribute[] attributes = new Attribute[] {
        missingRoleParameter,
        missingUserParameter,
        missingToRoleParameter
    };
}
