/*
 * Wraps one NoSuchAlgorithmException in a public field as a Streamable. _type, _read and _write
 * pass straight through to NoSuchAlgorithmExceptionHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NoSuchAlgorithmExceptionHolder implements Streamable
{
	public NoSuchAlgorithmException value;

	public NoSuchAlgorithmExceptionHolder()
	{
	}

	public NoSuchAlgorithmExceptionHolder(NoSuchAlgorithmException _value)
	{
		value = _value;
	}

	public TypeCode _type()
	{
		return NoSuchAlgorithmExceptionHelper.type();
	}

	public void _read(InputStream _input)
	{
		// Each call stores a newly constructed instance instead of updating the previous one.
		value = NoSuchAlgorithmExceptionHelper.read(_input);
	}

	public void _write(OutputStream _output)
	{
		NoSuchAlgorithmExceptionHelper.write(_output, value);
	}
}
