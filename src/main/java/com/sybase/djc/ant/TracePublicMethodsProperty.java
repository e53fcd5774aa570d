/*
 * Supplies the @TracePublicMethods annotation as a fixed name with an enable flag as its value.
 */
package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;

/**
 * Implement PropertyInfo and represents the @TracePublicMethods annotation.
 */
public class TracePublicMethodsProperty implements PropertyInfo {
    
    public void setEnable(String enable) {
        _enable = enable;
    }

    public String getPropertyName() throws BuildException {
        return "@TracePublicMethods";
    }

    public String getPropertyValue() throws BuildException {
        // An unset flag defaults to false and is stored back, so later calls also see false. A
        // value of true gives enable=true.
        if (_enable == null) {
            _enable = "false";
        }

        return "enable=" + _enable;
    }
    
    private String _enable;
}
