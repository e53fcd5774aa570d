/*
 * Wraps a ComponentModel array so it can be passed as a CORBA out or inout parameter, delegating
 * marshalling to ComponentModelSetHelper.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
@hidden
*/
public final class ComponentModelSetHolder implements org.omg.CORBA.portable.Streamable 
{
	/**
	 * Null until it is set; _write sends a null array as an empty sequence.
	 */
	public ComponentModel[] value;

	public ComponentModelSetHolder() 
	{
	}

	public ComponentModelSetHolder(ComponentModel[] _value) 
	{
		this.value = _value;
	}

	public TypeCode _type() 
	{
		return ComponentModelSetHelper.type();
	}

	public void _read(InputStream _input) 
	{
		this.value = ComponentModelSetHelper.read(_input);
	}

	public void _write(OutputStream _output) 
	{
		ComponentModelSetHelper.write(_output,this.value);
	}

}
