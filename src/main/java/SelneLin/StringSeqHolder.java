/*
 * Holds a String array for use as a CORBA out or inout argument, passing reading, writing and the
 * TypeCode through to StringSeqHelper; a null value goes out as an empty sequence.
 */
package SelneLin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StringSeqHolder
	implements Streamable
{
	public StringSeqHolder()
	{
	}

	public StringSeqHolder(String _value[])
	{
		value = _value;
	}

	public TypeCode _type()
	{
		return StringSeqHelper.type();
	}

	public void _read(InputStream _input)
	{
		value = StringSeqHelper.read(_input);
	}

	public void _write(OutputStream _output)
	{
		StringSeqHelper.write(_output, value);
	}

	public String value[];
}
