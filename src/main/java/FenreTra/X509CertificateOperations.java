/*
 * Declares the operations a certificate object exposes over CORBA, the same set that
 * X509Certificate_IDL lists by signature. A certificate is loaded from encoded bytes or from
 * another certificate object. After that, the accessors return its fields, digests, key parts and
 * extensions. The validity checks and verify calls report failure by raising checked exceptions
 * rather than by returning a result.
 */
package FenreTra;

import MJD.Date;

public interface X509CertificateOperations extends org.omg.CORBA.portable.IDLEntity {
//CA operation
    void setCertificateData (byte[] certData) throws CertificateParsingException, CertificateEncodingException;
    void setCertificate (X509Certificate certObject) throws CertificateParsingException, CertificateEncodingException;
//X509Certificate Java Class Accessor Wrappers
    void checkCurrentValidity () throws CertificateExpiredException, CertificateNotYetValidException;
    void checkValidity (Date dt) throws CertificateExpiredException, CertificateNotYetValidException;
    int getVersion ();
    byte[] getSerialNumber ();
    String getIssuerDN ();
    String getSubjectDN ();
    Date getNotBefore ();
    Date getNotAfter ();
    byte[] getTBSCertificate () throws CertificateEncodingException;
    byte[] getSignature ();
    String getSigAlgName ();
    String getSigAlgOID ();
    byte[] getSigAlgParams ();
    byte[] getIssuerUniqueID ();
    byte[] getSubjectUniqueID ();
    boolean[] getKeyUsage ();
    int getBasicConstraints ();
    /**
     * _equals, _hashCode and _toString carry a leading underscore, and X509Certificate_IDL maps
     * them to the operation names equals, hashCode and toString.
     */
    boolean _equals (X509Certificate obj);
    int _hashCode ();
    byte[] getEncoded () throws CertificateEncodingException;
    void verify (X509Certificate key) throws CertificateExpiredException, CertificateNotYetValidException, CertificateEncodingException, NoSuchAlgorithmException, InvalidKeyException, SignatureException;
    /**
     * X509Certificate_IDL maps this byte-array overload to its own operation name,
     * verify__usingSignerDer, because IDL has no overloading.
     */
    void verify (byte[] key) throws CertificateExpiredException, CertificateNotYetValidException, CertificateEncodingException, NoSuchAlgorithmException, InvalidKeyException, SignatureException;
    String _toString ();
    byte[] getMD5Digest ();
    byte[] getSHA1Digest ();
    byte[] getModulus ();
    byte[] getPublicExponent ();
    String[] getCriticalExtensionOIDs () throws NoExtensionException;
    String[] getNonCriticalExtensionOIDs () throws NoExtensionException;
    byte[] getExtensionValue (String oid) throws NoSuchExtensionException;
    boolean hasUnsupportedCriticalExtension ();
    CertInfo getCertInfo ();
}
