/*
 * Marshals NoValueException, which has no members. write emits no bytes, read only creates a new
 * instance, and type() caches an exception TypeCode with an empty member list. insert and extract
 * still go through these methods, so the Any gets the matching TypeCode.
 */
package FenreTra;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class NoValueExceptionHelper
{
	public static TypeCode _type;

	public static NoValueException read(InputStream _input)
	{
		// Consumes nothing from the stream, since there are no members.
		NoValueException value = new NoValueException();

		return value;
	}

	public static void write(OutputStream _output, NoValueException value)
	{
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB orb = ORB.init();

			// An empty member array leaves the repository id and name as the only content of the
			// TypeCode.
			StructMember[] members = new StructMember[0];

			_type = orb.create_exception_tc(id(), "NoValueException", members);
		}

		return _type;
	}

	public static void insert(Any any, NoValueException value)
	{
		OutputStream output = any.create_output_stream();

		write(output, value);

		any.read_value(output.create_input_stream(), type());
	}

	public static NoValueException extract(Any any)
	{
		if (!any.type().equal(type()))
			throw new BAD_OPERATION();

		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:FenreTra/NoValueException:1.0";
	}
}
