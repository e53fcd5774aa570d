/*
 * Marshals LongValue as a two-member CORBA struct: a 32-bit long value followed by a boolean
 * isNull. write and read use that order, and type() declares the same members in a struct TypeCode
 * created once and cached in _type. insert and extract move the struct through an Any, and a type
 * mismatch raises BAD_OPERATION.
 */
package SelneLin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class LongValueHelper
{
	// TypeCode
	public static TypeCode _type;

	// Read / write / narrow methods
	public static LongValue read (InputStream _input)
	{
		LongValue _value = new LongValue();
		_value.value = _input.read_long ();
		// This has to follow value, matching write and type(), or the fields would be read from
		// the wrong bytes.
		_value.isNull = _input.read_boolean ();
		return _value;
	}

	public static void write (OutputStream _output, LongValue _value)
	{
		// Null is written as a default struct, value 0 and isNull false, so it reads back as a
		// non-null object.
		if(_value == null)
			_value = new LongValue ();

		_output.write_long (_value.value);
		_output.write_boolean (_value.isNull);
	}

	// Type methods
	public static java.lang.String _idl()
	{
		return "SelneLin::LongValue";
	}

	public static TypeCode type() {
		if (_type == null) {
			ORB orb = ORB.init();
			StructMember[] _members = new StructMember[2];
			_members[0] = new StructMember("value", 
			orb.get_primitive_tc(TCKind.tk_long), null); 
			_members[1] = new StructMember("isNull", 
			orb.get_primitive_tc(TCKind.tk_boolean), null); 

			_type = orb.create_struct_tc(id(), "LongValue", _members);
		}
		return _type;
	}

	// Insert / extract methods
	public static void insert(Any any, LongValue value)
	{
		OutputStream output = any.create_output_stream();
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}

	public static LongValue extract (Any any)
	{
		if(!any.type().equal(type()))
			throw new BAD_OPERATION();
		return read(any.create_input_stream());
	}

	// Method to retrieve repository ID
	public static String id()
	{
		return "IDL:SelneLin/LongValue:1.0";
	}
}
