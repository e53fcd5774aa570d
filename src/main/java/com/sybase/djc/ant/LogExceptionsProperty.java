/*
 * Supplies the @LogExceptions property, whose value reads enable=true or enable=false depending on
 * the flag given to setEnable.
 */
package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;

public class LogExceptionsProperty implements PropertyInfo
{
    /**
     * Defaults to false, so the value is enable=false unless setEnable is called.
     */
    private boolean _enable;

    public void setEnable(boolean enable)
    {
        _enable = enable;
    }

    //PropertyInfo Methods

    public String getPropertyName()
    throws BuildException
    {
        return "@LogExceptions";
    }

    public String getPropertyValue()
    throws BuildException
    {
        return "enable=" + _enable;
    }
}
