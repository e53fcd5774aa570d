/*
 * Wraps a ComponentModelInfo so it can be passed as a CORBA out or inout parameter, delegating its
 * TypeCode and marshalling to ComponentModelInfoHelper.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
@hidden
*/
public final class ComponentModelInfoHolder implements org.omg.CORBA.portable.Streamable 
{
	/**
	 * Null until it is set by the constructor or by _read.
	 */
	public ComponentModelInfo value;

	public ComponentModelInfoHolder() 
	{
	}

	public ComponentModelInfoHolder(ComponentModelInfo _value) 
	{
		this.value = _value;
	}

	public TypeCode _type() 
	{
		return ComponentModelInfoHelper.type();
	}

	public void _read(InputStream _input) 
	{
		this.value = ComponentModelInfoHelper.read(_input);
	}

	public void _write(OutputStream _output) 
	{
		ComponentModelInfoHelper.write(_output,this.value);
	}

}
