/*
 * Supplies the @CopyValues annotation with a value of enable=true, or enable=false after
 * setEnable(false), the boolean being concatenated as text.
 */
package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;

/**
 * Class for a CopyValues annotation.
 */
public class CopyValuesProperty implements PropertyInfo {
	private boolean _enable = true;

	public void setEnable(boolean enable) {
		_enable = enable;
	}

	public String getPropertyName() throws BuildException {
		return "@CopyValues";
	}

	public String getPropertyValue() throws BuildException {
		return "enable=" + _enable;
	}
}
