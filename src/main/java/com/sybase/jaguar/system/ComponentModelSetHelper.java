/*
 * Marshals an array of ComponentModel as a CORBA sequence: first an unsigned length, then each
 * element in turn through ComponentModelHelper. The sequence TypeCode is built once on top of the
 * element TypeCode and cached. insert and extract use it to move arrays in and out of Any values.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ComponentModelSetHelper 
{
    /**
     * Lists the helper class for the sequence's element type.
     */
    public static final Class[] CHILD_HELPERS = 
    {
        ComponentModelHelper.class
    };

	public static org.omg.CORBA.TypeCode _type;

	public static ComponentModel[] read(InputStream _input) 
	{
		// The count comes first; for example, a stream holding 2 then two structs yields an array
		// of length 2.
		int size = _input.read_ulong();
		ComponentModel[] _value = new ComponentModel[size];
		for (int i = 0; i < size; i++)
		{
			_value[i] = ComponentModelHelper.read(_input);
		}
		return _value;
	}

	public static void write(OutputStream _output, ComponentModel[] _value) 
	{
		if (_value == null)
		{
			// A null array is written as length 0, so readers get an empty array rather than null.
			_value = new ComponentModel[0];
		}
		int size = _value.length;
		_output.write_ulong(size);
		for (int i = 0; i < size; i++)
		{
			ComponentModelHelper.write(_output,_value[i]);
		}
	}

	public static TypeCode type() 
	{
		if (_type == null) 
		{
			ORB orb = ORB.init();
			// A bound of 0 declares an unbounded sequence whose element TypeCode is
			// ComponentModel's.
			_type = orb.create_sequence_tc(0,ComponentModelHelper.type());
		}
		return _type;
	}

	public static void insert(Any any, ComponentModel[] _value) 
	{
		OutputStream _output = any.create_output_stream();
		write(_output, _value);
		any.read_value(_output.create_input_stream(), type());
	}

	public static ComponentModel[] extract(Any any) 
	{
		if (any.type().equal(type()) == false)
		{
			throw new BAD_OPERATION();
		}
		return read(any.create_input_stream());
	}

	public static String id() 
	{
		return "IDL:Jaguar/ComponentModelSet:1.0";
	}
}
