package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;

/**
 * Used to specify a "start:" property for a component.
 * The component name is required. If a partition name is not specified,
 * the "default" partition is used.
 */
public class StartProperty implements PropertyInfo
{
    private String _component;
    /**
     * If no partition is given, "default" is used.
     */
    private String _partition = "default";

    public void setComponent( String component )
    {
        _component = component;
    }

    public void setPartition( String partition )
    {
        _partition = partition;
    }

    @Override
    public String getPropertyName() throws BuildException
    {
        // The component is required, and its absence is reported only when the property name is
        // first requested.
        if ( _component == null )
            throw new BuildException( "missing component name" );
        // For example, component "Foo" gives the name "start:Foo".
        return "start:" + _component;
    }

    @Override
    public String getPropertyValue() throws BuildException
    {
        // For example, with no partition set, this yields "partition=default".
        return "partition=" + _partition;
    }
}
