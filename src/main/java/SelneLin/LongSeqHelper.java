/*
 * Marshals Java int arrays as an unbounded CORBA sequence of 32-bit long values: a ulong count
 * followed by each element. read and write mirror that layout, insert and extract route arrays
 * through an Any, and type() builds the sequence TypeCode once and caches it in _type.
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

abstract public class LongSeqHelper
{
	// TypeCode
	public static TypeCode _type;

	// Read / write / narrow methods
	public static int[] read (InputStream _input)
	{
		int _value[] = null;
		// Counts of 2^31 or more come out negative from read_ulong and are rejected with MARSHAL.
		int _length = _input.read_ulong ();
		if (_length < 0)
			throw new MARSHAL ();
		// The array starts at min(count, 1024) and doubles, capped at the count, only as elements
		// are read. A count of 1500 goes from 1024 to 1500, so the result is exactly count long.
		_value = new int[Math.min (_length, 1024)];
		for (int _i = 0;_i < _length; ++_i) {
			if (_i == _value.length)
				_value = Arrays.copyOf (_value, (int)Math.min ((long)_length, 2L * _value.length));
			_value[_i] = _input.read_long ();
		}
		return _value;
	}

	public static void write (OutputStream _output, int[] _value)
	{
		// A null array goes out as an empty sequence.
		if(_value == null)
			_value = new int[0];

		int _length = _value.length;
		_output.write_ulong (_length);
		for (int _i = 0;_i < _length; ++_i) {
			_output.write_long (_value[_i]);
		}
	}

	// Type methods
	public static TypeCode type() {
		if (_type == null) {
			ORB orb = ORB.init();
			_type = orb.create_sequence_tc (0, orb.get_primitive_tc (TCKind.tk_long));
		}
		return _type;
	}

	// Insert / extract methods
	public static void insert(Any any, int[] value)
	{
		OutputStream output = any.create_output_stream();
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}

	public static int[] extract (Any any)
	{
		if(!any.type().equal(type()))
			throw new BAD_OPERATION();
		return read(any.create_input_stream());
	}

	// Method to retrieve repository ID
	public static String id()
	{
		return "IDL:SelneLin/LongSeq:1.0";
	}
}
