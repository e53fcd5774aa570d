/*
 * Supplies concrete texts for the prompts, admin error, status messages and usage line that
 * ClearPassword.run prints. Fixed texts are returned as string constants, and messages with a
 * username are built with FormatBuffer; all of them match ClearPassword$SA.
 */
package com.sybase.djc.security;

import com.sybase.djc.util.FormatBuffer;

/**
 * An Enhanced instance of ClearPassword
 */
public final class ClearPassword_DJC extends ClearPassword
{
    public ClearPassword_DJC() {}
    
    /**
     * This is printed both when reading the admin password returns null and when the check fails,
     * so the user sees the same message in both cases.
     */
    public String errorIncorrectAdminPassword()
    {String result = "Incorrect password for admin@system";
    return result;    }
    
    public String getUsage()
    {String result = "Usage: clear-password <username>[@<domain>]";
    return result;    }
    
    /**
     * Builds the text as prefix, then the username through FormatBuffer.format, then a quote and a
     * period.
     */
    public String infoPasswordCleared(String username)
    {FormatBuffer buffer = new FormatBuffer();
    buffer.append("Password cleared for username '");
    buffer.format(username);
    buffer.append("'.");
    String result = buffer.toString();
    return result;    }
    
    public String infoPasswordNotCleared(String username)
    {FormatBuffer buffer = new FormatBuffer();
    buffer.append("Password not cleared for username '");
    buffer.format(username);
    buffer.append("'.");
    String result = buffer.toString();
    return result;    }
    
    public String promptAdminPassword()
    {String result = "Enter password for admin@system";
    return result;    }
    
    public String promptUsername()
    {String result = "Username";
    return result;    }
}
