/*
 * User exception with two public strings, message and value. The empty constructor leaves both
 * null.
 */
package FenreTra;

import org.omg.CORBA.UserException;

public final class InvalidValueException extends UserException
{
	public String message;
	public String value;

	public InvalidValueException()
	{
	}

	public InvalidValueException(String message, String value)
	{
		this.message = message;
		this.value = value;
	}
}
