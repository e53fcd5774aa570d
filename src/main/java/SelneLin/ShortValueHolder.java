/*
 * Holds one ShortValue so it can travel as a CORBA out or inout argument; reading, writing and the
 * TypeCode all go through ShortValueHelper, and _read replaces the held value with a freshly read
 * one.
 */
package SelneLin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ShortValueHolder
	implements Streamable
{
	public ShortValueHolder()
	{
	}

	public ShortValueHolder(ShortValue _value)
	{
		value = _value;
	}

	public TypeCode _type()
	{
		return ShortValueHelper.type();
	}

	public void _read(InputStream _input)
	{
		value = ShortValueHelper.read(_input);
	}

	public void _write(OutputStream _output)
	{
		ShortValueHelper.write(_output, value);
	}

	public ShortValue value;
}
