/*
 * Holds one ThreadManagerHome reference as a CORBA out or inout argument, passing reading, writing
 * and the TypeCode to ThreadManagerHomeHelper so both ends use one wire format.
 */
package SelneLin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ThreadManagerHomeHolder
	implements Streamable
{
	public ThreadManagerHomeHolder()
	{
	}

	public ThreadManagerHomeHolder(ThreadManagerHome _value)
	{
		value = _value;
	}

	public TypeCode _type()
	{
		return ThreadManagerHomeHelper.type();
	}

	public void _read(InputStream _input)
	{
		value = ThreadManagerHomeHelper.read(_input);
	}

	public void _write(OutputStream _output)
	{
		ThreadManagerHomeHelper.write(_output, value);
	}

	public ThreadManagerHome value;
}
