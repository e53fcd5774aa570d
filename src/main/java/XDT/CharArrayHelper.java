/*
 * Marshals char[] as an unbounded CORBA sequence of IDL char: a ulong count, then each element
 * written with write_char. insert and extract carry the array through an Any, typed by the
 * sequence TypeCode that type() builds on first use and caches.
 */
package XDT;

public abstract class CharArrayHelper {
	public static org.omg.CORBA.TypeCode _type;

	public static char[] read(org.omg.CORBA.portable.InputStream _input) {
		int _len = _input.read_ulong();
		char[] _value;
		_value = new char[_len];
		for (int _i = 0; _i < _len; _i++) {
			// Uses one read_char per element. These are narrow IDL chars, not the wchar that
			// CharacterObjectHelper uses.
			_value[_i] = _input.read_char();
		}
		return _value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, char[] _value) {
		// A null array is sent as count 0. For example, {'a', 'b'} goes out as 2, 'a', 'b'.
		if (_value == null) {
			_value = new char[0];
		}

		int _len = _value.length;
		_output.write_ulong(_len);
		for (int _i = 0; _i < _len; _i++) {
			_output.write_char(_value[_i]);
		}
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// Sequence is anonymous
			org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
			_type = _orb.create_sequence_tc(0, _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_char));
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any _any, char[] _value) {
		org.omg.CORBA.portable.OutputStream _output = _any.create_output_stream();
		write(_output, _value);
		_any.read_value(_output.create_input_stream(), type());
	}

	public static char[] extract(org.omg.CORBA.Any _any) {
		// Throws BAD_OPERATION unless the Any holds this exact sequence type.
		if (!_any.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		return read(_any.create_input_stream());
	}

	public static String id() {
		return "IDL:XDT/CharArray:1.0";
	}
}
