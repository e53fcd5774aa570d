/*
 * Holds a NoExtensionException in a public field so it can be used as a Streamable. All three
 * Streamable methods call NoExtensionExceptionHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NoExtensionExceptionHolder implements Streamable
{
	public NoExtensionException value;

	public NoExtensionExceptionHolder()
	{
	}

	public NoExtensionExceptionHolder(NoExtensionException _value)
	{
		value = _value;
	}

	public TypeCode _type()
	{
		return NoExtensionExceptionHelper.type();
	}

	public void _read(InputStream _input)
	{
		// Replaces value with a new object read from the stream.
		value = NoExtensionExceptionHelper.read(_input);
	}

	public void _write(OutputStream _output)
	{
		NoExtensionExceptionHelper.write(_output, value);
	}
}
