/*
 * Boxes one NoCertificateException in a public field as a Streamable. It delegates marshalling and
 * the TypeCode to NoCertificateExceptionHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NoCertificateExceptionHolder implements Streamable
{
	public NoCertificateException value;

	public NoCertificateExceptionHolder()
	{
	}

	public NoCertificateExceptionHolder(NoCertificateException _value)
	{
		value = _value;
	}

	public TypeCode _type()
	{
		return NoCertificateExceptionHelper.type();
	}

	public void _read(InputStream _input)
	{
		// Assigns a new instance built by the helper, replacing any previous value.
		value = NoCertificateExceptionHelper.read(_input);
	}

	public void _write(OutputStream _output)
	{
		NoCertificateExceptionHelper.write(_output, value);
	}
}
