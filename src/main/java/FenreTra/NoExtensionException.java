/*
 * User exception with a single message string, null after the empty constructor.
 */
package FenreTra;

import org.omg.CORBA.UserException;

public final class NoExtensionException extends UserException
{
	public String message;

	public NoExtensionException()
	{
	}

	public NoExtensionException(String message)
	{
		this.message = message;
	}
}
