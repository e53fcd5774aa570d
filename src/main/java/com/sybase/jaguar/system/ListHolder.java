package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
@hidden
*/
public final class ListHolder implements org.omg.CORBA.portable.Streamable 
{
	/**
	 * Holder for Jaguar::List out and inout parameters.
	 */
	public String[] value;

	public ListHolder() 
	{
	}

	public ListHolder(String[] _value) 
	{
		this.value = _value;
	}

	public TypeCode _type() 
	{
		return ListHelper.type();
	}

	public void _read(InputStream _input) 
	{
		// Each call replaces value with a fresh array; an empty sequence gives length 0, never
		// null.
		this.value = ListHelper.read(_input);
	}

	public void _write(OutputStream _output) 
	{
		ListHelper.write(_output,this.value);
	}

}
