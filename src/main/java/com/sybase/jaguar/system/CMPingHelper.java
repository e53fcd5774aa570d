/*
 * Maps CMPing object references to and from CORBA streams and Any values. read and narrow both
 * pass through unchecked_narrow, which wraps a plain reference in a stub. type() builds the
 * interface TypeCode once and caches it, and insert and extract depend on that TypeCode.
 */
package com.sybase.jaguar.system;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class CMPingHelper 
{
	/**
	 * Filled lazily by type(); stays null until the first call.
	 */
	public static org.omg.CORBA.TypeCode _type;

	public static CMPing read(InputStream _input) 
	{
		return unchecked_narrow(_input.read_Object());
	}

	public static void write(OutputStream _output, CMPing _object) 
	{
		_output.write_Object(_object);
	}

	/**
	 * Checks nothing beyond null before delegating, so it behaves exactly like unchecked_narrow.
	 */
	public static CMPing narrow(org.omg.CORBA.Object _object) 
	{
		if (_object == null)
		{
			return null;
		}
		return unchecked_narrow(_object);
	}
	
	public static CMPing unchecked_narrow(org.omg.CORBA.Object _object) 
	{
		if (_object == null)
		{
			return null;
		}
		// A reference that already implements CMPing, such as a local object or an existing stub,
		// is returned as is.
		if (_object instanceof CMPing)
		{
			return (CMPing)_object;
		}
		// Any other reference is wrapped in a stub from the shared StubFactory.
		return (CMPing)StubFactory.getInstance().getStub(CMPing.class, _object);
	}
	
	public static String _idl() 
	{
		return "Jaguar::CMPing";
	}

	public static TypeCode type() 
	{
		if (_type == null)
		{
			// ORB.init() with no arguments returns the singleton ORB, which is enough to create
			// TypeCodes.
			ORB orb = ORB.init();
			_type = orb.create_interface_tc(id(), "CMPing");
		}
		return _type;
	}

	public static void insert(Any any, CMPing _value) 
	{
		OutputStream _output = any.create_output_stream();
		write(_output, _value);
		// Reads the marshalled reference back into the Any together with the CMPing TypeCode, so
		// extract's type check later matches.
		any.read_value(_output.create_input_stream(), type());
	}

	public static CMPing extract(Any any) 
	{
		// Extracting from an Any that holds any other type throws BAD_OPERATION rather than
		// misreading the stream.
		if (any.type().equal(type()) == false)
		{
			throw new BAD_OPERATION();
		}
		return read(any.create_input_stream());
	}

	public static String id() 
	{
		return "IDL:Jaguar/CMPing:1.0";
	}
}
