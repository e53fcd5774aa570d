/*
 * Marshals InvalidValueException as two strings, message followed by value, over CORBA streams and
 * Any values. type() builds the matching exception TypeCode once and caches it. insert and extract
 * both use write and read, so the three must agree on member order.
 */
package FenreTra;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class InvalidValueExceptionHelper
{
	public static TypeCode _type;

	public static InvalidValueException read(InputStream _input)
	{
		InvalidValueException value = new InvalidValueException();

		value.message = _input.read_string();
		// The second string on the wire fills the field named value, after message has been read.
		value.value = _input.read_string();

		return value;
	}

	public static void write(OutputStream _output, InvalidValueException value)
	{
		_output.write_string(value.message);
		_output.write_string(value.value);
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB orb = ORB.init();

			StructMember[] members = new StructMember[2];

			members[0] = new StructMember("message", orb.get_primitive_tc(TCKind.tk_string), null);

			members[1] = new StructMember("value", orb.get_primitive_tc(TCKind.tk_string), null);

			// An Any is only accepted by extract when its type equals this TypeCode, which is
			// keyed by the repository id from id().
			_type = orb.create_exception_tc(id(), "InvalidValueException", members);
		}

		return _type;
	}

	public static void insert(Any any, InvalidValueException value)
	{
		OutputStream output = any.create_output_stream();

		write(output, value);

		// Writes into a scratch stream and reads it back into the Any under type(), so later
		// extract calls see a matching TypeCode.
		any.read_value(output.create_input_stream(), type());
	}

	public static InvalidValueException extract(Any any)
	{
		// A mismatched TypeCode throws BAD_OPERATION before any data is read.
		if (!any.type().equal(type()))
			throw new BAD_OPERATION();

		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:FenreTra/InvalidValueException:1.0";
	}
}
