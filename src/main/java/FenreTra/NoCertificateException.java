/*
 * User exception carrying one message string, which stays null after the empty constructor.
 */
package FenreTra;

import org.omg.CORBA.UserException;

public final class NoCertificateException extends UserException
{
	public String message;

	public NoCertificateException()
	{
	}

	public NoCertificateException(String message)
	{
		this.message = message;
	}
}
