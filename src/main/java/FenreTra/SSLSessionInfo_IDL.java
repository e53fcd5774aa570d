/*
 * Three flat tables for SSLSessionInfo, each alternating an operation signature with its value.
 */
package FenreTra;

public class SSLSessionInfo_IDL
{
	/**
	 * Helper entries for each signature, parameters first and result last; both chain getters name
	 * X509CertificateChainHelper for their array result.
	 */
	public static final String[] HELPER_CLASSES = 
	{
		"getCertificate()", 
		"~", 
		"getCertificateChain()", 
		"FenreTra.X509CertificateChainHelper", 
		"getPeerCertificate()", 
		"~", 
		"getPeerCertificateChain()", 
		"FenreTra.X509CertificateChainHelper", 
		"getProperty(java.lang.String)", 
		"~, ~", 
	};
	
	/**
	 * Only getProperty has a parameter name, property.
	 */
	public static final String[] PARAMETER_NAMES = 
	{
		"getCertificate()", 
		"", 
		"getCertificateChain()", 
		"", 
		"getPeerCertificate()", 
		"", 
		"getPeerCertificateChain()", 
		"", 
		"getProperty(java.lang.String)", 
		"property", 
	};
	
	/**
	 * Maps each signature to its bare operation name.
	 */
	public static final String[] OPERATION_NAMES = 
	{
		"getCertificate()", 
		"getCertificate", 
		"getCertificateChain()", 
		"getCertificateChain", 
		"getPeerCertificate()", 
		"getPeerCertificate", 
		"getPeerCertificateChain()", 
		"getPeerCertificateChain", 
		"getProperty(java.lang.String)", 
		"getProperty", 
	};
}
