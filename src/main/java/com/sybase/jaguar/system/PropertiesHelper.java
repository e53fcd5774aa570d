package com.sybase.jaguar.system;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals Property sequences as an unsigned length followed by that many structs.
 */
public abstract class PropertiesHelper 
{
    /**
     * Lists the helper for the element type of this sequence.
     */
    public static final Class[] CHILD_HELPERS = 
    {
        PropertyHelper.class
    };

	public static org.omg.CORBA.TypeCode _type;

	public static Property[] read(InputStream _input) 
	{
		// read_ulong returns a Java int, so a length above Integer.MAX_VALUE arrives negative and
		// the array allocation fails.
		int size = _input.read_ulong();
		Property[] _value = new Property[size];
		for (int i = 0; i < size; i++)
		{
			// Elements go through PropertyHelper, so the struct layout is defined in one place.
			_value[i] = PropertyHelper.read(_input);
		}
		return _value;
	}

	public static void write(OutputStream _output, Property[] _value) 
	{
		// A null array is written as an empty sequence, so a receiver gets length 0, not null.
		if (_value == null)
		{
			_value = new Property[0];
		}
		int size = _value.length;
		_output.write_ulong(size);
		for (int i = 0; i < size; i++)
		{
			// PropertyHelper writes a null element as a default-constructed Property, so the count
			// always matches the elements sent.
			PropertyHelper.write(_output,_value[i]);
		}
	}

	public static TypeCode type() 
	{
		if (_type == null) 
		{
			ORB orb = ORB.init();
			// A bound of 0 means the sequence is unbounded.
			_type = orb.create_sequence_tc(0,PropertyHelper.type());
		}
		return _type;
	}

	public static void insert(Any any, Property[] _value) 
	{
		OutputStream _output = any.create_output_stream();
		write(_output, _value);
		// Written then read back, so the Any holds the sequence under the unbounded Property
		// sequence type code.
		any.read_value(_output.create_input_stream(), type());
	}

	public static Property[] extract(Any any) 
	{
		// Any other type code, including a sequence of another element type, throws BAD_OPERATION.
		if (any.type().equal(type()) == false)
		{
			throw new BAD_OPERATION();
		}
		return read(any.create_input_stream());
	}

	public static String id() 
	{
		// Repository ID of the sequence type, distinct from the element's Property ID.
		return "IDL:Jaguar/Properties:1.0";
	}
}
