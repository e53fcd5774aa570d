package com.sybase.jaguar.system;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals the two-string Property struct (name, value).
 */
public abstract class PropertyHelper 
{
	public static org.omg.CORBA.TypeCode _type;

	public static Property read(InputStream _input) 
	{
		// Fields are read in the same order that write() emits them: name, then value.
		Property _value = new Property();
		_value.name = _input.read_string();
		_value.value = _input.read_string();
		return _value;
	}

	public static void write(OutputStream _output, Property _value) 
	{
		// A null struct is sent as a default-constructed one, so the stream layout never changes.
		if (_value == null)
		{
			_value = new Property();
		}
		_output.write_string(_value.name);
		_output.write_string(_value.value);
	}

	public static String _idl() 
	{
		// Scoped IDL name; the repository ID comes from id().
		return "Jaguar::Property";
	}

	public static TypeCode type() 
	{
		if (_type == null) 
		{
			ORB orb = ORB.init();
			// Member order must match read() and write(), or the type code describes a different
			// layout.
			StructMember[] members = new StructMember[2];
			members[0] = 
				new StructMember(
					"name",
					orb.get_primitive_tc(TCKind.tk_string),
					null);
			members[1] = 
				new StructMember(
					"value",
					orb.get_primitive_tc(TCKind.tk_string),
					null);
			// Cached after the first call and not synchronized.
			_type = orb.create_struct_tc(id(), "Property",members);
		}
		return _type;
	}

	public static void insert(Any any, Property _value) 
	{
		OutputStream _output = any.create_output_stream();
		write(_output, _value);
		// Written then read back, so the Any holds the struct under this type code.
		any.read_value(_output.create_input_stream(), type());
	}

	public static Property extract(Any any) 
	{
		// TypeCode.equal compares member names and order as well, so an identically laid out
		// struct with other names is rejected.
		if (any.type().equal(type()) == false)
		{
			throw new BAD_OPERATION();
		}
		return read(any.create_input_stream());
	}

	public static String id() 
	{
		return "IDL:Jaguar/Property:1.0";
	}

}
