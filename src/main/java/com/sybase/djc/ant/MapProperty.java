/*
 * Describes a type mapping as a name/value pair: the name keys on a Java or JDBC type and the
 * value names the SQL type. Missing attributes only raise BuildException when the name or value is
 * read, not when set.
 */
package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;

public class MapProperty implements PropertyInfo
{
    private String _javaType;

    private String _jdbcType;

    private String _sqlType;

    public void setJavaType(String type)
    {
        _javaType = type;
    }

    public void setJdbcType(String type)
    {
        _jdbcType = type;
    }

    public void setSqlType(String type)
    {
        _sqlType = type;
    }

    //PropertyInfo Methods

    public String getPropertyName()
    throws BuildException
    {
        // javaType takes precedence when both are set; for example, javaType=int with
        // jdbcType=INTEGER yields the name javaType:int.
        if(_javaType != null)
        {
            return "javaType:"+_javaType;
        }
        else if(_jdbcType != null)
        {
            return "jdbcType:"+_jdbcType;
        }
        else
        {
            throw new BuildException("missing javaType or jdbcType");
        }
    }

    public String getPropertyValue()
    throws BuildException
    {
        if(_sqlType != null)
        {
            return "sqlType:"+_sqlType;
        }
        else
        {
            throw new BuildException("missing sqlType");
        }
    }
}
