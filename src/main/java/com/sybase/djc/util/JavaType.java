package com.sybase.djc.util;

/**
 * Utility methods for Java type names in generated code: boxing a primitive expression into its
 * wrapper object and back.
 */
public abstract class JavaType
{
    /**
     * Columns are read by index (0 in find, 1 in wrapper, 2 in unwrap, 3 in wrap), so keep the
     * order.
     */
    private static final String[][] PRIMITIVES =
    {
        // type, wrapper, unwrap method, boxing call
        { "boolean", "java.lang.Boolean", "booleanValue", null },
        { "byte", "java.lang.Byte", "byteValue", "com.sybase.djc.util.ByteCache.get" },
        { "char", "java.lang.Character", "charValue", "com.sybase.djc.util.CharacterCache.get" },
        { "short", "java.lang.Short", "shortValue", "com.sybase.djc.util.ShortCache.get" },
        { "int", "java.lang.Integer", "intValue", "com.sybase.djc.util.IntegerCache.get" },
        { "long", "java.lang.Long", "longValue", "com.sybase.djc.util.LongCache.get" },
        { "float", "java.lang.Float", "floatValue", "new java.lang.Float" },
        { "double", "java.lang.Double", "doubleValue", "new java.lang.Double" }
    };

    /**
     * Returns the name as written in source code: "int[]" for arrays, "a.B.C" for a nested class.
     */
    public static String getName(Class type)
    {
        if (type.isArray())
        {
            // Recurses once per dimension: int[][].class gives "int[][]".
            return getName(type.getComponentType()) + "[]";
        }
        String name = type.getCanonicalName();
        // Local and anonymous classes have no canonical name, so the binary name such as "a.B$1"
        // is used.
        return name == null ? type.getName() : name;
    }

    private static String[] find(String type)
    {
        for (int i = 0; i < PRIMITIVES.length; i++)
        {
            // Matches only primitive names. "java.lang.Integer" is not found, so such types pass
            // through unchanged.
            if (PRIMITIVES[i][0].equals(type))
            {
                return PRIMITIVES[i];
            }
        }
        return null;
    }

    /**
     * Returns the wrapper class name of a primitive type name, or null for other types.
     */
    public static String wrapper(String type)
    {
        String[] p = find(type);
        return p == null ? null : p[1];
    }

    public static String wrapper(Class type)
    {
        return wrapper(getName(type));
    }

    /**
     * Returns code giving the value of the expression as an object.
     */
    public static String wrap(String type, String expr)
    {
        String[] p = find(type);
        if (p == null)
        {
            return expr;
        }
        if (p[3] == null)
        {
            // Boolean has no boxing call, so the shared TRUE or FALSE constant is chosen. The
            // parentheses keep an expression like "a || b" whole.
            return "((" + expr + ") ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE)";
        }
        // wrap("int", "x + 1") gives "com.sybase.djc.util.IntegerCache.get(x + 1)".
        return p[3] + "(" + expr + ")";
    }

    public static String wrap(Class type, String expr)
    {
        return wrap(getName(type), expr);
    }

    /**
     * Returns code giving the primitive value of an expression of the wrapper type.
     */
    public static String unwrap(String type, String expr)
    {
        String[] p = find(type);
        if (p == null)
        {
            return expr;
        }
        return "(" + expr + ")." + p[2] + "()";
    }

    public static String unwrap(Class type, String expr)
    {
        return unwrap(getName(type), expr);
    }

    /**
     * Returns code converting an expression of type Object to the type: a cast, followed by
     * unboxing for a primitive type.
     */
    public static String unwrapObject(String type, Object expr)
    {
        if (type.equals("void") || type.equals("java.lang.Object"))
        {
            // No cast is needed to Object, and void has no value to convert, so the expression is
            // returned as text.
            return String.valueOf(expr);
        }
        String[] p = find(type);
        if (p == null)
        {
            return "((" + type + ") " + expr + ")";
        }
        // unwrapObject("int", "x") gives "((java.lang.Integer) x).intValue()", which throws
        // NullPointerException at run time if x is null.
        return "((" + p[1] + ") " + expr + ")." + p[2] + "()";
    }

    public static String unwrapObject(Class type, Object expr)
    {
        return unwrapObject(getName(type), expr);
    }
}
