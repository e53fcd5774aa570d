package SybCert;

/**
 * IDL struct SybCert::CERTINFO: the details of one certificate of the key store or trust store, as text.
 */
public final class CERTINFO implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Every field is plain text, dates, serial number and key parts included. Nothing here parses
	 * or checks them.
	 */
	public String CertLabel;

	public String SubjectCountry;

	public String SubjectState;

	public String SubjectLocality;

	public String SubjectOrg;

	public String SubjectOrgUnit;

	public String SubjectCommonName;

	public String IssuerCountry;

	public String IssuerState;

	public String IssuerLocality;

	public String IssuerOrg;

	public String IssuerOrgUnit;

	public String IssuerCommonName;

	public String CertFingerPrint;

	public String SerialNum;

	/**
	 * FromDate and ToDate bound the certificate's validity. They are kept as text, and no format
	 * is enforced here.
	 */
	public String FromDate;

	public String ToDate;

	public String Version;

	public String SignAlgo;

	/**
	 * The subject's public key is split into modulus and exponent, each as text.
	 */
	public String SubjectPubKeyInfoModulus;

	public String SubjectPubKeyInfoExponent;

	/**
	 * The Extn fields hold certificate extensions as text: the Netscape ones first, then the
	 * standard ones.
	 */
	public String ExtnNetscapeCertType;

	public String ExtnNetscapeComment;

	public String ExtnStdKeyUsage;

	public String ExtnStdBasicConstraints;

	public String ExtnStdAuthorityKeyID;

	public String ExtnStdSubjectKeyID;

	public String Signature;

	/**
	 * Leaves every field null.
	 */
	public CERTINFO() 
	{
	}

	/**
	 * The arguments run in field order, subject before issuer. Each one is stored as given, and a
	 * null stays null.
	 */
	public CERTINFO(
		String CertLabel,
		String SubjectCountry,
		String SubjectState,
		String SubjectLocality,
		String SubjectOrg,
		String SubjectOrgUnit,
		String SubjectCommonName,
		String IssuerCountry,
		String IssuerState,
		String IssuerLocality,
		String IssuerOrg,
		String IssuerOrgUnit,
		String IssuerCommonName,
		String CertFingerPrint,
		String SerialNum,
		String FromDate,
		String ToDate,
		String Version,
		String SignAlgo,
		String SubjectPubKeyInfoModulus,
		String SubjectPubKeyInfoExponent,
		String ExtnNetscapeCertType,
		String ExtnNetscapeComment,
		String ExtnStdKeyUsage,
		String ExtnStdBasicConstraints,
		String ExtnStdAuthorityKeyID,
		String ExtnStdSubjectKeyID,
		String Signature) 
	{
		this.CertLabel = CertLabel;
		this.SubjectCountry = SubjectCountry;
		this.SubjectState = SubjectState;
		this.SubjectLocality = SubjectLocality;
		this.SubjectOrg = SubjectOrg;
		this.SubjectOrgUnit = SubjectOrgUnit;
		this.SubjectCommonName = SubjectCommonName;
		this.IssuerCountry = IssuerCountry;
		this.IssuerState = IssuerState;
		this.IssuerLocality = IssuerLocality;
		this.IssuerOrg = IssuerOrg;
		this.IssuerOrgUnit = IssuerOrgUnit;
		this.IssuerCommonName = IssuerCommonName;
		this.CertFingerPrint = CertFingerPrint;
		this.SerialNum = SerialNum;
		this.FromDate = FromDate;
		this.ToDate = ToDate;
		this.Version = Version;
		this.SignAlgo = SignAlgo;
		this.SubjectPubKeyInfoModulus = SubjectPubKeyInfoModulus;
		this.SubjectPubKeyInfoExponent = SubjectPubKeyInfoExponent;
		this.ExtnNetscapeCertType = ExtnNetscapeCertType;
		this.ExtnNetscapeComment = ExtnNetscapeComment;
		this.ExtnStdKeyUsage = ExtnStdKeyUsage;
		this.ExtnStdBasicConstraints = ExtnStdBasicConstraints;
		this.ExtnStdAuthorityKeyID = ExtnStdAuthorityKeyID;
		this.ExtnStdSubjectKeyID = ExtnStdSubjectKeyID;
		this.Signature = Signature;
	}
}
