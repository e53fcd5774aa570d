/*
 * Marshals an unbounded octet sequence as a ulong length followed by that many bytes, and moves it
 * in and out of a CORBA Any, checking the TypeCode on extraction.
 */
package com.sybase.djc.org.omg.CosTransactions.otid_tPackage;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

abstract public class _otid_t_tid_seqHelper
{
	public static TypeCode _type;
	public static byte[] read (org.omg.CORBA.portable.InputStream _input)
	{
		byte r1[]
;
		int len = _input.read_ulong();
 r1 = new byte[len];
_input.read_octet_array(r1,0,len);
		return r1;
	}

	public static void write (org.omg.CORBA.portable.OutputStream _output, byte s1[]
)
	{
		// A null array is written as an empty sequence, so reading it back gives a zero-length
		// array rather than null.
		if (s1 == null)
			s1 = new byte[0]
;
		int len = s1.length;
		_output.write_ulong(len);
		_output.write_octet_array(s1,0,len);
	}

	public static TypeCode type ()
	{
		// The TypeCode is built lazily once and cached in the shared static field; a bound of 0
		// marks the sequence as unbounded.
		if (_type == null)
		{
			ORB orb = ORB.init ();
			_type = orb.create_sequence_tc (0, orb.get_primitive_tc (TCKind.tk_octet));
		}

		return _type;
	}

	public static void insert (org.omg.CORBA.Any _any, byte[] value)
	{
		org.omg.CORBA.portable.OutputStream out = _any.create_output_stream ();
		write (out, value);
		_any.read_value (out.create_input_stream (), type ());
	}

	public static byte[] extract (org.omg.CORBA.Any _any)
	{
		// Rejects an Any whose TypeCode differs from this sequence type with BAD_OPERATION.
		if (!_any.type ().equal (type()))
			throw new org.omg.CORBA.BAD_OPERATION ();
		return read (_any.create_input_stream ());
	}

	public static String id ()
	{
		return "IDL:omg.org/CosTransactions/otid_t/_otid_t_tid_seq:1.0";
	}

}
