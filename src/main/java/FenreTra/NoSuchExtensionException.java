/*
 * User exception with one message string, left null by the empty constructor.
 */
package FenreTra;

import org.omg.CORBA.UserException;

public final class NoSuchExtensionException extends UserException
{
	public String message;

	public NoSuchExtensionException()
	{
	}

	public NoSuchExtensionException(String message)
	{
		this.message = message;
	}
}
