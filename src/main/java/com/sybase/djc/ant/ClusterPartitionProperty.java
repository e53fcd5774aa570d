/*
 * Supplies the @ClusterPartition annotation name and a name= value built from the partition name,
 * which stays default unless setName replaces it, passed through CodeWriter.stringWithNoWrap.
 */
package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;

import org.apache.tools.ant.BuildException;

/**
 * Class for a ClusterPartition annotation property.
 */
public class ClusterPartitionProperty implements PropertyInfo {
	private String _name = "default";
	
	public void setName(String name) {
		_name = name;
	}

	public String getPropertyName() throws BuildException {
		return "@ClusterPartition";
	}

	public String getPropertyValue() throws BuildException {
		return "name=" + CodeWriter.stringWithNoWrap(_name);
	}
}
