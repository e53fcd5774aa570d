/*
 * Lists the message templates for the abstract text methods of ClearCertificate, each keyed by a
 * method signature string. ClearCertificate_DJC returns the same texts, with each ${...}
 * placeholder replaced by the parameter of the same name.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ClearCertificate$SA extends AttributeFactory
{
    /**
     * Each placeholder name equals a parameter name in its signature string, e.g. ${domain} in
     * infoCertificateClearedForDomain(java.lang.String domain), so the two must be renamed
     * together.
     */
    public static final Attribute[] attributes = new Attribute[] {
        AttributeFactory.FormatMethod("promptUsername()").format("Username"), 
        AttributeFactory.FormatMethod("infoCertificateClearedForUser(java.lang.String username)").format("Certificate cleared for username '${username}'."), 
        AttributeFactory.FormatMethod("infoCertificateNotClearedForUser(java.lang.String username)").format("Certificate not cleared for username '${username}'."), 
        AttributeFactory.FormatMethod("infoCertificateClearedForDomain(java.lang.String domain)").format("Certificate cleared for domain '${domain}'."), 
        AttributeFactory.FormatMethod("infoCertificateNotClearedForDomain(java.lang.String domain)").format("Certificate not cleared for domain '${domain}'."), 
        AttributeFactory.FormatMethod("getUsage()").format("Usage: clear-certificate [<username>[@<domain>]] [ -domain domain-name ] [ -store server-name ]")
        };
}
