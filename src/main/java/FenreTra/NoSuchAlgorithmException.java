/*
 * User exception holding one message string, which is null after the empty constructor.
 */
package FenreTra;

import org.omg.CORBA.UserException;

public final class NoSuchAlgorithmException extends UserException
{
	public String message;

	public NoSuchAlgorithmException()
	{
	}

	public NoSuchAlgorithmException(String message)
	{
		this.message = message;
	}
}
