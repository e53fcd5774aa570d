/*
 * Holds a byte array so the octet sequence can travel as an out or inout argument; _read replaces
 * value, and _write, through the helper, sends a null value as an empty sequence.
 */
package com.sybase.djc.org.omg.CosTransactions.otid_tPackage;

import org.omg.CORBA.TypeCode;

public final class _otid_t_tid_seqHolder
	implements org.omg.CORBA.portable.Streamable
{
	public byte value[]
;

	public _otid_t_tid_seqHolder()
	{
	}

	public _otid_t_tid_seqHolder(byte[] initial)
	{
		value = initial;
	}

	public TypeCode _type()
	{
		return _otid_t_tid_seqHelper.type ();
	}

	public void _read(org.omg.CORBA.portable.InputStream _input)
	{
		value = _otid_t_tid_seqHelper.read (_input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream _output)
	{
		_otid_t_tid_seqHelper.write(_output, value);
	}

}
