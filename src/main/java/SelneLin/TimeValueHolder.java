/*
 * Holds one TimeValue as a CORBA out or inout argument, with reading, writing and the TypeCode
 * handed to TimeValueHelper.
 */
package SelneLin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TimeValueHolder
	implements Streamable
{
	public TimeValueHolder()
	{
	}

	public TimeValueHolder(TimeValue _value)
	{
		value = _value;
	}

	public TypeCode _type()
	{
		return TimeValueHelper.type();
	}

	public void _read(InputStream _input)
	{
		value = TimeValueHelper.read(_input);
	}

	public void _write(OutputStream _output)
	{
		TimeValueHelper.write(_output, value);
	}

	public TimeValue value;
}
