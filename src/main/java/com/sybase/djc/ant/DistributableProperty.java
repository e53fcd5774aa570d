/*
 * Supplies the @Distributable annotation, which has no attributes, so its value is always an empty
 * string.
 */
package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;

/**
 * Class for a Distributable annotation.
 */
public class DistributableProperty implements PropertyInfo
{
    public String getPropertyName() throws BuildException
    {
        return "@Distributable";
    }

    public String getPropertyValue()
    {
        return "";
    }
}
