package com.sybase.djc.util;

import com.sybase.djc.SystemException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Utility methods related to methods named by signature strings such as
 * "a.b.C.method(int, java.lang.String)".
 */
public abstract class JavaMethod
{
    /**
     * Returns "name(type, type)" with the source names of the parameter types.
     */
    public static String getShortSignature(Method method)
    {
        StringBuffer sb = new StringBuffer(method.getName());
        sb.append('(');
        Class[] types = method.getParameterTypes();
        for (int i = 0; i < types.length; i++)
        {
            if (i != 0)
            {
                sb.append(", ");
            }
            sb.append(JavaType.getName(types[i]));
        }
        sb.append(')');
        return sb.toString();
    }

    /**
     * Returns the method named by a full signature "a.b.C.method(type, ...)", or null when the
     * class or method is not found.
     */
    public static Method getInstanceMethod(String fullSignature)
    {
        int open = fullSignature.indexOf('(');
        // Without parentheses the method is taken to have no parameters: "a.b.C.m" is read as
        // "a.b.C.m()".
        if (open == -1)
        {
            fullSignature = fullSignature + "()";
            open = fullSignature.indexOf('(');
        }
        // The last dot before "(" splits class from method: "a.b.C.m(int)" gives class "a.b.C" and
        // method "m".
        String qualifiedName = fullSignature.substring(0, open).trim();
        String className = JavaClass.getPackagePrefix(qualifiedName);
        String methodName = JavaClass.getNameSuffix(qualifiedName);
        String params = StringUtil.beforeLast(")", fullSignature.substring(open + 1));
        // "()" leaves empty parameter text, which gives an empty list and so zero types.
        List typeNames = ListUtil.getCommaSeparatedList(params);
        Class theClass = ThreadContext.loadClassOrReturnNullIfNotFound(className);
        if (theClass == null)
        {
            return null;
        }
        Class[] types = new Class[typeNames.size()];
        for (int i = 0; i < types.length; i++)
        {
            types[i] = ThreadContext.loadClassOrReturnNullIfNotFound((String) typeNames.get(i), theClass);
            // Any unknown parameter type makes the whole lookup return null rather than throw.
            if (types[i] == null)
            {
                return null;
            }
        }
        try
        {
            // getMethod also finds inherited public and interface methods. The walk below adds
            // non-public ones, nearest class first.
            return theClass.getMethod(methodName, types);
        }
        catch (NoSuchMethodException ex)
        {
            // not public: look through the declared methods of the class and its superclasses
        }
        for (Class c = theClass; c != null; c = c.getSuperclass())
        {
            try
            {
                Method method = c.getDeclaredMethod(methodName, types);
                try
                {
                    method.setAccessible(true);
                }
                catch (RuntimeException ignore)
                {
                    // returned as it is
                }
                return method;
            }
            catch (NoSuchMethodException ex)
            {
                // try the superclass
            }
        }
        return null;
    }

    /**
     * Invokes the static method named by a full signature with the given arguments. An exception
     * thrown by the method is rethrown as it is, a checked one through ExceptionUtil.rethrow.
     */
    public static Object invokeStatic(String fullSignature, Object... args)
    {
        // The method must be static: invoke with a null target throws NullPointerException for an
        // instance method.
        Method method = getInstanceMethod(fullSignature);
        if (method == null)
        {
            throw new SystemException("Method Not Found: " + fullSignature);
        }
        try
        {
            return method.invoke(null, args);
        }
        catch (InvocationTargetException ex)
        {
            // The target exception is unwrapped so callers see the method's own exception, not
            // InvocationTargetException.
            throw ExceptionUtil.rethrow(ex.getTargetException());
        }
        catch (IllegalAccessException ex)
        {
            throw new SystemException(ex);
        }
    }
}
