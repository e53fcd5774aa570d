package com.sybase.djc.compiler;

import java.lang.reflect.Method;
import java.util.Comparator;

/**
 * Orders methods by name, then by parameter types, then by declaring class,
 * so generated code lists them in a stable order. Objects other than
 * java.lang.reflect.Method are ordered by their string form.
 */
public class MethodComparator implements Comparator
{
    /**
     * Stateless, so one shared instance serves all callers.
     */
    public static final MethodComparator SINGLETON = new MethodComparator();

    private MethodComparator()
    {
    }

    public int compare(Object x, Object y)
    {
        // When either object is not a Method both compare as strings; null compares as "null".
        if (!(x instanceof Method) || !(y instanceof Method))
        {
            return String.valueOf(x).compareTo(String.valueOf(y));
        }
        Method a = (Method) x;
        Method b = (Method) y;
        int c = a.getName().compareTo(b.getName());
        if (c != 0)
        {
            return c;
        }
        // e.g. f(int, java.lang.String) gives "int,java.lang.String"; no parameters give "".
        c = getParameterList(a).compareTo(getParameterList(b));
        if (c != 0)
        {
            return c;
        }
        // The same name and parameters declared by different classes are ordered by class name.
        return a.getDeclaringClass().getName().compareTo(b.getDeclaringClass().getName());
    }

    private static String getParameterList(Method method)
    {
        Class[] types = method.getParameterTypes();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < types.length; i++)
        {
            if (i > 0)
            {
                sb.append(',');
            }
            sb.append(types[i].getName());
        }
        return sb.toString();
    }
}
