/*
 * Wraps one InvalidPropertyException in a mutable public field so it can be used as a Streamable.
 * _type, _read and _write all delegate to InvalidPropertyExceptionHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvalidPropertyExceptionHolder implements Streamable
{
	public InvalidPropertyException value;

	public InvalidPropertyExceptionHolder()
	{
	}

	public InvalidPropertyExceptionHolder(InvalidPropertyException _value)
	{
		value = _value;
	}

	public TypeCode _type()
	{
		return InvalidPropertyExceptionHelper.type();
	}

	public void _read(InputStream _input)
	{
		// Replaces value with a freshly read instance instead of filling the existing one.
		value = InvalidPropertyExceptionHelper.read(_input);
	}

	public void _write(OutputStream _output)
	{
		InvalidPropertyExceptionHelper.write(_output, value);
	}
}
