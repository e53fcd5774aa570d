/*
 * Declares the text behind each OSLoginModuleLog method as attributes. FormatMethod entries give a
 * fixed string, and the same two strings are returned as literals by OSLoginModuleLog_DJC, so that
 * text lives in both places. LogMethod entries give message templates.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/*
 * Static attributes for OSLoginModuleLog.
 */
public class OSLoginModuleLog$SA extends AttributeFactory {
    public OSLoginModuleLog$SA() { }
    /**
     * Each entry names its method by a signature string that includes parameter names, and the
     * ${...} placeholders in the message use those names, so renaming a parameter means changing
     * its placeholder as well.
     */
    public static final Attribute[] attributes = new Attribute[]{

    AttributeFactory.FormatMethod("formatIncorrectLoginInformation()")

    .format("Incorrect username or password."),

    AttributeFactory.FormatMethod("formatNotRunningAsAdministrator()")

    .format("The server process is not running as an Administrator, so it does not have permission to check passwords."),

    AttributeFactory.LogMethod("errorInvalidUser(java.lang.String username)")

    .message("Invalid user: ${username}"),

    AttributeFactory.LogMethod("errorPasswordMismatch(java.lang.String username)")

    .message("Password mismatch: ${username}"),

    AttributeFactory.LogMethod("errorCouldNotLoginUser(java.lang.String username)")

    .message("Could not login user: ${username}"),

    AttributeFactory.LogMethod("errorProcessDoesNotHavePrivilege(java.lang.String privName)")

    .message("EAServer's process does not have the following os priviledge: '${privName}' and is unable to perform OSAuthentication."),

    AttributeFactory.LogMethod("errorEAServerNotRunningAsAdministrator()")

    .message("EAServer is not running as an admin process and is unable to perform OSAuthentication."),

    AttributeFactory.LogMethod("infoProcessHasPrivilege(java.lang.String privName, java.lang.String privDispName)")

    .message("EAServer has process privilege: ${privName} - ${privDispName}.")

    };
}
