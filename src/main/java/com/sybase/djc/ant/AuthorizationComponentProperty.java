/*
 * Produces an @AuthorizationComponent property whose value is comp= followed by the component text
 * run through CodeWriter.stringWithNoWrap.
 */
package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;

import org.apache.tools.ant.BuildException;

/**
 * AuthorizationComponentProperty
 * 
 */
public class AuthorizationComponentProperty implements PropertyInfo
{
	public void	setComp( String val ){ _component = val; } 
	
	public String getPropertyName() throws BuildException
	{
		return "@AuthorizationComponent";
	}
	
	public String getPropertyValue() throws BuildException
	{
		return "comp=" + CodeWriter.stringWithNoWrap(_component);
	}
	
	/**
	 * Starts empty rather than null, so a value is built even if setComp is never called.
	 */
	private String	_component = "";
}
