/*
 * Maps a Java class to its type name in generated VB code: primitives get VB names, wrapper
 * classes get nullable(of ...), arrays append () to the component's name, and anything unmatched
 * falls back to JavaType.getName.
 */
package com.sybase.djc.compiler;

import com.sybase.djc.util.JavaType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSet;
import java.util.Calendar;

import javax.sql.RowSet;

public abstract class VbType
{
    public static String getName(Class type)
    {
        // Only exact classes match, so a subclass of Throwable or Calendar falls through to the
        // later rules.
        if (type == void.class)             return "void";
        if (type == Object.class)           return "object";
        if (type == String.class)           return "string";
        if (type == Throwable.class)        return "System.Exception";
        // This exact class is tested before the org.omg. prefix rule below, which would otherwise
        // rename it.
        if (type == org.omg.CORBA.Object.class)
			return "com.sybase.iiop.net.ObjectRef";
        // Recurses once per dimension, e.g. int[][] gives integer()().
        if (type.isArray()) return getName(type.getComponentType()) + "()";
        if (type == boolean.class)          return "boolean";
        if (type == Boolean.class)          return "nullable(of boolean)";
        if (type == char.class)             return "char";
        if (type == Character.class)        return "nullable(of char)";
        if (type == float.class)            return "single";
        if (type == Float.class)            return "nullable(of single)";
        if (type == double.class)           return "double";
        if (type == Double.class)           return "nullable(of double)";
        if (type == byte.class)             return "byte";
        if (type == Byte.class)             return "nullable(of byte)";
        if (type == short.class)            return "short";
        if (type == Short.class)            return "nullable(of short)";
        if (type == int.class)              return "integer";
        if (type == Integer.class)          return "nullable(of integer)";
        if (type == long.class)             return "long";
        if (type == Long.class)             return "nullable(of long)";
        if (type == BigDecimal.class)   return "nullable(of decimal)";
        if (type == BigInteger.class)   return "nullable(of decimal)";
        if (type == Calendar.class)      return "nullable(of date)";
        if (type == ResultSet.class ||
            type == RowSet.class)	return "System.Data.DataTable";
	// 23 is the length of "com.sybase.djc.org.omg.", so e.g. com.sybase.djc.org.omg.CORBA.Foo
	// becomes com.sybase.org.omg.CORBA.Foo; this rule must come before the plain org.omg. rule.
	if (type.getName().startsWith(
            "com.sybase.djc.org.omg.")) {
	    return "com.sybase.org.omg." + 
		type.getName().substring(23);
	}
	// Other org.omg. types get com.sybase. in front, e.g. org.omg.CORBA.Any becomes
	// com.sybase.org.omg.CORBA.Any.
	if (type.getName().startsWith("org.omg.")) {
	    return "com.sybase." + type.getName();
	}
        return JavaType.getName(type);
    }
}
