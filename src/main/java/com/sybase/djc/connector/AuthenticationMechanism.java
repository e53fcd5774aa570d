/*
 * Declares the two repository properties of an authentication mechanism, mechanismType and
 * credentialInterface, which ConnSecurityManager reads by those names to pick the mechanism type
 * and credential class.
 */
package com.sybase.djc.connector;

import com.sybase.djc.properties.StringProperty;

public abstract class AuthenticationMechanism {

    public static final StringProperty mechanismTypeProperty =
        new StringProperty(AuthenticationMechanism.class, "mechanismType").displayName("Mechanism Type").sortOrder(
            1).consoleHelp("Specifies the authentication mechanism type.");

    public static final StringProperty credentialInterfaceProperty =
        new StringProperty(AuthenticationMechanism.class, "credentialInterface").displayName("Credential Interface").sortOrder(
            2).consoleHelp("Specifies the fully qualified class name of the interface used for the representation of the credential.");

}
