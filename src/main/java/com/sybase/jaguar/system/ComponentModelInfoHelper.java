/*
 * Marshals the ComponentModelInfo struct, a boolean followed by three strings, to and from CORBA
 * streams and Any values. read, write and the TypeCode all list the fields in the same order:
 * active, name, fullVersionDetails, supportLibrary. The struct TypeCode is built on first use and
 * cached in _type, and insert and extract depend on it.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ComponentModelInfoHelper 
{
	public static org.omg.CORBA.TypeCode _type;

	public static ComponentModelInfo read(InputStream _input) 
	{
		ComponentModelInfo _value = new ComponentModelInfo();
		// The boolean comes first on the wire, then the three strings; this order must stay in
		// step with write and with the members in type().
		_value.active = _input.read_boolean();
		_value.name = _input.read_string();
		_value.fullVersionDetails = _input.read_string();
		_value.supportLibrary = _input.read_string();
		return _value;
	}

	public static void write(OutputStream _output, ComponentModelInfo _value) 
	{
		if (_value == null)
		{
			// A null value is replaced by a default-constructed instance, so active is written as
			// false.
			_value = new ComponentModelInfo();
		}
		_output.write_boolean(_value.active);
		_output.write_string(_value.name);
		_output.write_string(_value.fullVersionDetails);
		_output.write_string(_value.supportLibrary);
	}

	public static String _idl() 
	{
		return "Jaguar::ComponentModelInfo";
	}

	public static TypeCode type() 
	{
		if (_type == null) 
		{
			ORB orb = ORB.init();
			// Four members, one per field, in the same order as the stream layout.
			StructMember[] members = new StructMember[4];
			members[0] = 
				new StructMember(
					"active",
					orb.get_primitive_tc(TCKind.tk_boolean),
					null);
			members[1] = 
				new StructMember(
					"name",
					orb.get_primitive_tc(TCKind.tk_string),
					null);
			members[2] = 
				new StructMember(
					"fullVersionDetails",
					orb.get_primitive_tc(TCKind.tk_string),
					null);
			members[3] = 
				new StructMember(
					"supportLibrary",
					orb.get_primitive_tc(TCKind.tk_string),
					null);
			// Named with the repository ID from id(), so an Any carrying this struct matches only
			// this TypeCode.
			_type = orb.create_struct_tc(id(), "ComponentModelInfo",members);
		}
		return _type;
	}

	public static void insert(Any any, ComponentModelInfo _value) 
	{
		OutputStream _output = any.create_output_stream();
		write(_output, _value);
		any.read_value(_output.create_input_stream(), type());
	}

	public static ComponentModelInfo extract(Any any) 
	{
		// An Any holding another type makes extract throw BAD_OPERATION before any read.
		if (any.type().equal(type()) == false)
		{
			throw new BAD_OPERATION();
		}
		return read(any.create_input_stream());
	}

	public static String id() 
	{
		return "IDL:Jaguar/ComponentModelInfo:1.0";
	}
}
