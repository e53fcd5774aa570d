/*
 * Holds one ThreadBase reference as a CORBA out or inout argument, with reading, writing and the
 * TypeCode handed to ThreadBaseHelper.
 */
package SelneLin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ThreadBaseHolder
	implements Streamable
{
	public ThreadBaseHolder()
	{
	}

	public ThreadBaseHolder(ThreadBase _value)
	{
		value = _value;
	}

	public TypeCode _type()
	{
		return ThreadBaseHelper.type();
	}

	public void _read(InputStream _input)
	{
		value = ThreadBaseHelper.read(_input);
	}

	public void _write(OutputStream _output)
	{
		ThreadBaseHelper.write(_output, value);
	}

	public ThreadBase value;
}
