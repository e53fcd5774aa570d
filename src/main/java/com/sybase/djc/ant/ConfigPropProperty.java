package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;

/**
 * A config property of a resource adapter object (connection factory, administered object or
 * message listener): stored as "config-prop:name".
 */
public class ConfigPropProperty implements PropertyInfo
{
    /**
     * Fixed at construction; subclasses pass their own prefix.
     */
    private String _prefix;

    private String _name;

    private String _value;

    public ConfigPropProperty()
    {
        this("config-prop:");
    }

    protected ConfigPropProperty(String prefix)
    {
        _prefix = prefix;
    }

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
        // A missing name or value fails the build with a BuildException; an empty string is
        // accepted.
        if(_name == null)
        {
            throw new BuildException("missing name");
        }
        // e.g. name UserName gives "config-prop:UserName".
        return _prefix+_name;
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
