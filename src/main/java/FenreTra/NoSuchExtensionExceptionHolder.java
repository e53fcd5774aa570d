/*
 * Holds a NoSuchExtensionException in a public field for use as a Streamable. Marshalling and the
 * TypeCode come from NoSuchExtensionExceptionHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NoSuchExtensionExceptionHolder implements Streamable
{
	public NoSuchExtensionException value;

	public NoSuchExtensionExceptionHolder()
	{
	}

	public NoSuchExtensionExceptionHolder(NoSuchExtensionException _value)
	{
		value = _value;
	}

	public TypeCode _type()
	{
		return NoSuchExtensionExceptionHelper.type();
	}

	public void _read(InputStream _input)
	{
		// Replaces value with a new instance built from the stream.
		value = NoSuchExtensionExceptionHelper.read(_input);
	}

	public void _write(OutputStream _output)
	{
		NoSuchExtensionExceptionHelper.write(_output, value);
	}
}
