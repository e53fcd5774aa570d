/*
 * Marshals NoSuchExtensionException as a single message string through CORBA streams and Any
 * values. type() lazily builds and caches an exception TypeCode with that one string member.
 * insert encodes with write, and extract checks the TypeCode and then decodes with read.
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

public abstract class NoSuchExtensionExceptionHelper
{
	public static TypeCode _type;

	public static NoSuchExtensionException read(InputStream _input)
	{
		NoSuchExtensionException value = new NoSuchExtensionException();

		// The only member is read, mirroring the single write_string in write.
		value.message = _input.read_string();

		return value;
	}

	public static void write(OutputStream _output, NoSuchExtensionException value)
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

			_type = orb.create_exception_tc(id(), "NoSuchExtensionException", members);
		}

		return _type;
	}

	public static void insert(Any any, NoSuchExtensionException value)
	{
		OutputStream output = any.create_output_stream();

		write(output, value);

		// The Any receives the encoded bytes together with type(), so extract can later match it.
		any.read_value(output.create_input_stream(), type());
	}

	public static NoSuchExtensionException extract(Any any)
	{
		// Throws BAD_OPERATION when the Any's TypeCode differs, before reading any data.
		if (!any.type().equal(type()))
			throw new BAD_OPERATION();

		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:FenreTra/NoSuchExtensionException:1.0";
	}
}
