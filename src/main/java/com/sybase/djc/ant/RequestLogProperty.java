/*
 * Supplies the "@RequestLog" property with an enable flag that is true unless setEnable changes
 * it.
 */
package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;

public class RequestLogProperty implements PropertyInfo {
    private boolean _enable = true;

    public void setEnable(boolean enable) {
        _enable = enable;
    }

    public String getPropertyName() throws BuildException {
        return "@RequestLog";
    }

    public String getPropertyValue() throws BuildException {
        // With setEnable(false) this returns "enable=false".
        return "enable=" + _enable;
    }
}
