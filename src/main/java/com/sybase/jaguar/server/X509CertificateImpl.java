package com.sybase.jaguar.server;

import FenreTra.CertInfo;
import FenreTra.CertificateEncodingException;
import FenreTra.CertificateExpiredException;
import FenreTra.CertificateNotYetValidException;
import FenreTra.CertificateParsingException;
import FenreTra.InvalidKeyException;
import FenreTra.NoExtensionException;
import FenreTra.NoSuchAlgorithmException;
import FenreTra.NoSuchExtensionException;
import FenreTra.SignatureException;
import FenreTra.X509Certificate;

import MJD.ConvertMJD;
import MJD.Date;

import com.sybase.djc.util.Base16Binary;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

import org.omg.CORBA.LocalObject;

/**
 * The FenreTra::X509Certificate interface over a java.security.cert.X509Certificate.
 * Byte values (serial number, modulus, exponent) are big-endian two's complement, as
 * BigInteger.toByteArray gives them; bit strings (unique IDs) are packed first bit high.
 */
public class X509CertificateImpl extends LocalObject implements X509Certificate
{
    /**
     * Repository id answered by _is_a; every other id gives false.
     */
    private static final String ID = "IDL:FenreTra/X509Certificate:1.0";

    private static final String OID_EMAIL = "1.2.840.113549.1.9.1";
    private static final String OID_NETSCAPE_CERT_TYPE = "2.16.840.1.113730.1.1";
    private static final String OID_NETSCAPE_COMMENT = "2.16.840.1.113730.1.13";
    private static final String OID_AUTHORITY_KEY_ID = "2.5.29.35";
    private static final String OID_SUBJECT_KEY_ID = "2.5.29.14";

    /**
     * Names in key usage bit order, bit 0 first; keyUsage ignores bits past the ninth.
     */
    private static final String[] KEY_USAGE_NAMES = {
        "digitalSignature", "nonRepudiation", "keyEncipherment", "dataEncipherment",
        "keyAgreement", "keyCertSign", "cRLSign", "encipherOnly", "decipherOnly"
    };

    private java.security.cert.X509Certificate _cert;

    public X509CertificateImpl()
    {
    }

    public X509CertificateImpl(java.security.cert.X509Certificate cert)
    {
        _cert = cert;
    }

    public boolean _is_a(String repositoryId)
    {
        return ID.equals(repositoryId);
    }

    // CA operations

    public void setCertificateData(byte[] certData) throws CertificateParsingException, CertificateEncodingException
    {
        // The certificate is replaced only if parsing succeeds; on failure the old one is kept.
        _cert = parse(certData);
    }

    public void setCertificate(X509Certificate certObject) throws CertificateParsingException, CertificateEncodingException
    {
        _cert = parse(certObject.getEncoded());
    }

    // Accessors of java.security.cert.X509Certificate

    public void checkCurrentValidity() throws CertificateExpiredException, CertificateNotYetValidException
    {
        try
        {
            _cert.checkValidity();
        }
        catch (java.security.cert.CertificateExpiredException ex)
        {
            throw new CertificateExpiredException(ex.getMessage());
        }
        catch (java.security.cert.CertificateNotYetValidException ex)
        {
            throw new CertificateNotYetValidException(ex.getMessage());
        }
    }

    public void checkValidity(Date dt) throws CertificateExpiredException, CertificateNotYetValidException
    {
        try
        {
            // The MJD date is converted to a java.util.Date before the check.
            _cert.checkValidity(ConvertMJD.getDate(dt));
        }
        catch (java.security.cert.CertificateExpiredException ex)
        {
            throw new CertificateExpiredException(ex.getMessage());
        }
        catch (java.security.cert.CertificateNotYetValidException ex)
        {
            throw new CertificateNotYetValidException(ex.getMessage());
        }
    }

    public int getVersion()
    {
        return _cert.getVersion();
    }

    public byte[] getSerialNumber()
    {
        // Big-endian two's complement, so a leading 0x00 appears when the high bit is set. For
        // example 128 gives 0x00 0x80.
        return _cert.getSerialNumber().toByteArray();
    }

    public String getIssuerDN()
    {
        return _cert.getIssuerX500Principal().getName();
    }

    public String getSubjectDN()
    {
        return _cert.getSubjectX500Principal().getName();
    }

    public Date getNotBefore()
    {
        return ConvertMJD.getDate(new java.sql.Date(_cert.getNotBefore().getTime()));
    }

    public Date getNotAfter()
    {
        return ConvertMJD.getDate(new java.sql.Date(_cert.getNotAfter().getTime()));
    }

    public byte[] getTBSCertificate() throws CertificateEncodingException
    {
        try
        {
            return _cert.getTBSCertificate();
        }
        catch (java.security.cert.CertificateEncodingException ex)
        {
            throw new CertificateEncodingException(ex.getMessage());
        }
    }

    public byte[] getSignature()
    {
        return _cert.getSignature();
    }

    public String getSigAlgName()
    {
        return _cert.getSigAlgName();
    }

    public String getSigAlgOID()
    {
        return _cert.getSigAlgOID();
    }

    public byte[] getSigAlgParams()
    {
        return notNull(_cert.getSigAlgParams());
    }

    public byte[] getIssuerUniqueID()
    {
        // Null (no unique ID) becomes an empty array.
        return packBits(_cert.getIssuerUniqueID());
    }

    public byte[] getSubjectUniqueID()
    {
        return packBits(_cert.getSubjectUniqueID());
    }

    public boolean[] getKeyUsage()
    {
        boolean[] usage = _cert.getKeyUsage();
        // An empty array means the certificate has no key usage extension.
        return usage == null ? new boolean[0] : usage;
    }

    public int getBasicConstraints()
    {
        // -1 for a non-CA certificate; Integer.MAX_VALUE when a CA has no path length limit.
        return _cert.getBasicConstraints();
    }

    public boolean _equals(X509Certificate obj)
    {
        try
        {
            // Equality is by DER encoding; if either encoding fails the certificates count as
            // unequal.
            return obj != null && Arrays.equals(getEncoded(), obj.getEncoded());
        }
        catch (CertificateEncodingException ex)
        {
            return false;
        }
    }

    public int _hashCode()
    {
        // Equal encodings give equal hash codes, which keeps this consistent with _equals.
        return _cert.hashCode();
    }

    public byte[] getEncoded() throws CertificateEncodingException
    {
        try
        {
            return _cert.getEncoded();
        }
        catch (java.security.cert.CertificateEncodingException ex)
        {
            throw new CertificateEncodingException(ex.getMessage());
        }
    }

    /**
     * Verifies this certificate's signature with the public key of the signer's certificate.
     */
    public void verify(X509Certificate key) throws CertificateExpiredException, CertificateNotYetValidException, CertificateEncodingException, NoSuchAlgorithmException, InvalidKeyException, SignatureException
    {
        verify(key.getEncoded());
    }

    /**
     * Verifies this certificate's signature with the public key of the signer's certificate,
     * given DER encoded.
     */
    public void verify(byte[] key) throws CertificateExpiredException, CertificateNotYetValidException, CertificateEncodingException, NoSuchAlgorithmException, InvalidKeyException, SignatureException
    {
        java.security.cert.X509Certificate signer;
        try
        {
            // The signer's parse failure is declared as CertificateEncodingException here, because
            // this operation cannot raise CertificateParsingException.
            signer = parse(key);
        }
        catch (CertificateParsingException ex)
        {
            throw new CertificateEncodingException(ex.message);
        }
        verifyWith(signer.getPublicKey());
    }

    public String _toString()
    {
        return _cert.toString();
    }

    public byte[] getMD5Digest()
    {
        return digest("MD5");
    }

    public byte[] getSHA1Digest()
    {
        return digest("SHA-1");
    }

    public byte[] getModulus()
    {
        PublicKey key = _cert.getPublicKey();
        if (key instanceof RSAPublicKey)
        {
            // As with the serial number, toByteArray may add a sign byte: a 2048-bit modulus gives
            // 257 bytes.
            return ((RSAPublicKey)key).getModulus().toByteArray();
        }
        return new byte[0];
    }

    public byte[] getPublicExponent()
    {
        PublicKey key = _cert.getPublicKey();
        if (key instanceof RSAPublicKey)
        {
            return ((RSAPublicKey)key).getPublicExponent().toByteArray();
        }
        return new byte[0];
    }

    public String[] getCriticalExtensionOIDs() throws NoExtensionException
    {
        Set oids = _cert.getCriticalExtensionOIDs();
        // Null from the JDK means the certificate has no extensions at all; an empty set is
        // returned as an empty array.
        if (oids == null)
        {
            throw new NoExtensionException("no critical extensions");
        }
        return (String[])oids.toArray(new String[oids.size()]);
    }

    public String[] getNonCriticalExtensionOIDs() throws NoExtensionException
    {
        Set oids = _cert.getNonCriticalExtensionOIDs();
        if (oids == null)
        {
            throw new NoExtensionException("no non-critical extensions");
        }
        return (String[])oids.toArray(new String[oids.size()]);
    }

    public byte[] getExtensionValue(String oid) throws NoSuchExtensionException
    {
        byte[] value = _cert.getExtensionValue(oid);
        if (value == null)
        {
            throw new NoSuchExtensionException(oid);
        }
        return value;
    }

    public boolean hasUnsupportedCriticalExtension()
    {
        return _cert.hasUnsupportedCriticalExtension();
    }

    /**
     * Certificate details as text; a field the certificate does not have is "".
     */
    public CertInfo getCertInfo()
    {
        CertInfo info = new CertInfo();
        X500Principal subject = _cert.getSubjectX500Principal();
        X500Principal issuer = _cert.getIssuerX500Principal();
        info.subjectCountry = rdn(subject, "C");
        info.subjectState = rdn(subject, "ST");
        info.subjectLocality = rdn(subject, "L");
        info.subjectOrg = rdn(subject, "O");
        info.subjectOrgUnit = rdn(subject, "OU");
        // The email attribute has no short name in RFC 2253, so it is looked up by OID and its
        // value arrives as #hex DER.
        info.subjectEmailID = rdn(subject, OID_EMAIL);
        info.subjectCommonName = rdn(subject, "CN");
        info.issuerCountry = rdn(issuer, "C");
        info.issuerState = rdn(issuer, "ST");
        info.issuerLocality = rdn(issuer, "L");
        info.issuerOrg = rdn(issuer, "O");
        info.issuerOrgUnit = rdn(issuer, "OU");
        info.issuerCommonName = rdn(issuer, "CN");
        // The fingerprint is the SHA-1 digest of the DER encoding, as Base16.
        info.certFingerPrint = Base16Binary.toString(getSHA1Digest());
        info.serialNum = Base16Binary.toString(getSerialNumber());
        info.fromDate = _cert.getNotBefore().toString();
        info.toDate = _cert.getNotAfter().toString();
        info.version = String.valueOf(_cert.getVersion());
        info.signAlgo = _cert.getSigAlgName();
        info.subjectPubKeyInfoModulus = Base16Binary.toString(getModulus());
        info.subjectPubKeyInfoExponent = Base16Binary.toString(getPublicExponent());
        info.extnNetscapeCertType = extension(OID_NETSCAPE_CERT_TYPE);
        info.extnNetscapeComment = extension(OID_NETSCAPE_COMMENT);
        info.extnStdKeyUsage = keyUsage();
        int pathLength = _cert.getBasicConstraints();
        // Blank for a non-CA; otherwise "CA, path length n", or "unlimited" for Integer.MAX_VALUE.
        info.extnStdBasicConstraints = pathLength == -1 ? "" : "CA, path length " + (pathLength == Integer.MAX_VALUE ? "unlimited" : String.valueOf(pathLength));
        info.extnStdAuthorityKeyID = extension(OID_AUTHORITY_KEY_ID);
        info.extnStdSubjectKeyID = extension(OID_SUBJECT_KEY_ID);
        info.signature = Base16Binary.toString(_cert.getSignature());
        return info;
    }

    // === PRIVATE === //

    private static java.security.cert.X509Certificate parse(byte[] data) throws CertificateParsingException
    {
        try
        {
            java.security.cert.CertificateFactory cf = java.security.cert.CertificateFactory.getInstance("X.509");
            return (java.security.cert.X509Certificate)cf.generateCertificate(new ByteArrayInputStream(data));
        }
        catch (java.security.cert.CertificateException ex)
        {
            throw new CertificateParsingException(ex.getMessage());
        }
    }

    private void verifyWith(PublicKey key) throws CertificateEncodingException, NoSuchAlgorithmException, InvalidKeyException, SignatureException
    {
        try
        {
            _cert.verify(key);
        }
        catch (java.security.cert.CertificateException ex)
        {
            throw new CertificateEncodingException(ex.getMessage());
        }
        catch (java.security.NoSuchAlgorithmException ex)
        {
            throw new NoSuchAlgorithmException(ex.getMessage());
        }
        catch (java.security.NoSuchProviderException ex)
        {
            throw new NoSuchAlgorithmException(ex.getMessage());
        }
        catch (java.security.InvalidKeyException ex)
        {
            throw new InvalidKeyException(ex.getMessage());
        }
        catch (java.security.SignatureException ex)
        {
            throw new SignatureException(ex.getMessage());
        }
    }

    private byte[] digest(String algorithm)
    {
        try
        {
            // Any failure (unknown algorithm, encoding error) gives an empty digest rather than an
            // exception.
            return MessageDigest.getInstance(algorithm).digest(_cert.getEncoded());
        }
        catch (Exception ex)
        {
            return new byte[0];
        }
    }

    private String extension(String oid)
    {
        byte[] value = _cert.getExtensionValue(oid);
        // Hex of the raw extension value as the JDK returns it, which is the DER OCTET STRING
        // wrapper included; blank when absent.
        return value == null ? "" : Base16Binary.toString(value);
    }

    private String keyUsage()
    {
        boolean[] usage = _cert.getKeyUsage();
        if (usage == null)
        {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        // Both bounds apply: a shorter usage array and extra trailing bits are each handled.
        for (int i = 0; i < usage.length && i < KEY_USAGE_NAMES.length; i++)
        {
            if (usage[i])
            {
                if (sb.length() != 0)
                {
                    sb.append(", ");
                }
                sb.append(KEY_USAGE_NAMES[i]);
            }
        }
        return sb.toString();
    }

    /**
     * The value of the first attribute of the given type (a short name such as "CN", or an OID)
     * in a distinguished name.
     */
    private static String rdn(X500Principal name, String type)
    {
        try
        {
            // LdapName keeps the rightmost RDN at index 0, so walking down from the end finds the
            // leftmost (most specific) match first.
            List rdns = new LdapName(name.getName(X500Principal.RFC2253)).getRdns();
            for (int i = rdns.size() - 1; i >= 0; i--)
            {
                Rdn rdn = (Rdn)rdns.get(i);
                // Types compare case-insensitively, so "cn" matches "CN".
                if (rdn.getType().equalsIgnoreCase(type))
                {
                    Object value = rdn.getValue();
                    if (value instanceof byte[])
                    {
                        return rdnString((byte[])value);
                    }
                    return String.valueOf(value);
                }
            }
        }
        catch (Exception ex)
        {
            // a name that cannot be parsed gives no values
        }
        return "";
    }

    /**
     * An attribute written as #hex (as RFC 2253 writes an OID-typed value) holds a DER string:
     * tag, one length byte, then the characters.
     */
    private static String rdnString(byte[] der)
    {
        // Only the short-form length (under 128) is decoded, and only when it covers the remaining
        // bytes exactly. For example 0x0C 0x03 'a' 'b' 'c' gives "abc"; anything else falls back
        // to Base16.
        if (der.length >= 2 && (der[1] & 0x80) == 0 && der.length == 2 + der[1])
        {
            return new String(der, 2, der[1], java.nio.charset.StandardCharsets.UTF_8);
        }
        return Base16Binary.toString(der);
    }

    private static byte[] packBits(boolean[] bits)
    {
        if (bits == null)
        {
            return new byte[0];
        }
        // Rounds up to whole bytes: 3 bits make 1 byte, 9 bits make 2.
        byte[] bytes = new byte[(bits.length + 7) / 8];
        for (int i = 0; i < bits.length; i++)
        {
            if (bits[i])
            {
                // Bit i goes into byte i/8, counting from the high end. For example
                // {true,false,true} gives 0xA0.
                bytes[i / 8] |= (byte)(0x80 >>> (i % 8));
            }
        }
        return bytes;
    }

    private static byte[] notNull(byte[] bytes)
    {
        return bytes == null ? new byte[0] : bytes;
    }
}
