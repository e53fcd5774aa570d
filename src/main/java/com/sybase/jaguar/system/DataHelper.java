/*
 * Marshals a byte array as a CORBA octet sequence: an unsigned length followed by that many raw
 * octets. The unbounded octet-sequence TypeCode is built on first use and cached in _type. insert
 * and extract use it to move byte arrays in and out of Any values.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class DataHelper 
{
	public static org.omg.CORBA.TypeCode _type;

	public static byte[] read(InputStream _input) 
	{
		// The length comes first; for example, a length of 3 allocates 3 bytes and reads exactly 3
		// octets into them.
		int size = _input.read_ulong();
		byte[] _value = new byte[size];
		_input.read_octet_array(_value, 0, size);
		return _value;
	}

	public static void write(OutputStream _output, byte[] _value) 
	{
		if (_value == null)
		{
			// A null array is sent as length 0 with no octets, so a round trip turns null into an
			// empty array.
			_value = new byte[0];
		}
		int size = _value.length;
		_output.write_ulong(size);
		_output.write_octet_array(_value, 0, size);
	}

	public static TypeCode type() 
	{
		if (_type == null) 
		{
			ORB orb = ORB.init();
			// A bound of 0 makes the sequence unbounded.
			_type = orb.create_sequence_tc(0,orb.get_primitive_tc(TCKind.tk_octet));
		}
		return _type;
	}

	public static void insert(Any any, byte[] _value) 
	{
		OutputStream _output = any.create_output_stream();
		write(_output, _value);
		any.read_value(_output.create_input_stream(), type());
	}

	public static byte[] extract(Any any) 
	{
		if (any.type().equal(type()) == false)
		{
			throw new BAD_OPERATION();
		}
		return read(any.create_input_stream());
	}

	public static String id() 
	{
		return "IDL:Jaguar/Data:1.0";
	}
}
