/*
 * Supplies the fixed prompts, error text and usage line, plus the formatted history message, that
 * ClearPasswordHistory.run prints. The texts match the templates in ClearPasswordHistory$SA.
 */
package com.sybase.djc.security;

import com.sybase.djc.util.FormatBuffer;

/**
 * An Enhanced instance of ClearPasswordHistory
 */
public final class ClearPasswordHistory_DJC extends ClearPasswordHistory
{
    public ClearPasswordHistory_DJC() {}
    
    public String errorIncorrectAdminPassword()
    {String result = "Incorrect password for admin@system";
    return result;    }
    
    /**
     * Unlike the ClearPassword messages, this one adds no quotes or period: the formatted name
     * follows the colon and space directly.
     */
    public String formatPasswordHistoryClearedForUser(String username)
    {FormatBuffer buffer = new FormatBuffer();
    buffer.append("Password history cleared for user: ");
    buffer.format(username);
    String result = buffer.toString();
    return result;    }
    
    public String getUsage()
    {String result = "Usage: clear-password-history <username>[@<domain>]";
    return result;    }
    
    public String promptAdminPassword()
    {String result = "Enter password for admin@system";
    return result;    }
    
    public String promptUsername()
    {String result = "Username";
    return result;    }
}
