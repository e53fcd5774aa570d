/*
 * Marshals BooleanValue as an IDL struct of two booleans, value then isNull. read, write and the
 * members built in type() all use that order, so they must change together. insert and extract
 * route a BooleanValue through an Any using the TypeCode cached in _type.
 */
package XDT;

public abstract class BooleanValueHelper {
	public static org.omg.CORBA.TypeCode _type;

	public static BooleanValue read(org.omg.CORBA.portable.InputStream _input) {
		BooleanValue _value = new BooleanValue();
		_value.value = _input.read_boolean();

		_value.isNull = _input.read_boolean();
		return _value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, BooleanValue _value) {
		// A null argument is written as a default BooleanValue (false, isNull false), so the
		// reader gets a real false with its null flag clear.
		if (_value == null) {
			_value = new BooleanValue();
		}

		_output.write_boolean(_value.value);
		_output.write_boolean(_value.isNull);
	}

	public static String _idl() {
		return "XDT::BooleanValue";
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.StructMember[] s = null;
			org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
			s = new org.omg.CORBA.StructMember[2];
			s[0] = new org.omg.CORBA.StructMember("value", _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
			s[1] = new org.omg.CORBA.StructMember("isNull", _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);

			// Created once and kept in _type; later calls return the same object.
			_type = _orb.create_struct_tc(id(), "BooleanValue", s);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any _any, BooleanValue _value) {
		org.omg.CORBA.portable.OutputStream _output = _any.create_output_stream();
		write(_output, _value);
		_any.read_value(_output.create_input_stream(), type());
	}

	public static BooleanValue extract(org.omg.CORBA.Any _any) {
		// Throws BAD_OPERATION unless the Any's TypeCode equals this struct's TypeCode.
		if (!_any.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		return read(_any.create_input_stream());
	}

	public static String id() {
		return "IDL:XDT/BooleanValue:1.0";
	}
}
