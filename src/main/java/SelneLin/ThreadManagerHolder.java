/*
 * Holds one ThreadManager reference as a CORBA out or inout argument, handing reading, writing and
 * the TypeCode to ThreadManagerHelper so _read and _write match the helper's wire format.
 */
package SelneLin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ThreadManagerHolder
	implements Streamable
{
	public ThreadManagerHolder()
	{
	}

	public ThreadManagerHolder(ThreadManager _value)
	{
		value = _value;
	}

	public TypeCode _type()
	{
		return ThreadManagerHelper.type();
	}

	public void _read(InputStream _input)
	{
		value = ThreadManagerHelper.read(_input);
	}

	public void _write(OutputStream _output)
	{
		ThreadManagerHelper.write(_output, value);
	}

	public ThreadManager value;
}
