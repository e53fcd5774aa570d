/*
 * Holds one StringValue as a CORBA out or inout argument, handing reading, writing and the
 * TypeCode to StringValueHelper; _read replaces the held value with a new instance.
 */
package SelneLin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StringValueHolder
	implements Streamable
{
	public StringValueHolder()
	{
	}

	public StringValueHolder(StringValue _value)
	{
		value = _value;
	}

	public TypeCode _type()
	{
		return StringValueHelper.type();
	}

	public void _read(InputStream _input)
	{
		value = StringValueHelper.read(_input);
	}

	public void _write(OutputStream _output)
	{
		StringValueHelper.write(_output, value);
	}

	public StringValue value;
}
