/*
 * Marshals the ComponentModel struct, two strings named type and version, to and from CORBA
 * streams and Any values. read and write handle the fields in the same fixed order, type then
 * version, and type() declares its members in that same order. The struct TypeCode is built once
 * and cached in _type for insert and extract.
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

public abstract class ComponentModelHelper 
{
	public static org.omg.CORBA.TypeCode _type;

	public static ComponentModel read(InputStream _input) 
	{
		ComponentModel _value = new ComponentModel();
		// The field order here must match write's order and the TypeCode's member order; swapping
		// them would read version as type.
		_value.type = _input.read_string();
		_value.version = _input.read_string();
		return _value;
	}

	public static void write(OutputStream _output, ComponentModel _value) 
	{
		if (_value == null)
		{
			// A null value is written as a default-constructed ComponentModel, so the stream still
			// holds both fields.
			_value = new ComponentModel();
		}
		_output.write_string(_value.type);
		_output.write_string(_value.version);
	}

	public static String _idl() 
	{
		return "Jaguar::ComponentModel";
	}

	public static TypeCode type() 
	{
		if (_type == null) 
		{
			ORB orb = ORB.init();
			StructMember[] members = new StructMember[2];
			// Member 0 must be the field that read and write handle first.
			members[0] = 
				new StructMember(
					"type",
					orb.get_primitive_tc(TCKind.tk_string),
					null);
			members[1] = 
				new StructMember(
					"version",
					orb.get_primitive_tc(TCKind.tk_string),
					null);
			// The repository ID from id() ties this TypeCode to Jaguar::ComponentModel.
			_type = orb.create_struct_tc(id(), "ComponentModel",members);
		}
		return _type;
	}

	public static void insert(Any any, ComponentModel _value) 
	{
		OutputStream _output = any.create_output_stream();
		write(_output, _value);
		// Stores the written struct in the Any with the struct TypeCode, which extract compares
		// against.
		any.read_value(_output.create_input_stream(), type());
	}

	public static ComponentModel extract(Any any) 
	{
		if (any.type().equal(type()) == false)
		{
			throw new BAD_OPERATION();
		}
		return read(any.create_input_stream());
	}

	public static String id() 
	{
		return "IDL:Jaguar/ComponentModel:1.0";
	}

}
