/*
 * Lists the attributes for SecurityManagerLog between its begin and end markers. A SharedObject()
 * entry comes first. Two FormatMethod entries pair no-argument format methods with fixed text.
 * LogMethod entries pair method signatures with message templates whose ${name} placeholders use
 * the parameter names in those signatures, such as ${user}, ${secondsUntilUnlock} and
 * ${messageType}. Each signature matches an abstract method declared in SecurityManagerLog, and
 * the templates match that class's Javadoc text. The messages cover failed logins, including a
 * locked account, login context info, warnings and errors, and errors found while reading CSIv2
 * and GSSUP tokens, such as a bad ASN.1 tag or length or an unsupported mechanism OID.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SecurityManagerLog$SA extends AttributeFactory {
    /**
     * Signatures are written with full type names and parameter names, e.g. "java.lang.String
     * user". Each placeholder in a template names one of those parameters, so renaming a parameter
     * in the signature without changing its template breaks that link. The three login-context
     * entries share one template and differ only in their method name.
     */
    public static final Attribute[] attributes = {
        /* begin attributes for class SecurityManagerLog */
        SharedObject(),
        FormatMethod("formatNoCurrentUser()")
            .format("No Current User"),
        FormatMethod("formatNoCurrentSubject()")
            .format("No Current Subject"),
        LogMethod("warnLoginFailed(java.lang.String user)")
            .message("Login Failed: user '${user}'"),
        LogMethod("warnLoginFailedAccountLocked(java.lang.String user, int secondsUntilUnlock)")
            .message("Login Failed: user '${user}'. Account is locked due to previous login failures. Account will be unlocked in ${secondsUntilUnlock} seconds."),
        LogMethod("infoForLoginContext(java.lang.String loginContext, java.lang.String user, java.lang.String message)")
            .message("Login Context ${loginContext}: user '${user}': ${message}."),
        LogMethod("warnForLoginContext(java.lang.String loginContext, java.lang.String user, java.lang.String message)")
            .message("Login Context ${loginContext}: user '${user}': ${message}."),
        LogMethod("errorForLoginContext(java.lang.String loginContext, java.lang.String user, java.lang.String message)")
            .message("Login Context ${loginContext}: user '${user}': ${message}."),
        LogMethod("errorForCSIV2Level()")
            .message("Authorization token detected, CSIv2 Level 0 supported only"),
        LogMethod("errorForWrongCSIV2MessageType(int messageType)")
            .message("Unexpected message type: ${messageType}"),
        LogMethod("errorForMissingInitContext()")
            .message("Initial Context token missing!!!"),
        LogMethod("errorForInvalidASN1Tag()")
            .message("Invalid ASN.1 Tag!!!"),
        LogMethod("errorForInvalidASN1Len()")
            .message("Invalid ASN.1 Len!!!"),
        LogMethod("errorForInvalidInitCxt()")
            .message("Invalid GSS Initial context token received.!!"),
        LogMethod("errorForUnsupportedGSSMecOID()")
            .message("Unsupported GSS Mechanism OID received.!!"),
        LogMethod("errorForMissingExportName()")
            .message("GSSUP Export Name Missing!"),
        LogMethod("errorForInvalidTokenID()")
            .message("GSSUP Invalid Token Identifier!"),
        LogMethod("errorForExportNameTooSmall()")
            .message("Export Name too Small!"),
        /* end attributes for class SecurityManagerLog */
    };
}
