/*
 * Carries SessionInfo object references across CORBA streams and Any values. Incoming references
 * pass through unchecked_narrow, which returns null for null and returns the object itself when it
 * already implements SessionInfo; otherwise it asks StubFactory for a client stub. insert and
 * extract rely on the TypeCode that type() caches.
 */
package FenreTra;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * CORBA IDL interface SessionInfo
 */
public abstract class SessionInfoHelper
{
	/**
	 * Stays null until type() first runs ORB.init and builds the TypeCode.
	 */
	public static TypeCode _type = null;
	public static SessionInfo read(org.omg.CORBA.portable.InputStream _input)
	{
		return unchecked_narrow(_input.read_Object());
	}
	
	public static void write(org.omg.CORBA.portable.OutputStream _output, SessionInfo _object)
	{
		_output.write_Object(_object);
	}
	
	public static SessionInfo narrow(org.omg.CORBA.Object _object)
	{
		if (_object == null)
			return null;
		return unchecked_narrow(_object);
	}
	
	public static SessionInfo unchecked_narrow(org.omg.CORBA.Object _object)
	{
		if (_object == null)
			return null;
		if (_object instanceof SessionInfo)
			return (SessionInfo) _object;
		return (SessionInfo) com.sybase.djc.rmi.iiop.client.StubFactory.getInstance().getStub(SessionInfo.class, _object);
	}
	
	public static String _idl()
	{
		return "FenreTra::SessionInfo";
	}
	
	public SessionInfoHelper()
	{
		super();
	}
	
	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB orb = ORB.init();
			_type = orb.create_interface_tc(id(), "SessionInfo");
		}
		return _type;
	}
	
	public static void insert(Any any, SessionInfo value)
	{
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}
	
	public static SessionInfo extract(Any any)
	{
		// Any other TypeCode, such as that of an Any holding an SSLSession, raises BAD_OPERATION
		// instead of being read.
		if (any.type().equal(type()))
			return read(any.create_input_stream());
		else
			throw new BAD_OPERATION();
	}
	
	public static String id()
	{
		return "IDL:FenreTra/SessionInfo:1.0";
	}
}
