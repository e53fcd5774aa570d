/*
 * Holds a NoValueException as a Streamable by delegating to NoValueExceptionHelper. _read always
 * yields a new empty instance.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NoValueExceptionHolder implements Streamable
{
	public NoValueException value;

	public NoValueExceptionHolder()
	{
	}

	public NoValueExceptionHolder(NoValueException _value)
	{
		value = _value;
	}

	public TypeCode _type()
	{
		return NoValueExceptionHelper.type();
	}

	public void _read(InputStream _input)
	{
		value = NoValueExceptionHelper.read(_input);
	}

	public void _write(OutputStream _output)
	{
		NoValueExceptionHelper.write(_output, value);
	}
}
