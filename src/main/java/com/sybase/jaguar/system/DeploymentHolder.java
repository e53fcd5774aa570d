/*
 * Wraps a Deployment reference so it can be passed as a CORBA out or inout parameter, delegating
 * its type and marshalling to DeploymentHelper.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
@hidden
*/
public final class DeploymentHolder implements org.omg.CORBA.portable.Streamable 
{
	/**
	 * Null until it is set by the constructor or by _read.
	 */
	public Deployment value;

	public DeploymentHolder() 
	{
	}

	public DeploymentHolder(Deployment _value) 
	{
		this.value = _value;
	}

	public TypeCode _type() 
	{
		return DeploymentHelper.type();
	}

	public void _read(InputStream _input) 
	{
		this.value = DeploymentHelper.read(_input);
	}

	public void _write(OutputStream _output) 
	{
		DeploymentHelper.write(_output,this.value);
	}

}
