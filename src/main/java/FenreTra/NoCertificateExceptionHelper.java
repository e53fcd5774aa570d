/*
 * Marshals NoCertificateException, whose only member is the message string, to and from streams
 * and Any values. read and write handle that one string, and type() lazily caches a one-member
 * exception TypeCode. insert and extract pair these calls with the cached TypeCode.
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

public abstract class NoCertificateExceptionHelper
{
	public static TypeCode _type;

	public static NoCertificateException read(InputStream _input)
	{
		NoCertificateException value = new NoCertificateException();

		value.message = _input.read_string();

		return value;
	}

	public static void write(OutputStream _output, NoCertificateException value)
	{
		_output.write_string(value.message);
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB orb = ORB.init();

			// One member, matching the single string that read and write move.
			StructMember[] members = new StructMember[1];

			members[0] = new StructMember("message", orb.get_primitive_tc(TCKind.tk_string), null);

			_type = orb.create_exception_tc(id(), "NoCertificateException", members);
		}

		return _type;
	}

	public static void insert(Any any, NoCertificateException value)
	{
		OutputStream output = any.create_output_stream();

		write(output, value);

		// The freshly written bytes are loaded into the Any along with type(), so extract can
		// later accept it.
		any.read_value(output.create_input_stream(), type());
	}

	public static NoCertificateException extract(Any any)
	{
		// An Any that does not carry this exact TypeCode throws BAD_OPERATION.
		if (!any.type().equal(type()))
			throw new BAD_OPERATION();

		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:FenreTra/NoCertificateException:1.0";
	}
}
