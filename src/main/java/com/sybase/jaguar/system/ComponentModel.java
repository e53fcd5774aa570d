package com.sybase.jaguar.system;

/**
 * IDL struct Jaguar::ComponentModel: a component model's type and version.
 */
public final class ComponentModel implements org.omg.CORBA.portable.IDLEntity
{
	public String type;

	public String version;

	/**
	 * Leaves type and version null until they are assigned.
	 */
	public ComponentModel() 
	{
	}

	public ComponentModel(String type, String version) 
	{
		this.type = type;
		this.version = version;
	}
}
