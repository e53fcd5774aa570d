/*
 * Renders a @ProfilePublicMethods compiler property whose value is "enable=" followed by the
 * configured text.
 */
package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;

public class ProfilePublicMethodsProperty implements PropertyInfo {

    private String  _enable;

    public void setEnable(String enable) {
        _enable = enable;
    }

    public String getPropertyName() throws BuildException {
        return "@ProfilePublicMethods";
    }

    public String getPropertyValue() throws BuildException {
        // An unset value becomes "false" and is kept in the field, so the result is
        // "enable=false".
        if (_enable == null) {
            _enable = "false";
        }
        return "enable="+_enable;
    }
}
