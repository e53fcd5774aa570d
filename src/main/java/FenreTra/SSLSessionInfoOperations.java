/*
 * Declares the remote operations of SSLSessionInfo: getting the local or peer certificate or
 * certificate chain, each of which may raise NoCertificateException, and looking up a named
 * property.
 */
package FenreTra;

import org.omg.CORBA.portable.IDLEntity;

/**
 * CORBA IDL interface SSLSessionInfo
 */
public interface SSLSessionInfoOperations extends IDLEntity
{
	X509Certificate getCertificate() throws NoCertificateException;
	X509Certificate[] getCertificateChain() throws NoCertificateException;
	X509Certificate getPeerCertificate() throws NoCertificateException;
	X509Certificate[] getPeerCertificateChain() throws NoCertificateException;
	String getProperty(String property) throws InvalidPropertyException;
}
