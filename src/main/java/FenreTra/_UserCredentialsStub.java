/*
 * Calls a remote UserCredentials object through the ORB. Each of the five getters sends a request
 * with no arguments, reads its typed result from the reply with a generated helper, and turns a
 * user-exception reply into the matching Java exception. All the getters follow one pattern. The
 * stub can also be Java-serialized: its object reference is converted to a string and back.
 */
package FenreTra;

/**
 *	Client stub for the UserCredentials interface.
 *	<br> This interface retrieves various user attributes that are used for
 *		authentication.
 */


public class _UserCredentialsStub extends org.omg.CORBA.portable.ObjectImpl
        implements UserCredentials
{
	/**
	 * Every reply stream obtained here, whether normal or from an exception, is released in the
	 * finally block. A RemarshalException makes the method repeat the whole call from the start.
	 */
	public java.lang.String getName() throws SSLNotEnabledError, UserNotSSLAuthenticatedError, UnableToAccessUserCredentialsError
	{
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				// Passing true asks for a reply, so _invoke waits for the server's answer instead
				// of sending the request one-way.
				org.omg.CORBA.portable.OutputStream $out = _request("getName",true);
				$in = _invoke($out);
				String $result = $in.read_string();
				return $result;
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
				// The exception's stream is assigned to $in so that the finally block also
				// releases it. Its repository id selects which helper reads the exception body,
				// and an id not declared for this operation is reported as MARSHAL carrying that
				// id.
				$in = $ex.getInputStream();
				String _id = $ex.getId();
				if (_id.equals("IDL:FenreTra/SSLNotEnabledError:1.0"))
					throw SSLNotEnabledErrorHelper.read($in);
				else if (_id.equals("IDL:FenreTra/UserNotSSLAuthenticatedError:1.0"))
					throw UserNotSSLAuthenticatedErrorHelper.read($in);
				else if (_id.equals("IDL:FenreTra/UnableToAccessUserCredentialsError:1.0"))
					throw UnableToAccessUserCredentialsErrorHelper.read($in);
				else
					throw new org.omg.CORBA.MARSHAL(_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
				return getName(	);
			} finally {
				_releaseReply($in);
			}
	} // getName
	public byte[] getCert() throws SSLNotEnabledError, UserNotSSLAuthenticatedError, UnableToAccessUserCredentialsError
	{
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("getCert",true);
				$in = _invoke($out);
				// CertHelper reads the certificate as a byte array; X509Certificate_IDL names the
				// same helper for setCertificateData.
				byte $result[] = CertHelper.read($in);
				return $result;
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
				$in = $ex.getInputStream();
				String _id = $ex.getId();
				if (_id.equals("IDL:FenreTra/SSLNotEnabledError:1.0"))
					throw SSLNotEnabledErrorHelper.read($in);
				else if (_id.equals("IDL:FenreTra/UserNotSSLAuthenticatedError:1.0"))
					throw UserNotSSLAuthenticatedErrorHelper.read($in);
				else if (_id.equals("IDL:FenreTra/UnableToAccessUserCredentialsError:1.0"))
					throw UnableToAccessUserCredentialsErrorHelper.read($in);
				else
					throw new org.omg.CORBA.MARSHAL(_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
				return getCert(	);
			} finally {
				_releaseReply($in);
			}
	} // getCert
	public byte[][] getCertChain() throws SSLNotEnabledError, UserNotSSLAuthenticatedError, UnableToAccessUserCredentialsError
	{
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("getCertChain",true);
				$in = _invoke($out);
				// CertSeqHelper reads a sequence of byte arrays, returned as a two-dimensional
				// array.
				byte $result[][] = CertSeqHelper.read($in);
				return $result;
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
				$in = $ex.getInputStream();
				String _id = $ex.getId();
				if (_id.equals("IDL:FenreTra/SSLNotEnabledError:1.0"))
					throw SSLNotEnabledErrorHelper.read($in);
				else if (_id.equals("IDL:FenreTra/UserNotSSLAuthenticatedError:1.0"))
					throw UserNotSSLAuthenticatedErrorHelper.read($in);
				else if (_id.equals("IDL:FenreTra/UnableToAccessUserCredentialsError:1.0"))
					throw UnableToAccessUserCredentialsErrorHelper.read($in);
				else
					throw new org.omg.CORBA.MARSHAL(_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
				return getCertChain(	);
			} finally {
				_releaseReply($in);
			}
	} // getCertChain
	public byte[] getCertMD5() throws SSLNotEnabledError, UserNotSSLAuthenticatedError, UnableToAccessUserCredentialsError
	{
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("getCertMD5",true);
				$in = _invoke($out);
				byte $result[] = DigestHelper.read($in);
				return $result;
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
				$in = $ex.getInputStream();
				String _id = $ex.getId();
				if (_id.equals("IDL:FenreTra/SSLNotEnabledError:1.0"))
					throw SSLNotEnabledErrorHelper.read($in);
				else if (_id.equals("IDL:FenreTra/UserNotSSLAuthenticatedError:1.0"))
					throw UserNotSSLAuthenticatedErrorHelper.read($in);
				else if (_id.equals("IDL:FenreTra/UnableToAccessUserCredentialsError:1.0"))
					throw UnableToAccessUserCredentialsErrorHelper.read($in);
				else
					throw new org.omg.CORBA.MARSHAL(_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
				return getCertMD5(	);
			} finally {
				_releaseReply($in);
			}
	} // getCertMD5
	/**
	 * Only two exceptions are declared here, so a reply carrying the UserNotSSLAuthenticatedError
	 * id falls through to the MARSHAL branch.
	 */
	public int getCipherSuite() throws SSLNotEnabledError, UnableToAccessUserCredentialsError
	{
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("getCipherSuite",true);
				$in = _invoke($out);
				int $result = CipherSuiteHelper.read($in);
				return $result;
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
				$in = $ex.getInputStream();
				String _id = $ex.getId();
				if (_id.equals("IDL:FenreTra/SSLNotEnabledError:1.0"))
					throw SSLNotEnabledErrorHelper.read($in);
				else if (_id.equals("IDL:FenreTra/UnableToAccessUserCredentialsError:1.0"))
					throw UnableToAccessUserCredentialsErrorHelper.read($in);
				else
					throw new org.omg.CORBA.MARSHAL(_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
				return getCipherSuite(	);
			} finally {
				_releaseReply($in);
			}
	} // getCipherSuite
	// Type-specific CORBA::Object operations
	private static String [] ids = {
		"IDL:FenreTra/UserCredentials:1.0"};
	/**
	 * Returns a copy, so a caller that changes the array cannot alter the shared static ids.
	 */
	public String[] _ids() { return (String[])ids.clone(); }
	/**
	 * Restores the stub from the single UTF string that writeObject stores. A new ORB, initialised
	 * with null arguments and properties, parses the string back into an object reference, and the
	 * stub adopts that reference's delegate so later calls go to the same remote object. The cast
	 * requires that ORB to return an ObjectImpl.
	 */
	private void readObject(java.io.ObjectInputStream s) throws java.io.IOException
	{
		String str = s.readUTF();
		String [] args = null;
		java.util.Properties props = null;
		org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init(args,props).string_to_object(str);
		org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
		_set_delegate(delegate);
	}
	private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
	{
		String [] args = null;
		java.util.Properties props = null;
		// object_to_string on a newly initialised ORB gives the stringified reference that
		// readObject later parses, and writing it with writeUTF matches the readUTF call there.
		String str = org.omg.CORBA.ORB.init(args,props).object_to_string(this);
		s.writeUTF(str);
	}
} // class _UserCredentialsStub
