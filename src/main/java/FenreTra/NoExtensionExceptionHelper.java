/*
 * Marshals NoExtensionException as a single message string over CORBA streams and Any values. The
 * TypeCode is built with one string member on the first type() call and cached in _type. insert
 * writes through write and extract reads through read after checking that TypeCode.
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

public abstract class NoExtensionExceptionHelper
{
	/**
	 * Null until type() first runs, then reused by insert, extract and the holder.
	 */
	public static TypeCode _type;

	public static NoExtensionException read(InputStream _input)
	{
		NoExtensionException value = new NoExtensionException();

		value.message = _input.read_string();

		return value;
	}

	public static void write(OutputStream _output, NoExtensionException value)
	{
		_output.write_string(value.message);
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB orb = ORB.init();

			StructMember[] members = new StructMember[1];

			members[0] = new StructMember("message", orb.get_primitive_tc(TCKind.tk_string), null);

			_type = orb.create_exception_tc(id(), "NoExtensionException", members);
		}

		return _type;
	}

	public static void insert(Any any, NoExtensionException value)
	{
		OutputStream output = any.create_output_stream();

		write(output, value);

		// Encodes into a scratch stream, then loads those bytes into the Any tagged with type().
		any.read_value(output.create_input_stream(), type());
	}

	public static NoExtensionException extract(Any any)
	{
		// Rejects with BAD_OPERATION any Any whose TypeCode is not equal to type().
		if (!any.type().equal(type()))
			throw new BAD_OPERATION();

		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:FenreTra/NoExtensionException:1.0";
	}
}
