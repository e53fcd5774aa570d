/*
 * CORBA user exception carrying one message string, left null by the no-argument constructor.
 */
package FenreTra;

/**
 * CORBA IDL exception SignatureException
 */
public final class SignatureException extends org.omg.CORBA.UserException
{
	public String message = null;
	
	public SignatureException()
	{
	}
	
	public SignatureException(String _message)
	{
		message = _message;
	}
}
