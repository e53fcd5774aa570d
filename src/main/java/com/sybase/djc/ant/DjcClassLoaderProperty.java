package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;

import org.apache.tools.ant.BuildException;

/**
 * This class implements the DjcClassLoader property for the DJC build system.
 *
 */
public class DjcClassLoaderProperty implements PropertyInfo {
    private String _name = "default";

    public DjcClassLoaderProperty() {
    }

    public void setName(String name) {
        _name = name;
    }

    ////////////////////////// PROPERTY INFO INTERFACE //////////////////////////

    public String getPropertyName() throws BuildException {
        // The name carries a leading '@', unlike plain property names.
        return "@DjcClassLoader";
    }

    public String getPropertyValue() throws BuildException {
        // The name is passed through stringWithNoWrap before it goes into the value, e.g. the
        // default gives "name=" followed by the converted "default".
        return "name=" + CodeWriter.stringWithNoWrap(_name);
    }
}
