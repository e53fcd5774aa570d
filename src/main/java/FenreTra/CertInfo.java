/*
 * Plain data record for the 28 text attributes of a certificate: subject and issuer name parts,
 * fingerprint, serial number, validity bounds, version, signature algorithm, key modulus and
 * exponent, extension values and the signature. Every field is a public String, so the fields can
 * be set directly, through the all-argument constructor or through the setters, and all three
 * routes write the same storage. CertInfoHelper moves instances over CORBA streams field by field.
 */
package FenreTra;

import org.omg.CORBA.portable.IDLEntity;

/**
  * IDL CertInfo
  */
public final class CertInfo implements IDLEntity
{
    /**
     * Subject name parts. Reordering these declarations is harmless because the helper uses field
     * names, but its read, write and type lists must keep one shared order.
     */
    public String subjectCountry;
    public String subjectState;
    public String subjectLocality;
    public String subjectOrg;
    public String subjectOrgUnit;
    public String subjectEmailID;
    public String subjectCommonName;
    /**
     * Issuer name parts. There is no issuer e-mail field, so this block has six entries against
     * the subject's seven.
     */
    public String issuerCountry;
    public String issuerState;
    public String issuerLocality;
    public String issuerOrg;
    public String issuerOrgUnit;
    public String issuerCommonName;
    /**
     * Fingerprint and serial number are kept as text, and no format or length is checked anywhere
     * in this class.
     */
    public String certFingerPrint;
    public String serialNum;
    /**
     * Validity bounds are held as strings, so nothing here compares them or checks that fromDate
     * precedes toDate.
     */
    public String fromDate;
    public String toDate;
    public String version;
    public String signAlgo;
    /**
     * Key modulus and exponent stay as text, and nothing here converts them to numbers.
     */
    public String subjectPubKeyInfoModulus;
    public String subjectPubKeyInfoExponent;
    /**
     * Extension values are also uninterpreted strings, and they are null after the default
     * constructor.
     */
    public String extnNetscapeCertType;
    public String extnNetscapeComment;
    public String extnStdKeyUsage;
    public String extnStdBasicConstraints;
    public String extnStdAuthorityKeyID;
    public String extnStdSubjectKeyID;
    public String signature;

    /**
    * Default constructor
    */
    public CertInfo() { }

    /**
    * Constructor with value initialisation
    */
    public CertInfo(String subjectCountry, String subjectState, String subjectLocality, String subjectOrg, String subjectOrgUnit, String subjectEmailID, String subjectCommonName, String issuerCountry, String issuerState, String issuerLocality, String issuerOrg, String issuerOrgUnit, String issuerCommonName, String certFingerPrint, String serialNum, String fromDate, String toDate, String version, String signAlgo, String subjectPubKeyInfoModulus, String subjectPubKeyInfoExponent, String extnNetscapeCertType, String extnNetscapeComment, String extnStdKeyUsage, String extnStdBasicConstraints, String extnStdAuthorityKeyID, String extnStdSubjectKeyID, String signature)
    {
        // Arguments are stored as given, with no null checks. A call that swaps two adjacent
        // arguments still compiles, because every parameter is a String.
        this.subjectCountry = subjectCountry;
        this.subjectState = subjectState;
        this.subjectLocality = subjectLocality;
        this.subjectOrg = subjectOrg;
        this.subjectOrgUnit = subjectOrgUnit;
        this.subjectEmailID = subjectEmailID;
        this.subjectCommonName = subjectCommonName;
        this.issuerCountry = issuerCountry;
        this.issuerState = issuerState;
        this.issuerLocality = issuerLocality;
        this.issuerOrg = issuerOrg;
        this.issuerOrgUnit = issuerOrgUnit;
        this.issuerCommonName = issuerCommonName;
        this.certFingerPrint = certFingerPrint;
        this.serialNum = serialNum;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.version = version;
        this.signAlgo = signAlgo;
        this.subjectPubKeyInfoModulus = subjectPubKeyInfoModulus;
        this.subjectPubKeyInfoExponent = subjectPubKeyInfoExponent;
        this.extnNetscapeCertType = extnNetscapeCertType;
        this.extnNetscapeComment = extnNetscapeComment;
        this.extnStdKeyUsage = extnStdKeyUsage;
        this.extnStdBasicConstraints = extnStdBasicConstraints;
        this.extnStdAuthorityKeyID = extnStdAuthorityKeyID;
        this.extnStdSubjectKeyID = extnStdSubjectKeyID;
        this.signature = signature;
    } // CertInfo

	/**
	 * Each setter replaces one field with no validation and accepts null. The matching getter
	 * returns whatever was stored last, whether by a setter, the constructor, CertInfoHelper.read
	 * or direct field access.
	 */
	public void setSubjectCountry(String value) {
		subjectCountry = value;
	}
	public String getSubjectCountry() {
		return subjectCountry;
	}

	public void setSubjectState(String value) {
		subjectState = value;
	}
	public String getSubjectState() {
		return subjectState;
	}

	public void setSubjectLocality(String value) {
		subjectLocality = value;
	}
	public String getSubjectLocality() {
		return subjectLocality;
	}

	public void setSubjectOrg(String value) {
		subjectOrg = value;
	}
	public String getSubjectOrg() {
		return subjectOrg;
	}

	public void setSubjectOrgUnit(String value) {
		subjectOrgUnit = value;
	}
	public String getSubjectOrgUnit() {
		return subjectOrgUnit;
	}

	public void setSubjectEmailID(String value) {
		subjectEmailID = value;
	}
	public String getSubjectEmailID() {
		return subjectEmailID;
	}

	public void setSubjectCommonName(String value) {
		subjectCommonName = value;
	}
	public String getSubjectCommonName() {
		return subjectCommonName;
	}

	public void setIssuerCountry(String value) {
		issuerCountry = value;
	}
	public String getIssuerCountry() {
		return issuerCountry;
	}

	public void setIssuerState(String value) {
		issuerState = value;
	}
	public String getIssuerState() {
		return issuerState;
	}

	public void setIssuerLocality(String value) {
		issuerLocality = value;
	}
	public String getIssuerLocality() {
		return issuerLocality;
	}

	public void setIssuerOrg(String value) {
		issuerOrg = value;
	}
	public String getIssuerOrg() {
		return issuerOrg;
	}

	public void setIssuerOrgUnit(String value) {
		issuerOrgUnit = value;
	}
	public String getIssuerOrgUnit() {
		return issuerOrgUnit;
	}

	public void setIssuerCommonName(String value) {
		issuerCommonName = value;
	}
	public String getIssuerCommonName() {
		return issuerCommonName;
	}

	/**
	 * Setting the fingerprint does not recompute it or check it against the other fields.
	 */
	public void setCertFingerPrint(String value) {
		certFingerPrint = value;
	}
	public String getCertFingerPrint() {
		return certFingerPrint;
	}

	public void setSerialNum(String value) {
		serialNum = value;
	}
	public String getSerialNum() {
		return serialNum;
	}

	public void setFromDate(String value) {
		fromDate = value;
	}
	public String getFromDate() {
		return fromDate;
	}

	public void setToDate(String value) {
		toDate = value;
	}
	public String getToDate() {
		return toDate;
	}

	public void setVersion(String value) {
		version = value;
	}
	public String getVersion() {
		return version;
	}

	public void setSignAlgo(String value) {
		signAlgo = value;
	}
	public String getSignAlgo() {
		return signAlgo;
	}

	/**
	 * Only the modulus changes and the stored exponent is kept, so replacing a key takes both
	 * setters.
	 */
	public void setSubjectPubKeyInfoModulus(String value) {
		subjectPubKeyInfoModulus = value;
	}
	public String getSubjectPubKeyInfoModulus() {
		return subjectPubKeyInfoModulus;
	}

	public void setSubjectPubKeyInfoExponent(String value) {
		subjectPubKeyInfoExponent = value;
	}
	public String getSubjectPubKeyInfoExponent() {
		return subjectPubKeyInfoExponent;
	}

	public void setExtnNetscapeCertType(String value) {
		extnNetscapeCertType = value;
	}
	public String getExtnNetscapeCertType() {
		return extnNetscapeCertType;
	}

	public void setExtnNetscapeComment(String value) {
		extnNetscapeComment = value;
	}
	public String getExtnNetscapeComment() {
		return extnNetscapeComment;
	}

	public void setExtnStdKeyUsage(String value) {
		extnStdKeyUsage = value;
	}
	public String getExtnStdKeyUsage() {
		return extnStdKeyUsage;
	}

	public void setExtnStdBasicConstraints(String value) {
		extnStdBasicConstraints = value;
	}
	public String getExtnStdBasicConstraints() {
		return extnStdBasicConstraints;
	}

	public void setExtnStdAuthorityKeyID(String value) {
		extnStdAuthorityKeyID = value;
	}
	public String getExtnStdAuthorityKeyID() {
		return extnStdAuthorityKeyID;
	}

	public void setExtnStdSubjectKeyID(String value) {
		extnStdSubjectKeyID = value;
	}
	public String getExtnStdSubjectKeyID() {
		return extnStdSubjectKeyID;
	}

	/**
	 * The signature text is stored on its own, and nothing here ties it to signAlgo or to the
	 * other fields.
	 */
	public void setSignature(String value) {
		signature = value;
	}
	public String getSignature() {
		return signature;
	}

} // class CertInfo
