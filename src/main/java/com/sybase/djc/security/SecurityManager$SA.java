/*
 * Lists the attributes for SecurityManager between its begin and end markers: a SharedObject()
 * entry and six FormatMethod entries. Each FormatMethod entry pairs the signature of one of
 * SecurityManager's abstract no-argument format methods with a fixed English phrase.
 * formatReasonCode calls those methods to replace its port and role markers.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SecurityManager$SA extends AttributeFactory {
    /**
     * Each signature string names a method declared abstract in SecurityManager, written with its
     * empty parameter list.
     */
    public static final Attribute[] attributes = {
        /* begin attributes for class SecurityManager */
        SharedObject(),
        FormatMethod("formatCallerAtExcludedPort()")
            .format("the client is connected to an excluded port"),
        FormatMethod("formatCallerAtRequiredPort()")
            .format("the client is connected to a required port"),
        FormatMethod("formatCallerInExcludedRole()")
            .format("the caller is in the excluded role"),
        FormatMethod("formatCallerInRequiredRole()")
            .format("the caller is in the required role"),
        FormatMethod("formatCallerNotAtRequiredPorts()")
            .format("the client is not connected to a required port"),
        FormatMethod("formatCallerNotInRequiredRoles()")
            .format("the caller is not in any of the required roles"),
        /* end attributes for class SecurityManager */
    };
}
