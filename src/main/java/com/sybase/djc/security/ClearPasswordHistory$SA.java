/*
 * Lists the message templates for the abstract text methods of ClearPasswordHistory, keyed by
 * signature string. ClearPasswordHistory_DJC returns the same texts.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ClearPasswordHistory$SA extends AttributeFactory
{
    /**
     * ${username} in the history message refers to the username parameter of its signature.
     */
    public static final Attribute[] attributes = new Attribute[] {
        AttributeFactory.FormatMethod("promptAdminPassword()").format("Enter password for admin@system"), 
        AttributeFactory.FormatMethod("errorIncorrectAdminPassword()").format("Incorrect password for admin@system"), 
        AttributeFactory.FormatMethod("promptUsername()").format("Username"), 
        AttributeFactory.FormatMethod("formatPasswordHistoryClearedForUser(java.lang.String username)").format("Password history cleared for user: ${username}"), 
        AttributeFactory.FormatMethod("getUsage()").format("Usage: clear-password-history <username>[@<domain>]")
        };
}
