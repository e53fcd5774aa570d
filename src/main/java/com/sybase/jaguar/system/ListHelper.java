package com.sybase.jaguar.system;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals Jaguar::List, an unbounded sequence of strings mapped to String[].
 */
public abstract class ListHelper 
{
	public static org.omg.CORBA.TypeCode _type;

	public static String[] read(InputStream _input) 
	{
		// read_ulong returns a Java int, so a length above Integer.MAX_VALUE arrives negative and
		// the array allocation throws.
		int size = _input.read_ulong();
		String[] _value = new String[size];
		for (int i = 0; i < size; i++)
		{
			_value[i] = _input.read_string();
		}
		return _value;
	}

	public static void write(OutputStream _output, String[] _value) 
	{
		// A null array is written as an empty sequence.
		if (_value == null)
		{
			_value = new String[0];
		}
		int size = _value.length;
		_output.write_ulong(size);
		for (int i = 0; i < size; i++)
		{
			_output.write_string(_value[i]);
		}
	}

	public static TypeCode type() 
	{
		if (_type == null) 
		{
			ORB orb = ORB.init();
			// A bound of 0 makes the sequence unbounded; each element is an unbounded string.
			_type = orb.create_sequence_tc(0,orb.get_primitive_tc(TCKind.tk_string));
		}
		return _type;
	}

	public static void insert(Any any, String[] _value) 
	{
		OutputStream _output = any.create_output_stream();
		write(_output, _value);
		// The value is written and read back, so the Any holds it in marshalled form under this
		// type code.
		any.read_value(_output.create_input_stream(), type());
	}

	public static String[] extract(Any any) 
	{
		// Any other type code throws BAD_OPERATION before anything is read.
		if (any.type().equal(type()) == false)
		{
			throw new BAD_OPERATION();
		}
		return read(any.create_input_stream());
	}

	public static String id() 
	{
		return "IDL:Jaguar/List:1.0";
	}
}
