/*
 * Concrete SetCertificate that supplies its message texts. The prompts and usage line are fixed
 * strings. Each of the four result messages uses a FormatBuffer that appends a literal prefix,
 * formats the username or domain argument, and appends the closing quote and period. Each text
 * equals its template in SetCertificate$SA, with ${username} or ${domain} filled by the argument.
 */
package com.sybase.djc.security;

import com.sybase.djc.util.FormatBuffer;

public final class SetCertificate_DJC extends SetCertificate {
	@Override
	public String getUsage () {
		String $djc_arg0;
		$djc_arg0 = "Usage: set-certificate [<username>[@<domain>]] [ -domain domain-name ] [ -file cert-file ] [ -store server-name ]";
		
		return $djc_arg0;
	}
	
	
	@Override
	public String infoCertificateChangedForCert (String username) {
		String $djc_arg0;
		// A fresh buffer per call, so no text carries over between messages.
		FormatBuffer $fb_1 = new FormatBuffer();
		
		$fb_1.append("Certificate changed for username '");
		$fb_1.format(username);
		$fb_1.append("'.");
		$djc_arg0 = $fb_1.toString();
		
		return $djc_arg0;
	}
	
	
	@Override
	public String infoCertificateChangedForDomain (String domain) {
		String $djc_arg0;
		FormatBuffer $fb_1 = new FormatBuffer();
		
		$fb_1.append("Certificate changed for domain '");
		$fb_1.format(domain);
		$fb_1.append("'.");
		$djc_arg0 = $fb_1.toString();
		
		return $djc_arg0;
	}
	
	
	@Override
	public String infoCertificateNotChangedForCert (String username) {
		String $djc_arg0;
		FormatBuffer $fb_1 = new FormatBuffer();
		
		$fb_1.append("Certificate not changed for username '");
		$fb_1.format(username);
		$fb_1.append("'.");
		$djc_arg0 = $fb_1.toString();
		
		return $djc_arg0;
	}
	
	
	@Override
	public String infoCertificateNotChangedForDomain (String domain) {
		String $djc_arg0;
		FormatBuffer $fb_1 = new FormatBuffer();
		
		$fb_1.append("Certificate not changed for domain '");
		$fb_1.format(domain);
		$fb_1.append("'.");
		$djc_arg0 = $fb_1.toString();
		
		return $djc_arg0;
	}
	
	
	@Override
	public String promptCertificate () {
		String $djc_arg0;
		$djc_arg0 = "Enter Certificate (using RFC 1421 Certificate Encoding Standard)";
		
		return $djc_arg0;
	}
	
	
	@Override
	public String promptUsername () {
		String $djc_arg0;
		$djc_arg0 = "Username";
		
		return $djc_arg0;
	}
	
	
}
