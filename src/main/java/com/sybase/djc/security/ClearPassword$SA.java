/*
 * Lists the message templates for the abstract text methods of ClearPassword, each keyed by a
 * method signature string. ClearPassword_DJC returns the same texts, with ${username} replaced by
 * the username argument.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ClearPassword$SA extends AttributeFactory
{
    /**
     * The admin prompt and the error text both name admin@system, the account whose password run
     * checks first.
     */
    public static final Attribute[] attributes = new Attribute[] {
        AttributeFactory.FormatMethod("promptUsername()").format("Username"), 
        AttributeFactory.FormatMethod("promptAdminPassword()").format("Enter password for admin@system"), 
        AttributeFactory.FormatMethod("errorIncorrectAdminPassword()").format("Incorrect password for admin@system"), 
        AttributeFactory.FormatMethod("infoPasswordCleared(java.lang.String username)").format("Password cleared for username '${username}'."), 
        AttributeFactory.FormatMethod("infoPasswordNotCleared(java.lang.String username)").format("Password not cleared for username '${username}'."), 
        AttributeFactory.FormatMethod("getUsage()").format("Usage: clear-password <username>[@<domain>]")
        };
}
