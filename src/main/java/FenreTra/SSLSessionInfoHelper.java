/*
 * Marshals SSLSessionInfo references for CORBA. write emits the object reference, and read passes
 * what it reads to unchecked_narrow to get a typed SSLSessionInfo. type() builds the interface
 * TypeCode once from id(). insert tags an Any with that TypeCode, and extract rejects any Any
 * whose TypeCode differs.
 */
package FenreTra;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * CORBA IDL interface SSLSessionInfo
 */
public abstract class SSLSessionInfoHelper
{
	/**
	 * Lazily set cache shared by type(), insert, extract and SSLSessionInfoHolder.
	 */
	public static TypeCode _type = null;
	public static SSLSessionInfo read(org.omg.CORBA.portable.InputStream _input)
	{
		return unchecked_narrow(_input.read_Object());
	}
	
	public static void write(org.omg.CORBA.portable.OutputStream _output, SSLSessionInfo _object)
	{
		_output.write_Object(_object);
	}
	
	public static SSLSessionInfo narrow(org.omg.CORBA.Object _object)
	{
		if (_object == null)
			return null;
		return unchecked_narrow(_object);
	}
	
	public static SSLSessionInfo unchecked_narrow(org.omg.CORBA.Object _object)
	{
		if (_object == null)
			return null;
		if (_object instanceof SSLSessionInfo)
			return (SSLSessionInfo) _object;
		// Only references that do not already implement SSLSessionInfo reach this line; the
		// StubFactory singleton supplies a stub for that interface.
		return (SSLSessionInfo) com.sybase.djc.rmi.iiop.client.StubFactory.getInstance().getStub(SSLSessionInfo.class, _object);
	}
	
	public static String _idl()
	{
		return "FenreTra::SSLSessionInfo";
	}
	
	public SSLSessionInfoHelper()
	{
		super();
	}
	
	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB orb = ORB.init();
			_type = orb.create_interface_tc(id(), "SSLSessionInfo");
		}
		return _type;
	}
	
	public static void insert(Any any, SSLSessionInfo value)
	{
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}
	
	public static SSLSessionInfo extract(Any any)
	{
		if (any.type().equal(type()))
			return read(any.create_input_stream());
		else
			throw new BAD_OPERATION();
	}
	
	public static String id()
	{
		return "IDL:FenreTra/SSLSessionInfo:1.0";
	}
}
