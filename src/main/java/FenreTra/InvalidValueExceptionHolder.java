/*
 * Holds one InvalidValueException in a public field for use as a Streamable. Each Streamable
 * method forwards to InvalidValueExceptionHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvalidValueExceptionHolder implements Streamable
{
	public InvalidValueException value;

	public InvalidValueExceptionHolder()
	{
	}

	public InvalidValueExceptionHolder(InvalidValueException _value)
	{
		value = _value;
	}

	public TypeCode _type()
	{
		return InvalidValueExceptionHelper.type();
	}

	public void _read(InputStream _input)
	{
		// Overwrites value with a new object built from the stream.
		value = InvalidValueExceptionHelper.read(_input);
	}

	public void _write(OutputStream _output)
	{
		InvalidValueExceptionHelper.write(_output, value);
	}
}
