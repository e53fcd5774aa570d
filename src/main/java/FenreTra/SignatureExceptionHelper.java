/*
 * Marshals SignatureException as a single string: write sends only message, and read builds a new
 * exception and fills message from the stream. type() builds, once, an exception TypeCode with one
 * string member named message. insert and extract use it to tag and check Any values.
 */
package FenreTra;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

/**
 * CORBA IDL exception SignatureException
 */
public abstract class SignatureExceptionHelper
{
	public static TypeCode _type = null;
	public static SignatureException read(org.omg.CORBA.portable.InputStream _input)
	{
		final SignatureException value = new SignatureException();
		value.message = _input.read_string();
		return value;
	}
	
	public static void write(org.omg.CORBA.portable.OutputStream _output, SignatureException value)
	{
		_output.write_string(value.message);
	}
	
	public SignatureExceptionHelper()
	{
		super();
	}
	
	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB orb = ORB.init();
			// This member list must match what read and write stream, a single string, or Any
			// values would be decoded wrongly.
			final StructMember[] members = 
			{
				new StructMember("message", orb.get_primitive_tc(TCKind.tk_string), null), 
			};
			_type = orb.create_exception_tc(id(), "SignatureException", members);
		}
		return _type;
	}
	
	public static void insert(Any any, SignatureException value)
	{
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}
	
	public static SignatureException extract(Any any)
	{
		if (any.type().equal(type()))
			return read(any.create_input_stream());
		else
			throw new BAD_OPERATION();
	}
	
	public static String id()
	{
		return "IDL:FenreTra/SignatureException:1.0";
	}
}
