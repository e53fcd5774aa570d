package FenreTra;

public class X509Certificate_IDL
{
    /**
     * The value lists one helper class per parameter, followed by one for a non-void return,
     * separated by commas, with ~ in any slot that names no helper class. For example,
     * getExtensionValue(java.lang.String) gets ~ for its String argument and
     * FenreTra.OctetSeqHelper for its byte[] result. The void checkValidity(MJD.Date) gets only
     * MJD.DateHelper, and checkCurrentValidity(), which has neither arguments nor a result, gets
     * an empty string.
     */
    public static final String[] HELPER_CLASSES =
    {
        /*0*/ "_equals(FenreTra.X509Certificate)", "~, ~",
        /*1*/ "_hashCode()", "~",
        /*2*/ "_toString()", "~",
        /*3*/ "checkCurrentValidity()", "",
        /*4*/ "checkValidity(MJD.Date)", "MJD.DateHelper",
        /*5*/ "getBasicConstraints()", "~",
        /*6*/ "getCertInfo()", "FenreTra.CertInfoHelper",
        /*7*/ "getCriticalExtensionOIDs()", "FenreTra.StringSeqHelper",
        /*8*/ "getEncoded()", "FenreTra.OctetSeqHelper",
        /*9*/ "getExtensionValue(java.lang.String)", "~, FenreTra.OctetSeqHelper",
        /*10*/ "getIssuerDN()", "~",
        /*11*/ "getIssuerUniqueID()", "FenreTra.OctetSeqHelper",
        /*12*/ "getKeyUsage()", "FenreTra.BooleanSeqHelper",
        /*13*/ "getMD5Digest()", "FenreTra.DigestHelper",
        /*14*/ "getModulus()", "FenreTra.OctetSeqHelper",
        /*15*/ "getNonCriticalExtensionOIDs()", "FenreTra.StringSeqHelper",
        /*16*/ "getNotAfter()", "MJD.DateHelper",
        /*17*/ "getNotBefore()", "MJD.DateHelper",
        /*18*/ "getPublicExponent()", "FenreTra.OctetSeqHelper",
        /*19*/ "getSHA1Digest()", "FenreTra.DigestHelper",
        /*20*/ "getSerialNumber()", "FenreTra.OctetSeqHelper",
        /*21*/ "getSigAlgName()", "~",
        /*22*/ "getSigAlgOID()", "~",
        /*23*/ "getSigAlgParams()", "FenreTra.OctetSeqHelper",
        /*24*/ "getSignature()", "FenreTra.OctetSeqHelper",
        /*25*/ "getSubjectDN()", "~",
        /*26*/ "getSubjectUniqueID()", "FenreTra.OctetSeqHelper",
        /*27*/ "getTBSCertificate()", "FenreTra.OctetSeqHelper",
        /*28*/ "getVersion()", "~",
        /*29*/ "hasUnsupportedCriticalExtension()", "~",
        /*30*/ "setCertificate(FenreTra.X509Certificate)", "~",
        /*31*/ "setCertificateData(byte[])", "FenreTra.CertHelper",
        /*32*/ "verify(FenreTra.X509Certificate)", "~",
        /*33*/ "verify(byte[])", "FenreTra.OctetSeqHelper",
    };

    /**
     * The value gives the name each parameter is listed under, and it is an empty string for a
     * method without parameters. For example, both verify overloads list their single argument as
     * signer, and getExtensionValue lists oid.
     */
    public static final String[] PARAMETER_NAMES =
    {
        /*0*/ "_equals(FenreTra.X509Certificate)", "other",
        /*1*/ "_hashCode()", "",
        /*2*/ "_toString()", "",
        /*3*/ "checkCurrentValidity()", "",
        /*4*/ "checkValidity(MJD.Date)", "date",
        /*5*/ "getBasicConstraints()", "",
        /*6*/ "getCertInfo()", "",
        /*7*/ "getCriticalExtensionOIDs()", "",
        /*8*/ "getEncoded()", "",
        /*9*/ "getExtensionValue(java.lang.String)", "oid",
        /*10*/ "getIssuerDN()", "",
        /*11*/ "getIssuerUniqueID()", "",
        /*12*/ "getKeyUsage()", "",
        /*13*/ "getMD5Digest()", "",
        /*14*/ "getModulus()", "",
        /*15*/ "getNonCriticalExtensionOIDs()", "",
        /*16*/ "getNotAfter()", "",
        /*17*/ "getNotBefore()", "",
        /*18*/ "getPublicExponent()", "",
        /*19*/ "getSHA1Digest()", "",
        /*20*/ "getSerialNumber()", "",
        /*21*/ "getSigAlgName()", "",
        /*22*/ "getSigAlgOID()", "",
        /*23*/ "getSigAlgParams()", "",
        /*24*/ "getSignature()", "",
        /*25*/ "getSubjectDN()", "",
        /*26*/ "getSubjectUniqueID()", "",
        /*27*/ "getTBSCertificate()", "",
        /*28*/ "getVersion()", "",
        /*29*/ "hasUnsupportedCriticalExtension()", "",
        /*30*/ "setCertificate(FenreTra.X509Certificate)", "certObject",
        /*31*/ "setCertificateData(byte[])", "certData",
        /*32*/ "verify(FenreTra.X509Certificate)", "signer",
        /*33*/ "verify(byte[])", "signer",
    };

    /**
     * The value is the operation name used in place of the Java method name. The leading
     * underscore is dropped from _equals, _hashCode and _toString. verify(byte[]) becomes
     * verify__usingSignerDer so that it does not clash with verify(FenreTra.X509Certificate),
     * since IDL cannot overload one name.
     */
    public static final String[] OPERATION_NAMES =
    {
        /*0*/ "_equals(FenreTra.X509Certificate)", "equals",
        /*1*/ "_hashCode()", "hashCode",
        /*2*/ "_toString()", "toString",
        /*3*/ "checkCurrentValidity()", "checkCurrentValidity",
        /*4*/ "checkValidity(MJD.Date)", "checkValidity",
        /*5*/ "getBasicConstraints()", "getBasicConstraints",
        /*6*/ "getCertInfo()", "getCertInfo",
        /*7*/ "getCriticalExtensionOIDs()", "getCriticalExtensionOIDs",
        /*8*/ "getEncoded()", "getEncoded",
        /*9*/ "getExtensionValue(java.lang.String)", "getExtensionValue",
        /*10*/ "getIssuerDN()", "getIssuerDN",
        /*11*/ "getIssuerUniqueID()", "getIssuerUniqueID",
        /*12*/ "getKeyUsage()", "getKeyUsage",
        /*13*/ "getMD5Digest()", "getMD5Digest",
        /*14*/ "getModulus()", "getModulus",
        /*15*/ "getNonCriticalExtensionOIDs()", "getNonCriticalExtensionOIDs",
        /*16*/ "getNotAfter()", "getNotAfter",
        /*17*/ "getNotBefore()", "getNotBefore",
        /*18*/ "getPublicExponent()", "getPublicExponent",
        /*19*/ "getSHA1Digest()", "getSHA1Digest",
        /*20*/ "getSerialNumber()", "getSerialNumber",
        /*21*/ "getSigAlgName()", "getSigAlgName",
        /*22*/ "getSigAlgOID()", "getSigAlgOID",
        /*23*/ "getSigAlgParams()", "getSigAlgParams",
        /*24*/ "getSignature()", "getSignature",
        /*25*/ "getSubjectDN()", "getSubjectDN",
        /*26*/ "getSubjectUniqueID()", "getSubjectUniqueID",
        /*27*/ "getTBSCertificate()", "getTBSCertificate",
        /*28*/ "getVersion()", "getVersion",
        /*29*/ "hasUnsupportedCriticalExtension()", "hasUnsupportedCriticalExtension",
        /*30*/ "setCertificate(FenreTra.X509Certificate)", "setCertificate",
        /*31*/ "setCertificateData(byte[])", "setCertificateData",
        /*32*/ "verify(FenreTra.X509Certificate)", "verify",
        /*33*/ "verify(byte[])", "verify__usingSignerDer",
    };

}
