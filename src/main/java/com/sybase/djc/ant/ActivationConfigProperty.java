package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;

/**
 * An activation config entry of a message-driven component: stored as
 * "ActivationConfigProperty:name", which the connector endpoint applies to the activation spec.
 */
public class ActivationConfigProperty implements PropertyInfo
{
    private String _name;

    private String _value;

    public void setName(String name)
    {
        _name = name;
    }

    public void setValue(String value)
    {
        _value = value;
    }

    //PropertyInfo Methods

    public String getPropertyName()
    throws BuildException
    {
        if(_name == null)
        {
            throw new BuildException("missing name");
        }
        return "ActivationConfigProperty:"+_name;
    }

    public String getPropertyValue()
    throws BuildException
    {
        if(_value == null)
        {
            throw new BuildException("missing value");
        }
        return _value;
    }
}
