/*
 * Marshals Java long arrays as an unbounded CORBA sequence of 64-bit long long values: a ulong
 * count, then each element in order. read and write mirror that layout, and insert and extract use
 * them to move arrays into and out of an Any. type() lazily builds the sequence TypeCode and
 * caches it in the static _type.
 */
package SelneLin;

import org.omg.CORBA.Any;
import java.util.Arrays;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class LongLongSeqHelper
{
	// TypeCode
	public static TypeCode _type;

	// Read / write / narrow methods
	public static long[] read (InputStream _input)
	{
		long _value[] = null;
		// read_ulong yields a Java int, so counts of 2^31 or more arrive negative and are rejected
		// with MARSHAL.
		int _length = _input.read_ulong ();
		if (_length < 0)
			throw new MARSHAL ();
		// Capacity starts at no more than 1024 and doubles, capped at the count, only as elements
		// arrive. A count of 3000 grows 1024, then 2048, then 3000, so the returned array is
		// always exactly count long.
		_value = new long[Math.min (_length, 1024)];
		for (int _i = 0;_i < _length; ++_i) {
			if (_i == _value.length)
				_value = Arrays.copyOf (_value, (int)Math.min ((long)_length, 2L * _value.length));
			_value[_i] = _input.read_longlong ();
		}
		return _value;
	}

	public static void write (OutputStream _output, long[] _value)
	{
		// A null array is sent as an empty sequence, count 0, and reads back as a zero-length
		// array.
		if(_value == null)
			_value = new long[0];

		int _length = _value.length;
		_output.write_ulong (_length);
		for (int _i = 0;_i < _length; ++_i) {
			_output.write_longlong (_value[_i]);
		}
	}

	// Type methods
	public static TypeCode type() {
		if (_type == null) {
			ORB orb = ORB.init();
			_type = orb.create_sequence_tc (0, orb.get_primitive_tc (TCKind.tk_longlong));
		}
		return _type;
	}

	// Insert / extract methods
	public static void insert(Any any, long[] value)
	{
		OutputStream output = any.create_output_stream();
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}

	public static long[] extract (Any any)
	{
		if(!any.type().equal(type()))
			throw new BAD_OPERATION();
		return read(any.create_input_stream());
	}

	// Method to retrieve repository ID
	public static String id()
	{
		return "IDL:SelneLin/LongLongSeq:1.0";
	}
}
