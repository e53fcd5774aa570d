/*
 * Wraps a CMPing reference so it can be passed as a CORBA out or inout parameter, delegating its
 * type and marshalling to CMPingHelper.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
@hidden
*/
public final class CMPingHolder implements org.omg.CORBA.portable.Streamable 
{
	/**
	 * Null until it is set by the constructor or by _read.
	 */
	public CMPing value;

	public CMPingHolder() 
	{
	}

	public CMPingHolder(CMPing _value) 
	{
		this.value = _value;
	}

	public TypeCode _type() 
	{
		return CMPingHelper.type();
	}

	public void _read(InputStream _input) 
	{
		this.value = CMPingHelper.read(_input);
	}

	public void _write(OutputStream _output) 
	{
		CMPingHelper.write(_output,this.value);
	}

}
