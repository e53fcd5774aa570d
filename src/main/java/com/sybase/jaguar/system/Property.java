package com.sybase.jaguar.system;

/**
 * IDL struct Jaguar::Property: one name=value property of a repository entity.
 */
public final class Property implements org.omg.CORBA.portable.IDLEntity
{
	public String name;

	public String value;

	/**
	 * Leaves name and value null until they are assigned.
	 */
	public Property() 
	{
	}

	public Property(String name, String value) 
	{
		this.name = name;
		this.value = value;
	}

	/**
	 * Plain accessors over the public fields; either may be null.
	 */
	public String getName() 
	{
		return this.name;
	}

	public String getValue() 
	{
		return this.value;
	}
}
