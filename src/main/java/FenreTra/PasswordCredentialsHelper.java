/*
 * Converts CORBA object references to the PasswordCredentials interface and marshals them as
 * object references on streams and in Any values. read and narrow both end in unchecked_narrow.
 * That method returns the reference itself when it already implements the interface, and otherwise
 * obtains a stub for it from StubFactory.
 */
package FenreTra;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class PasswordCredentialsHelper
{
	public static TypeCode _type;

	public static PasswordCredentials read(InputStream _input)
	{
		// Reads a plain object reference and narrows it, so a null reference on the wire comes
		// back as null.
		return unchecked_narrow(_input.read_Object());
	}

	public static void write(OutputStream _output, PasswordCredentials _object)
	{
		_output.write_Object(_object);
	}

	public static PasswordCredentials narrow(org.omg.CORBA.Object _object)
	{
		if (_object == null)
			return null;

		return unchecked_narrow(_object);
	}

	public static PasswordCredentials unchecked_narrow(org.omg.CORBA.Object _object)
	{
		if (_object == null)
			return null;

		if (_object instanceof PasswordCredentials)
			return (PasswordCredentials) _object;

		// For any other reference, StubFactory supplies a PasswordCredentials stub built around
		// it.
		return (PasswordCredentials) StubFactory.getInstance().getStub(PasswordCredentials.class, _object);
	}

	public static String _idl()
	{
		return "FenreTra::PasswordCredentials";
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB orb = ORB.init();

			// An interface TypeCode carries only the repository id from id() and the name, with no
			// members.
			_type = orb.create_interface_tc(id(), "PasswordCredentials");
		}

		return _type;
	}

	public static void insert(Any any, PasswordCredentials value)
	{
		OutputStream output = any.create_output_stream();

		write(output, value);

		any.read_value(output.create_input_stream(), type());
	}

	public static PasswordCredentials extract(Any any)
	{
		if (!any.type().equal(type()))
			throw new BAD_OPERATION();

		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:FenreTra/PasswordCredentials:1.0";
	}
}
