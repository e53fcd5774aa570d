/*
 * Marshals StringValue as a CORBA struct holding a string followed by a boolean, and moves it into
 * or out of an Any. read and write must keep the field order value then isNull, the same order as
 * the members of the struct TypeCode that type() builds once and caches in _type.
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

public abstract class StringValueHelper
{
	public static StringValue read(InputStream _input)
	{
		StringValue _result = new StringValue();
		_result.value = _input.read_string();
		_result.isNull = _input.read_boolean();
		return _result;
	}

	public static void write(OutputStream _output, StringValue _parm)
	{
		// A null argument is swapped for a default-constructed StringValue before its two fields
		// are written.
		if(_parm == null)
			_parm = new StringValue();
		_output.write_string(_parm.value);
		_output.write_boolean(_parm.isNull);
	}

	public static String _idl()
	{
		return "SelneLin::StringValue";
	}

	public static String id()
	{
		return "IDL:SelneLin/StringValue:1.0";
	}

	public static TypeCode type()
	{
		if(_type == null)
		{
			ORB _orb = ORB.init();
			StructMember _members[] = {
	new StructMember("value", _orb.get_primitive_tc(TCKind.tk_string), null), new StructMember("isNull", _orb.get_primitive_tc(TCKind.tk_boolean), null)
			};
			_type = _orb.create_struct_tc(id(), "StringValue", _members);
		}
		return _type;
	}

	public static void insert(Any _any, StringValue _parm)
	{
		OutputStream _out = _any.create_output_stream();
		write(_out, _parm);
		// Writing into the Any's stream and reading it back under type() tags the Any, so extract
		// accepts it only when the TypeCodes are equal.
		_any.read_value(_out.create_input_stream(), type());
	}

	public static StringValue extract(Any _any)
	{
		if(!_any.type().equal(type()))
			throw new BAD_OPERATION();
		else
			return read(_any.create_input_stream());
	}

	public static TypeCode _type;

	public StringValueHelper()
	{
	}
}
