/*
 * Marshals NoSuchAlgorithmException, made of one message string, to and from streams and Any
 * values. read and write move that single string, and type() creates a one-member exception
 * TypeCode on first use and caches it. extract only decodes an Any whose TypeCode equals that
 * cached one.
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

public abstract class NoSuchAlgorithmExceptionHelper
{
	/**
	 * Lazily filled cache for the TypeCode; null before the first type() call.
	 */
	public static TypeCode _type;

	public static NoSuchAlgorithmException read(InputStream _input)
	{
		NoSuchAlgorithmException value = new NoSuchAlgorithmException();

		value.message = _input.read_string();

		return value;
	}

	public static void write(OutputStream _output, NoSuchAlgorithmException value)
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

			// The TypeCode's repository id comes from id(), which is what equal() compares when
			// extract checks an Any.
			_type = orb.create_exception_tc(id(), "NoSuchAlgorithmException", members);
		}

		return _type;
	}

	public static void insert(Any any, NoSuchAlgorithmException value)
	{
		OutputStream output = any.create_output_stream();

		write(output, value);

		// The written bytes go back into the Any paired with type(), keeping its data and TypeCode
		// in step.
		any.read_value(output.create_input_stream(), type());
	}

	public static NoSuchAlgorithmException extract(Any any)
	{
		if (!any.type().equal(type()))
			throw new BAD_OPERATION();

		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:FenreTra/NoSuchAlgorithmException:1.0";
	}
}
