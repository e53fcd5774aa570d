/*
 * Holds a byte array as a Streamable so an octet sequence can be passed by holder. _read replaces
 * value with a new array, and _write sends null as an empty sequence.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class OctetSeqHolder implements Streamable
{
	public byte[] value;

	public OctetSeqHolder()
	{
	}

	public OctetSeqHolder(byte[] _value)
	{
		value = _value;
	}

	public TypeCode _type()
	{
		return OctetSeqHelper.type();
	}

	public void _read(InputStream _input)
	{
		value = OctetSeqHelper.read(_input);
	}

	public void _write(OutputStream _output)
	{
		OctetSeqHelper.write(_output, value);
	}
}
