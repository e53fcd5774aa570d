/*
 * Produces an @Asynchronous property, quoting the method inside the name when set, and a value of
 * queue= plus the queue text run through CodeWriter.stringWithNoWrap, or an empty value when no
 * queue is set.
 */
package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;

import org.apache.tools.ant.BuildException;

/**
 * AsynchronousProperty
 * 
 */
public class AsynchronousProperty implements PropertyInfo
{
    public void setQueue( String val )
    {
        _queue = val;
    }

    public void setMethod( String val )
    {
        _method = val;
    }

    public String getPropertyName() throws BuildException
    {
        if (_method != null)
            return "@Asynchronous(\"" + _method + "\")";
        else
            return "@Asynchronous";
    }

    public String getPropertyValue() throws BuildException
    {
        return _queue != null ? "queue=" + CodeWriter.stringWithNoWrap(_queue) : "";
    }

    private String _queue;
    private String _method;
}
