/*
 * Holds an SSLSession reference in a public mutable field so it can serve as a CORBA out or inout
 * argument; _read, _write and _type all delegate to SSLSessionHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * CORBA IDL interface SSLSession
 */
public final class SSLSessionHolder implements Streamable
{
	public SSLSession value;
	
	public SSLSessionHolder()
	{
	}
	
	public SSLSessionHolder(SSLSession _value)
	{
		value = _value;
	}
	
	public TypeCode _type()
	{
		return SSLSessionHelper.type();
	}
	
	public void _read(InputStream _input)
	{
		value = SSLSessionHelper.read(_input);
	}
	
	public void _write(OutputStream _output)
	{
		SSLSessionHelper.write(_output, value);
	}
}
