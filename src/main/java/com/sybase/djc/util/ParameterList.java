package com.sybase.djc.util;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * The parameters of a method being generated, as MethodParameter entries, with their forms in
 * generated code. Parameters taken from reflection are named p1, p2 and so on.
 */
public class ParameterList extends ArrayList<MethodParameter>
{
    public ParameterList()
    {
    }

    /**
     * The element at index 0 is named p1, the one at index 1 is named p2, and so on.
     */
    public ParameterList(Class[] types)
    {
        for (int i = 0; i < types.length; i++)
        {
            add(types[i], "p" + (i + 1));
        }
    }

    /**
     * Only the method's parameter types are used. Each parameter is named by its position.
     */
    public ParameterList(Method method)
    {
        this(method.getParameterTypes());
    }

    public void add(String type, String name)
    {
        add(new MethodParameter(type, name));
    }

    public void add(Class type, String name)
    {
        add(new MethodParameter(type, name));
    }

    /**
     * An index outside 0..size()-1 throws IndexOutOfBoundsException, as ArrayList.get does.
     */
    public MethodParameter getParameter(int index)
    {
        return get(index);
    }

    /**
     * Returns the parameter with the name, or null.
     */
    public MethodParameter find(String name)
    {
        for (int i = 0; i < size(); i++)
        {
            MethodParameter mp = get(i);
            // The name match is exact and case-sensitive, and the first match wins.
            if (mp.name.equals(name))
            {
                return mp;
            }
        }
        return null;
    }

    /**
     * True when the other list has the same parameter types in the same order.
     */
    public boolean hasSameTypes(ParameterList that)
    {
        if (that == null || that.size() != size())
        {
            return false;
        }
        for (int i = 0; i < size(); i++)
        {
            // Types are compared as stored and names are ignored, so (int a) and (int b) count as
            // the same.
            if (!get(i).type.equals(that.get(i).type))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the argument list "(p1, p2)".
     */
    public String toString()
    {
        // An empty list gives "()".
        StringBuffer sb = new StringBuffer("(");
        for (int i = 0; i < size(); i++)
        {
            if (i != 0)
            {
                sb.append(", ");
            }
            sb.append(get(i).name);
        }
        sb.append(')');
        return sb.toString();
    }

    /**
     * Returns the declaration "(int p1, java.lang.String p2)".
     */
    public String toStringWithTypes()
    {
        return format("");
    }

    /**
     * Returns the declaration "(final int p1, final java.lang.String p2)".
     */
    public String toStringWithFinalTypes()
    {
        return format("final ");
    }

    /**
     * Returns the types "(int, java.lang.String)", as in a method's short signature.
     */
    public String toStringWithTypesOnly()
    {
        StringBuffer sb = new StringBuffer("(");
        for (int i = 0; i < size(); i++)
        {
            if (i != 0)
            {
                sb.append(", ");
            }
            sb.append(get(i).type);
        }
        sb.append(')');
        return sb.toString();
    }

    /**
     * Returns code building an Object[] of the parameter values, primitives boxed.
     */
    public String getObjectArray()
    {
        // With no parameters, the generated code refers to the shared empty array instead of
        // allocating a new one on each call.
        if (size() == 0)
        {
            return "com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY";
        }
        StringBuffer sb = new StringBuffer("new java.lang.Object[] { ");
        for (int i = 0; i < size(); i++)
        {
            if (i != 0)
            {
                sb.append(", ");
            }
            sb.append(get(i).getObject());
        }
        sb.append(" }");
        return sb.toString();
    }

    /**
     * Returns code building a Class[] of the parameter types.
     */
    public String getClassArray()
    {
        if (size() == 0)
        {
            return "com.sybase.djc.util.ArrayUtil.EMPTY_CLASS_ARRAY";
        }
        StringBuffer sb = new StringBuffer("new java.lang.Class[] { ");
        for (int i = 0; i < size(); i++)
        {
            if (i != 0)
            {
                sb.append(", ");
            }
            // The stored type must be a source type name that ".class" can follow, so "int" gives
            // int.class.
            sb.append(get(i).type);
            sb.append(".class");
        }
        sb.append(" }");
        return sb.toString();
    }

    /**
     * The modifier goes before every parameter and must carry its own trailing space, as "final "
     * does.
     */
    private String format(String modifier)
    {
        StringBuffer sb = new StringBuffer("(");
        for (int i = 0; i < size(); i++)
        {
            if (i != 0)
            {
                sb.append(", ");
            }
            MethodParameter mp = get(i);
            sb.append(modifier);
            sb.append(mp.type);
            sb.append(' ');
            sb.append(mp.name);
        }
        sb.append(')');
        return sb.toString();
    }
}
