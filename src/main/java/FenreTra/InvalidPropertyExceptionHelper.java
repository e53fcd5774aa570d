/*
 * Marshals InvalidPropertyException to and from CORBA streams and Any values. write sends message
 * and then property as two strings, read takes them back in the same order, and type() lazily
 * builds an exception TypeCode with the same two members. insert and extract go through write,
 * read and type(), so the field order must match in all three.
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

public abstract class InvalidPropertyExceptionHelper
{
	/**
	 * Cached TypeCode, null until the first type() call builds it and reused afterwards.
	 */
	public static TypeCode _type;

	public static InvalidPropertyException read(InputStream _input)
	{
		InvalidPropertyException value = new InvalidPropertyException();

		value.message = _input.read_string();
		// Reads in the same order write uses; swapping the two reads would put each string into
		// the other field.
		value.property = _input.read_string();

		return value;
	}

	public static void write(OutputStream _output, InvalidPropertyException value)
	{
		_output.write_string(value.message);
		_output.write_string(value.property);
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB orb = ORB.init();

			StructMember[] members = new StructMember[2];

			members[0] = new StructMember("message", orb.get_primitive_tc(TCKind.tk_string), null);

			members[1] = new StructMember("property", orb.get_primitive_tc(TCKind.tk_string), null);

			// extract compares an Any's type against this TypeCode with equal(), so the id and
			// member list here decide which Any values are accepted.
			_type = orb.create_exception_tc(id(), "InvalidPropertyException", members);
		}

		return _type;
	}

	public static void insert(Any any, InvalidPropertyException value)
	{
		OutputStream output = any.create_output_stream();

		write(output, value);

		// The value is encoded into a scratch stream and then loaded into the Any together with
		// type(), so the Any holds both the bytes and their TypeCode.
		any.read_value(output.create_input_stream(), type());
	}

	public static InvalidPropertyException extract(Any any)
	{
		if (!any.type().equal(type()))
			throw new BAD_OPERATION();

		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:FenreTra/InvalidPropertyException:1.0";
	}
}
