package FenreTra;

/**
 * IDL Interface Declaration : FenreTra::X509Certificate
 * @see FenreTra
 */
public interface X509Certificate extends org.omg.CORBA.Object, X509CertificateOperations {};
