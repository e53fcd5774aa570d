/*
 * Lists message templates as attributes: each FormatMethod entry pairs a method signature string
 * with a format text, and ${username} or ${domain} names the String parameter of that signature.
 * The entries cover the two prompts, the four changed and not-changed results, and the usage line
 * that SetCertificate prints.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SetCertificate$SA extends AttributeFactory {
	/**
	 * Only the entries whose signature takes a String use a placeholder; the prompts and the usage
	 * line are fixed text.
	 */
	public static final Attribute[] attributes = {
		FormatMethod("promptUsername()").format("Username"),
		FormatMethod("promptCertificate()").format("Enter Certificate (using RFC 1421 Certificate Encoding Standard)"),
		FormatMethod("infoCertificateChangedForCert(java.lang.String username)").format("Certificate changed for username '${username}'."),
		FormatMethod("infoCertificateNotChangedForCert(java.lang.String username)").format("Certificate not changed for username '${username}'."),
		FormatMethod("infoCertificateChangedForDomain(java.lang.String domain)").format("Certificate changed for domain '${domain}'."),
		FormatMethod("infoCertificateNotChangedForDomain(java.lang.String domain)").format("Certificate not changed for domain '${domain}'."),
		FormatMethod("getUsage()").format("Usage: set-certificate [<username>[@<domain>]] [ -domain domain-name ] [ -file cert-file ] [ -store server-name ]")
		};
}
