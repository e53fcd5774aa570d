/*
 * Describes a @Synchronize annotation as a PropertyInfo name and value pair: Ant sets the method
 * and synchronized object attributes, then the caller reads the name and value.
 */
package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

public class SynchronizedProperty implements PropertyInfo
{
    public SynchronizedProperty()
    {
    }
    
    public void setMethod(String method)
    {
        _method = method;
    }
    
    public void setSynchronizedObject(String syncObject)
    {
        _synchronizedObject = syncObject;
    }

    public String getPropertyName() throws BuildException
    {
        // With a method set, the name embeds it in quotes, so method foo gives
        // @Synchronize("foo"); without one the bare @Synchronize is returned.
        if (_method != null)
        {
            return "@Synchronize(\"" + _method + "\")";
        }
        else
        {
            return "@Synchronize";
        }
    }

    public String getPropertyValue() throws BuildException
    {
        NamedValueList valueList = new NamedValueList();
        // Only a set synchronized object yields a synchronizedObject entry, written through
        // CodeWriter.stringWithNoWrap; otherwise the value is an empty NamedValueList rendered as
        // text.
        if (_synchronizedObject != null)
        {
            valueList.add(new NamedValue("synchronizedObject", 
                CodeWriter.stringWithNoWrap(_synchronizedObject)));
        }
        return valueList.toString();
    }
    
    private String _method;
    private String _synchronizedObject;
}
