/*
 * Wraps a byte array so it can be passed as a CORBA out or inout parameter, delegating marshalling
 * to DataHelper.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
@hidden
*/
public final class DataHolder implements org.omg.CORBA.portable.Streamable 
{
	/**
	 * Null until it is set; _write sends null as an empty sequence.
	 */
	public byte[] value;

	public DataHolder() 
	{
	}

	public DataHolder(byte[] _value) 
	{
		this.value = _value;
	}

	public TypeCode _type() 
	{
		return DataHelper.type();
	}

	public void _read(InputStream _input) 
	{
		this.value = DataHelper.read(_input);
	}

	public void _write(OutputStream _output) 
	{
		DataHelper.write(_output,this.value);
	}

}
