/*
 * Describes a @ThreadMonitor annotation as a PropertyInfo name and value: the optional method goes
 * into the name and the optional monitor name into the value.
 */
package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

public class ThreadMonitorProperty implements PropertyInfo
{
    public ThreadMonitorProperty()
    {
    }
    
    public void setMethod(String method)
    {
        _method = method;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public String getPropertyName() throws BuildException
    {
        // A method such as run gives @ThreadMonitor("run").
        if (_method != null)
        {
            return "@ThreadMonitor(\"" + _method + "\")";
        }
        else
        {
            return "@ThreadMonitor";
        }
    }

    public String getPropertyValue() throws BuildException
    {
        NamedValueList valueList = new NamedValueList();
        // The name is written through CodeWriter.stringWithNoWrap as a name entry. With no name,
        // the value is an empty NamedValueList rendered as text.
        if (_name != null)
        {
            valueList.add(new NamedValue("name", 
                          CodeWriter.stringWithNoWrap(_name)));
        }
        return valueList.toString();
    }

    private String _method;
    private String _name;
}
