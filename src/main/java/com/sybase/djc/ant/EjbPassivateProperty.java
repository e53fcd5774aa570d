/*
 * Supplies the @EjbPassivate property as "timeout=N", where N comes from the timeout attribute and
 * defaults to 60.
 */
package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;

public class EjbPassivateProperty implements PropertyInfo {

    private int _timeout = 60;

    public void setTimeout(int timeout) {
        _timeout = timeout;
    }

    ////////////////////////// PROPERTY INFO INTERFACE //////////////////////////

    public String getPropertyName() throws BuildException {
        return "@EjbPassivate";
    }

    public String getPropertyValue() throws BuildException {
        return "timeout=" + _timeout;
    }
}
