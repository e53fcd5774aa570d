/*
 * Wraps a ComponentModel so it can be passed as a CORBA out or inout parameter, delegating
 * marshalling to ComponentModelHelper.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
@hidden
*/
public final class ComponentModelHolder implements org.omg.CORBA.portable.Streamable 
{
	/**
	 * Null until it is set by the constructor or by _read; writing it while null goes through the
	 * helper's null handling.
	 */
	public ComponentModel value;

	public ComponentModelHolder() 
	{
	}

	public ComponentModelHolder(ComponentModel _value) 
	{
		this.value = _value;
	}

	public TypeCode _type() 
	{
		return ComponentModelHelper.type();
	}

	public void _read(InputStream _input) 
	{
		this.value = ComponentModelHelper.read(_input);
	}

	public void _write(OutputStream _output) 
	{
		ComponentModelHelper.write(_output,this.value);
	}

}
