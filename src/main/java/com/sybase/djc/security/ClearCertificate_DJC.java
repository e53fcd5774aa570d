/*
 * Supplies concrete texts for the prompt, status messages and usage line that ClearCertificate.run
 * prints. Plain messages return fixed strings, and messages with a parameter are built with
 * FormatBuffer; all of them match the templates in ClearCertificate$SA.
 */
package com.sybase.djc.security;

import com.sybase.djc.util.FormatBuffer;

/**
 * An Enhanced instance of ClearCertificate
 */
public final class ClearCertificate_DJC extends ClearCertificate
{
    public ClearCertificate_DJC() {}
    
    /**
     * usage() prints this text and then exits with status 1.
     */
    public String getUsage()
    {String result = "Usage: clear-certificate [<username>[@<domain>]] [ -domain domain-name ] [ -store server-name ]";
    return result;    }
    
    /**
     * Builds the text as fixed prefix, then the domain passed through FormatBuffer.format, then a
     * closing quote and period; the other three info methods follow the same pattern with a
     * different prefix.
     */
    public String infoCertificateClearedForDomain(String domain)
    {FormatBuffer buffer = new FormatBuffer();
    buffer.append("Certificate cleared for domain '");
    buffer.format(domain);
    buffer.append("'.");
    String result = buffer.toString();
    return result;    }
    
    public String infoCertificateClearedForUser(String username)
    {FormatBuffer buffer = new FormatBuffer();
    buffer.append("Certificate cleared for username '");
    buffer.format(username);
    buffer.append("'.");
    String result = buffer.toString();
    return result;    }
    
    public String infoCertificateNotClearedForDomain(String domain)
    {FormatBuffer buffer = new FormatBuffer();
    buffer.append("Certificate not cleared for domain '");
    buffer.format(domain);
    buffer.append("'.");
    String result = buffer.toString();
    return result;    }
    
    public String infoCertificateNotClearedForUser(String username)
    {FormatBuffer buffer = new FormatBuffer();
    buffer.append("Certificate not cleared for username '");
    buffer.format(username);
    buffer.append("'.");
    String result = buffer.toString();
    return result;    }
    
    /**
     * run prints this text followed by ": " and then reads the name from standard input.
     */
    public String promptUsername()
    {String result = "Username";
    return result;    }
}
