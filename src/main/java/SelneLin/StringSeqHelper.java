/*
 * Marshals a String array as a CORBA sequence of strings, written as an unsigned long count
 * followed by each string in order. insert and extract move such arrays into and out of an Any,
 * using a sequence TypeCode that type() builds on first call and caches in _type.
 */
package SelneLin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class StringSeqHelper
{
	public static String[] read(InputStream _input)
	{
		// The count comes first on the wire, so it sizes the array before the strings are read in
		// the same order they were written.
		int _len0 = _input.read_ulong();
		String value[] = new String[_len0];
		for(int _o0 = 0; _o0 < value.length; _o0++)
			value[_o0] = _input.read_string();

		return value;
	}

	public static void write(OutputStream _output, String value[])
	{
		// A null array is sent as an empty sequence, so the reading side gets a zero-length array,
		// never null.
		if(value == null)
			value = new String[0];
		int _len0 = value.length;
		_output.write_ulong(_len0);
		for(int _i0 = 0; _i0 < _len0; _i0++)
			_output.write_string(value[_i0]);

	}

	public static String id()
	{
		return "IDL:SelneLin/StringSeq:1.0";
	}

	public static TypeCode type()
	{
		if(_type == null)
		{
			ORB _orb = ORB.init();
			_type = _orb.create_sequence_tc(0, _orb.get_primitive_tc(TCKind.tk_string));
		}
		return _type;
	}

	public static void insert(Any any, String value[])
	{
		OutputStream _out = any.create_output_stream();
		write(_out, value);
		// The value is first written into the Any's own stream and then loaded back into the Any
		// tagged with type(), which is what extract later compares against.
		any.read_value(_out.create_input_stream(), type());
	}

	public static String[] extract(Any any)
	{
		if(!any.type().equal(type()))
			throw new BAD_OPERATION();
		else
			return read(any.create_input_stream());
	}

	public static TypeCode _type;

	public StringSeqHelper()
	{
	}
}
