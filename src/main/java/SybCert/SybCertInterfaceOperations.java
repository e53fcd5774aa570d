package SybCert;

/**
 * Operations of the certificate manager: the certificates and private keys of the server's key
 * store and trust store, certificate requests, the test CA and FIPS mode.  Failing operations
 * return false or null and leave their reason in getErrMsg.
 */
public interface SybCertInterfaceOperations extends org.omg.CORBA.portable.IDLEntity 
{
	/**
	 * The client stub opens and closes its own connection for every one of these calls.
	 */
	public boolean changePin(String oldPin, String newPin);

	public boolean deleteCert(String certLabel);

	public boolean deleteCertAndPrivateKey(String certLabel);

	public boolean deletePrivateKey(String certLabel);

	public String genCertRequest(String certLabel, int keysize, int valDays, CERTREQINFO cri, String CSRFileName);

	public boolean generateTestCA();

	public byte[] getCert(String certLabel);

	public CERTINFO getCertInfo(String certLabel);

	/**
	 * The reason for the last failing call, since the others report only false or null.
	 */
	public String getErrMsg();

	public boolean getFipsMode();

	public String getPrivateKeyInfo(String certLabel);

	/**
	 * The list operations return null on failure, not an empty array, so check the result before
	 * iterating.
	 */
	public String[] getPrivateKeys();

	public String[] getTrustedCAs();

	public String[] getUserCertificates();

	public boolean installCert(byte[] cert, String certLabel);

	public boolean login();

	public boolean logout();

	public boolean removeTestCA();

	public boolean renameLabel(boolean isKeyEntry, String oldCertLabel, String newCertLabel);

	public boolean setFipsMode(boolean flag);

	public boolean verifyCert(String certLabel);
}
