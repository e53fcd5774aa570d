/*
 * Declares log-message attributes for AccessControlManager's two abstract logging methods. Each
 * attribute pairs a method signature with its message template.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
* Log method attributes class for AccessControlManager
*/
public class AccessControlManager$SA extends AttributeFactory {
    /**
     * Each ${...} placeholder in a message names the parameter declared in the signature string
     * beside it.
     */
    public static final Attribute[] attributes = new Attribute[] {

        AttributeFactory.LogMethod("infoUsingJaccPolicyClass(java.lang.String policyClass)").message("Using JACC Policy Class: ${policyClass}"),

        AttributeFactory.LogMethod("infoUsingJaccPolicyConfigurationFactoryClass(java.lang.String policyConfigClass)").message(
            "Using JACC Policy Configuration Factory Class: ${policyConfigClass}"),
    };
}
