/*
 * Gives SSLSessionInfo a Streamable container. Its value field, null after the no-argument
 * constructor, is replaced on _read and sent on _write, both through SSLSessionInfoHelper, which
 * also provides _type.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * CORBA IDL interface SSLSessionInfo
 */
public final class SSLSessionInfoHolder implements Streamable
{
	public SSLSessionInfo value;
	
	public SSLSessionInfoHolder()
	{
	}
	
	public SSLSessionInfoHolder(SSLSessionInfo _value)
	{
		value = _value;
	}
	
	public TypeCode _type()
	{
		return SSLSessionInfoHelper.type();
	}
	
	public void _read(InputStream _input)
	{
		value = SSLSessionInfoHelper.read(_input);
	}
	
	public void _write(OutputStream _output)
	{
		SSLSessionInfoHelper.write(_output, value);
	}
}
