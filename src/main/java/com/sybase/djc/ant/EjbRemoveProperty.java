/*
 * Supplies the @EjbRemove property as "timeout=N", where N comes from the timeout attribute and
 * defaults to 600.
 */
package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;

public class EjbRemoveProperty implements PropertyInfo {

    private int _timeout = 600;

    public void setTimeout(int timeout) {
        _timeout = timeout;
    }

    ////////////////////////// PROPERTY INFO INTERFACE //////////////////////////

    public String getPropertyName() throws BuildException {
        return "@EjbRemove";
    }

    public String getPropertyValue() throws BuildException {
        return "timeout=" + _timeout;
    }
}
