/*
 * Supplies the @ClassLoader annotation name and a value of the form name= followed by the
 * configured name passed through CodeWriter.stringWithNoWrap.
 */
package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;

import org.apache.tools.ant.BuildException;

/**
 * Class for a ClassLoader annotation property.
 */
public class ClassLoaderProperty implements PropertyInfo {
	private String _name;

	public void setName(String name) {
		_name = name;
	}

	public String getPropertyName() throws BuildException {
		return "@ClassLoader";
	}

	public String getPropertyValue() throws BuildException {
		return "name=" + CodeWriter.stringWithNoWrap(_name);
	}

}
