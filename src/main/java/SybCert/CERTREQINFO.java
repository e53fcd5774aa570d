package SybCert;

/**
 * IDL struct SybCert::CERTREQINFO: the distinguished name of the subject of a certificate request.
 */
public final class CERTREQINFO implements org.omg.CORBA.portable.IDLEntity
{
	public String CommonName;

	public String OrgUnit;

	public String Org;

	public String Locality;

	public String State;

	public String Country;

	/**
	 * Leaves every field null.
	 */
	public CERTREQINFO() 
	{
	}

	/**
	 * The arguments run from common name to country, the reverse of the field order used for
	 * CERTINFO subjects. A call that swaps two of them still compiles.
	 */
	public CERTREQINFO(
		String CommonName,
		String OrgUnit,
		String Org,
		String Locality,
		String State,
		String Country) 
	{
		this.CommonName = CommonName;
		this.OrgUnit = OrgUnit;
		this.Org = Org;
		this.Locality = Locality;
		this.State = State;
		this.Country = Country;
	}
}
