/*
 * Holds a parameter's type name and name; a Class type is turned into its name by
 * JavaType.getName, getObject passes both to JavaType.wrap, and toString yields only the name.
 */
package com.sybase.djc.util;

public class MethodParameter
{
    public String type;

    public String name;

    public MethodParameter(String type, String name)
    {
        this.type = type;
        this.name = name;
    }

    public MethodParameter(Class type, String name)
    {
        this.type = JavaType.getName(type);
        this.name = name;
    }

    public String getObject()
    {
        return JavaType.wrap(type, name);
    }

    public String toString()
    {
        return name;
    }
}
