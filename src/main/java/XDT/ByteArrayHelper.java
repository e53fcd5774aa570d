/*
 * Marshals byte[] as an unbounded CORBA octet sequence: a ulong length, then the raw bytes in one
 * bulk call. insert and extract pass the array through an Any under the TypeCode that type()
 * caches in _type.
 */
package XDT;

public abstract class ByteArrayHelper {
	public static org.omg.CORBA.TypeCode _type;

	public static byte[] read(org.omg.CORBA.portable.InputStream _input) {
		int _len = _input.read_ulong();
		byte[] _value = new byte[_len];
		// Bulk-reads exactly _len octets into the new array.
		_input.read_octet_array(_value, 0, _len);
		return _value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, byte[] _value) {
		// Null is sent as length 0 and comes back as an empty array. For example, {7, 9} goes out
		// as 2, 7, 9.
		if (_value == null) {
			_value = new byte[0];
		}

		int _len = _value.length;
		_output.write_ulong(_len);
		_output.write_octet_array(_value, 0, _len);
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// Sequence is anonymous
			org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
			// A bound of 0 makes the sequence unbounded.
			_type = _orb.create_sequence_tc(0, _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet));
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any _any, byte[] _value) {
		org.omg.CORBA.portable.OutputStream _output = _any.create_output_stream();
		write(_output, _value);
		_any.read_value(_output.create_input_stream(), type());
	}

	public static byte[] extract(org.omg.CORBA.Any _any) {
		if (!_any.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		return read(_any.create_input_stream());
	}

	public static String id() {
		return "IDL:XDT/ByteArray:1.0";
	}
}
