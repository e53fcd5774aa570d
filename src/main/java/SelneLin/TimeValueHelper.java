/*
 * Marshals TimeValue as a CORBA struct whose first member is a Time, marshalled by MJD.TimeHelper,
 * and whose second is a boolean, and moves it into or out of an Any. read, write and the struct
 * TypeCode built once by type() and cached in _type all keep the member order value then isNull.
 */
package SelneLin;

import MJD.TimeHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class TimeValueHelper
{
	/**
	 * Lists the helper class of the nested Time member, the one whose read, write and type this
	 * helper calls.
	 */
	public static final Class CHILD_HELPERS[] = {
		MJD.TimeHelper.class
	};

	public TimeValueHelper()
	{
	}

	public static TimeValue read(InputStream _input)
	{
		TimeValue _result = new TimeValue();
		_result.value = TimeHelper.read(_input);
		_result.isNull = _input.read_boolean();
		return _result;
	}

	public static void write(OutputStream _output, TimeValue _parm)
	{
		// A null argument is swapped for a default-constructed TimeValue before its fields are
		// written.
		if(_parm == null)
			_parm = new TimeValue();
		TimeHelper.write(_output, _parm.value);
		_output.write_boolean(_parm.isNull);
	}

	public static String _idl()
	{
		return "SelneLin::TimeValue";
	}

	public static String id()
	{
		return "IDL:SelneLin/TimeValue:1.0";
	}

	public static TypeCode type()
	{
		if(_type == null)
		{
			ORB _orb = ORB.init();
			// The value member's TypeCode comes from MJD.TimeHelper.type(), so this struct
			// TypeCode matches whatever TimeHelper reads and writes.
			StructMember _members[] = {
	new StructMember("value", MJD.TimeHelper.type(), null), new StructMember("isNull", _orb.get_primitive_tc(TCKind.tk_boolean), null)
			};
			_type = _orb.create_struct_tc(id(), "TimeValue", _members);
		}
		return _type;
	}

	public static void insert(Any _any, TimeValue _parm)
	{
		OutputStream _out = _any.create_output_stream();
		write(_out, _parm);
		_any.read_value(_out.create_input_stream(), type());
	}

	public static TimeValue extract(Any _any)
	{
		// extract reads only when the Any's TypeCode equals type(), otherwise it raises
		// BAD_OPERATION.
		if(!_any.type().equal(type()))
			throw new BAD_OPERATION();
		else
			return read(_any.create_input_stream());
	}

	public static TypeCode _type;
}
