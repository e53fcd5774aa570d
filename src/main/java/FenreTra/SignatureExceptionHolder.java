/*
 * Streamable wrapper holding one SignatureException. _read replaces value with a new exception
 * decoded by SignatureExceptionHelper, and _write sends only its message string.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * CORBA IDL exception SignatureException
 */
public final class SignatureExceptionHolder implements Streamable
{
	public SignatureException value;
	
	public SignatureExceptionHolder()
	{
	}
	
	public SignatureExceptionHolder(SignatureException _value)
	{
		value = _value;
	}
	
	public TypeCode _type()
	{
		return SignatureExceptionHelper.type();
	}
	
	public void _read(InputStream _input)
	{
		value = SignatureExceptionHelper.read(_input);
	}
	
	public void _write(OutputStream _output)
	{
		// Needs a non-null value, because the helper dereferences it to read message.
		SignatureExceptionHelper.write(_output, value);
	}
}
