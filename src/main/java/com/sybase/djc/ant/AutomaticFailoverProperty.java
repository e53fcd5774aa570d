/*
 * Produces an @AutomaticFailover property whose value is enable=true or enable=false.
 */
package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;

/**
 * AutomaticFailoverProperty
 * 
 */
public class AutomaticFailoverProperty implements PropertyInfo
{
    public void setEnable( boolean val ){ _enable = val; }

    public String getPropertyName() throws BuildException
    {
        return "@AutomaticFailover";
    }

    public String getPropertyValue() throws BuildException
    {
        return "enable=" + _enable;
    }

    /**
     * Defaults to true, so the value reads enable=true unless setEnable(false) is called.
     */
    private boolean _enable = true;
}
