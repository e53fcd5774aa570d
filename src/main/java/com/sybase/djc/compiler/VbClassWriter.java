/*
 * A ClassWriter in VB mode: parameters get Visual Basic type names, abstract methods get no
 * modifier and temporary variables get an underscore prefix.
 */
package com.sybase.djc.compiler;

import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.ParameterList;

import java.lang.reflect.Method;

public class VbClassWriter extends ClassWriter
{
    public VbClassWriter(String className)
    {
        init(className, VB);
    }

    public void setParameterList(MethodWriter mw, Method method)
    {
        ParameterList list = new ParameterList();
        Class[] types = method.getParameterTypes();
        int n = types.length;
        for (int i = 0; i < n; ++i)
        {
            String type = VbType.getName(types[i]);
            // Parameters are named by position starting at p1, e.g. the third parameter is p3,
            // with types taken from VbType.getName.
            String name = "p" + (i + 1);
            MethodParameter mp = new MethodParameter(type, name);
            list.add(mp);
        }
        mw.setParameterList(list);
    }

    public String getAbstractMethodModifier()
    {
        return "";
    }

    public String getTempVarPrefix()
    {
        return "_";
    }
}
