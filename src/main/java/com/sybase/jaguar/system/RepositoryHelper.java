package com.sybase.jaguar.system;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals, narrows and type-codes Repository object references.
 */
public abstract class RepositoryHelper 
{
	public static org.omg.CORBA.TypeCode _type;

	public static Repository read(InputStream _input) 
	{
		// Narrowed with no remote type check; a generic reference becomes a client stub.
		return unchecked_narrow(_input.read_Object());
	}

	public static void write(OutputStream _output, Repository _object) 
	{
		_output.write_Object(_object);
	}

	/**
	 * Performs no remote is_a check; it simply delegates to unchecked_narrow.
	 */
	public static Repository narrow(org.omg.CORBA.Object _object) 
	{
		if (_object == null)
		{
			return null;
		}
		return unchecked_narrow(_object);
	}
	
	public static Repository unchecked_narrow(org.omg.CORBA.Object _object)
	{
		// Null in, null out: no stub is built for a null reference.
		if (_object == null)
		{
			return null;
		}
		// A reference that is already a Repository is returned directly, bypassing the stub
		// factory.
		if (_object instanceof Repository)
		{
			return (Repository)_object;
		}
		// Otherwise a client stub is built around the generic reference.
		return (Repository)StubFactory.getInstance().getStub(Repository.class, _object);
	}
	
	/**
	 * Scoped IDL name, not the repository ID that id() returns.
	 */
	public static String _idl() 
	{
		return "Jaguar::Repository";
	}
	
	public static TypeCode type() 
	{
		if (_type == null) 
		{
			ORB orb = ORB.init();
			// Cached lazily and without synchronization.
			_type = orb.create_interface_tc(id(),"Repository");
		}
		
		return _type;
	}

	public static void insert(Any any, Repository _value) 
	{
		OutputStream _output = any.create_output_stream();
		write(_output, _value);
		// Written then read back, so the Any carries the reference under the interface type code.
		any.read_value(_output.create_input_stream(), type());
	}

	public static Repository extract(Any any) 
	{
		// Rejects an Any of any other type before unmarshalling.
		if (any.type().equal(type()) == false)
		{
			throw new BAD_OPERATION();
		}
		
		// Only an Any whose type code equals type() reaches this read.
		return read(any.create_input_stream());
	}

	public static String id() 
	{
		// type() builds its type code from this ID, so extract accepts only Anys tagged with it.
		return "IDL:Jaguar/Repository:1.0";
	}
}
