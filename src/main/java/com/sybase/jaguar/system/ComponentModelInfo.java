/*
 * Holds four values for one component model: an active flag, a name, full version details and a
 * support library. ComponentModelInfoHelper reads and writes the public fields directly. The
 * getters and setters are plain accessors over the same fields.
 */
package com.sybase.jaguar.system;

public final class ComponentModelInfo implements org.omg.CORBA.portable.IDLEntity
{
	public boolean active;

	public String name;

	public String fullVersionDetails;

	public String supportLibrary;

	/**
	 * Leaves active false and all three strings null.
	 */
	public ComponentModelInfo() 
	{
	}

	public ComponentModelInfo(
		boolean active,
		String name,
		String fullVersionDetails,
		String supportLibrary) 
	{
		this.active = active;
		this.name = name;
		this.fullVersionDetails = fullVersionDetails;
		this.supportLibrary = supportLibrary;
	}

	public void setActive(boolean active) 
	{
		this.active = active;
	}

	public boolean getActive() 
	{
		return this.active;
	}

	public void setName(String name) 
	{
		this.name = name;
	}

	public String getName() 
	{
		return this.name;
	}

	public void setFullVersionDetails(String fullVersionDetails)
	{
		this.fullVersionDetails = fullVersionDetails;
	}

	public String getFullVersionDetails()
	{
		return this.fullVersionDetails;
	}

	public void setSupportLibrary(String supportLibrary)
	{
		this.supportLibrary = supportLibrary;
	}

	public String getSupportLibrary()
	{
		return this.supportLibrary;
	}
}
