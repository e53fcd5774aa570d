/*
 * A VB writer for interfaces: it declares "interface" and writes no public method modifier.
 */
package com.sybase.djc.compiler;

public class VbInterfaceWriter extends VbClassWriter
{
    public VbInterfaceWriter(String className)
    {
        super(className);
    }

    protected String getClassOrInterface()
    {
        return "interface";
    }

    public String getPublicMethodModifier()
    {
        return "";
    }
}
