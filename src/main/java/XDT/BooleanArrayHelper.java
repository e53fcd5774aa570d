/*
 * Marshals a boolean[] as an unbounded CORBA sequence: a ulong count, then one boolean per
 * element. read and write define that wire layout. insert and extract reuse them to move the array
 * through an Any, tagged with the TypeCode that type() builds on first use and keeps in _type.
 */
package XDT;

public abstract class BooleanArrayHelper {
	public static org.omg.CORBA.TypeCode _type;

	/**
	 * Reads exactly as many booleans as the leading ulong gives, so a count of 0 yields a
	 * zero-length array.
	 */
	public static boolean[] read(org.omg.CORBA.portable.InputStream _input) {
		int _len = _input.read_ulong();
		boolean[] _value;
		_value = new boolean[_len];
		for (int _i = 0; _i < _len; _i++) {
			_value[_i] = _input.read_boolean();
		}
		return _value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, boolean[] _value) {
		// A null array goes out as count 0 and reads back as an empty array, not null. For
		// example, {true, false} is written as 2, true, false.
		if (_value == null) {
			_value = new boolean[0];
		}

		int _len = _value.length;
		_output.write_ulong(_len);
		for (int _i = 0; _i < _len; _i++) {
			_output.write_boolean(_value[_i]);
		}
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// Sequence is anonymous
			org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
			// A bound of 0 makes the sequence unbounded.
			_type = _orb.create_sequence_tc(0, _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean));
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any _any, boolean[] _value) {
		org.omg.CORBA.portable.OutputStream _output = _any.create_output_stream();
		write(_output, _value);
		_any.read_value(_output.create_input_stream(), type());
	}

	public static boolean[] extract(org.omg.CORBA.Any _any) {
		// Throws BAD_OPERATION unless the Any's TypeCode equals this sequence's TypeCode.
		if (!_any.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		return read(_any.create_input_stream());
	}

	public static String id() {
		return "IDL:XDT/BooleanArray:1.0";
	}
}
