/*
 * Marshals a byte array as an unbounded octet sequence: an unsigned long count followed by that
 * many raw bytes. type() caches a sequence-of-octet TypeCode, and insert and extract use it to
 * move the array through an Any.
 */
package FenreTra;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class OctetSeqHelper
{
	public static TypeCode _type;

	public static byte[] read(InputStream _input)
	{
		// The count arrives as a Java int, so a wire count above Integer.MAX_VALUE becomes
		// negative and new byte[] throws NegativeArraySizeException.
		int length = _input.read_ulong();
		byte[] value = new byte[length];

		_input.read_octet_array(value, 0, length);

		return value;
	}

	public static void write(OutputStream _output, byte[] value)
	{
		// A null array is sent as an empty sequence, so the receiver gets a zero-length array
		// rather than null.
		if (value == null)
			value = new byte[0];

		int length = value.length;

		_output.write_ulong(length);
		_output.write_octet_array(value, 0, length);
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB orb = ORB.init();

			// A bound of 0 marks the sequence as having no maximum length.
			_type = orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_octet));
		}

		return _type;
	}

	public static void insert(Any any, byte[] value)
	{
		OutputStream output = any.create_output_stream();

		write(output, value);

		any.read_value(output.create_input_stream(), type());
	}

	public static byte[] extract(Any any)
	{
		if (!any.type().equal(type()))
			throw new BAD_OPERATION();

		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:FenreTra/OctetSeq:1.0";
	}
}
