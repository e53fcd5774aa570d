/*
 * Moves SSLSession object references through CORBA streams and Any values and supplies their
 * interface TypeCode. read and extract end in unchecked_narrow, so each value taken from a stream
 * comes back as a typed SSLSession, while write sends the reference unchanged. insert tags the Any
 * with type() and extract compares against the same TypeCode, so an Any filled by insert passes
 * the check in extract.
 */
package FenreTra;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * CORBA IDL interface SSLSession
 */
public abstract class SSLSessionHelper
{
	/**
	 * Filled by the first type() call and reused after that.
	 */
	public static TypeCode _type = null;
	public static SSLSession read(org.omg.CORBA.portable.InputStream _input)
	{
		return unchecked_narrow(_input.read_Object());
	}
	
	public static void write(org.omg.CORBA.portable.OutputStream _output, SSLSession _object)
	{
		_output.write_Object(_object);
	}
	
	public static SSLSession narrow(org.omg.CORBA.Object _object)
	{
		if (_object == null)
			return null;
		return unchecked_narrow(_object);
	}
	
	public static SSLSession unchecked_narrow(org.omg.CORBA.Object _object)
	{
		if (_object == null)
			return null;
		if (_object instanceof SSLSession)
			return (SSLSession) _object;
		// A plain reference, such as one just read from a stream, is wrapped in a StubFactory stub
		// that implements SSLSession.
		return (SSLSession) com.sybase.djc.rmi.iiop.client.StubFactory.getInstance().getStub(SSLSession.class, _object);
	}
	
	public static String _idl()
	{
		return "FenreTra::SSLSession";
	}
	
	public SSLSessionHelper()
	{
		super();
	}
	
	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB orb = ORB.init();
			_type = orb.create_interface_tc(id(), "SSLSession");
		}
		return _type;
	}
	
	public static void insert(Any any, SSLSession value)
	{
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}
	
	public static SSLSession extract(Any any)
	{
		if (any.type().equal(type()))
			return read(any.create_input_stream());
		else
			throw new BAD_OPERATION();
	}
	
	public static String id()
	{
		return "IDL:FenreTra/SSLSession:1.0";
	}
}
