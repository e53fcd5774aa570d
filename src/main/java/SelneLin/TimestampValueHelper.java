/*
 * Marshals TimestampValue as a CORBA struct of a Timestamp, marshalled by MJD.TimestampHelper,
 * followed by a boolean, and moves it into or out of an Any. read, write and the struct TypeCode
 * that type() builds once and caches in _type all keep the member order value then isNull.
 */
package SelneLin;

import MJD.TimestampHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class TimestampValueHelper
{
	/**
	 * Lists the helper class of the nested Timestamp member, the one this helper relies on for
	 * reading, writing and the member TypeCode.
	 */
	public static final Class CHILD_HELPERS[] = {
		MJD.TimestampHelper.class
	};

	public TimestampValueHelper()
	{
	}

	public static TimestampValue read(InputStream _input)
	{
		TimestampValue _result = new TimestampValue();
		_result.value = TimestampHelper.read(_input);
		_result.isNull = _input.read_boolean();
		return _result;
	}

	public static void write(OutputStream _output, TimestampValue _parm)
	{
		// A null argument is replaced by a default-constructed TimestampValue, so its fields are
		// what get written.
		if(_parm == null)
			_parm = new TimestampValue();
		TimestampHelper.write(_output, _parm.value);
		_output.write_boolean(_parm.isNull);
	}

	public static String _idl()
	{
		return "SelneLin::TimestampValue";
	}

	public static String id()
	{
		return "IDL:SelneLin/TimestampValue:1.0";
	}

	public static TypeCode type()
	{
		if(_type == null)
		{
			ORB _orb = ORB.init();
			// The value member's TypeCode is taken from MJD.TimestampHelper.type(), keeping it
			// matched to how that helper marshals a Timestamp.
			StructMember _members[] = {
	new StructMember("value", MJD.TimestampHelper.type(), null), new StructMember("isNull", _orb.get_primitive_tc(TCKind.tk_boolean), null)
			};
			_type = _orb.create_struct_tc(id(), "TimestampValue", _members);
		}
		return _type;
	}

	public static void insert(Any _any, TimestampValue _parm)
	{
		OutputStream _out = _any.create_output_stream();
		write(_out, _parm);
		// The bytes just written are read back into the Any under type(), which tags it so extract
		// will accept it.
		_any.read_value(_out.create_input_stream(), type());
	}

	public static TimestampValue extract(Any _any)
	{
		if(!_any.type().equal(type()))
			throw new BAD_OPERATION();
		else
			return read(_any.create_input_stream());
	}

	public static TypeCode _type;
}
