/*
 * Maps a Java class to the type name written for it in C# source; CsClassWriter uses it to type
 * each generated parameter. The checks run in order and the first match wins: fixed names for
 * common types, recursion for arrays, nullable forms for wrapper classes, prefix rewrites for
 * names under org.omg, and JavaType.getName for everything else.
 */
package com.sybase.djc.compiler;

import com.sybase.djc.util.JavaType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSet;
import java.util.Calendar;

import javax.sql.RowSet;

/** Convenience method to handle the CS data types as seen by Java code. */
public abstract class CsType {
    /** Get the name by which the specified type is seen by C#.
        For example, this converts "java.lang.String" to "string" and
        "com.sybase.test.Point[]" to "com.sybase.test.Point[]". */
    public static String getName(Class type) {
        if (type == void.class) {
            return "void";
        }
        else if (type == Object.class) {
            return "object";
        }
        else if (type == String.class) {
            return "string";
        }
        else if (type == Throwable.class) {
            return "System.Exception";
        }
        else if (type == org.omg.CORBA.Object.class) {
            // This check must stay ahead of the general "org.omg." prefix rule below; otherwise
            // this type would become "com.sybase.org.omg.CORBA.Object".
            return "com.sybase.iiop.net.ObjectRef";
        }
        else if (type.isArray()) {
            // Arrays recurse on the element type, so each dimension adds one "[]": for example,
            // Integer[][] gives "int?[][]".
            return getName(type.getComponentType()) + "[]";
        }
        else if (type == boolean.class) {
            return "bool";
        }
        else if (type == Boolean.class) {
            // Each Java wrapper class maps to the nullable C# form because a wrapper value can be
            // null; the primitive maps to the plain form.
            return "bool?";
        }
        else if (type == char.class) {
            return "char";
        }
        else if (type == Character.class) {
            return "char?";
        }
        else if (type == float.class) {
            return "float";
        }
        else if (type == Float.class) {
            return "float?";
        }
        else if (type == double.class) {
            return "double";
        }
        else if (type == Double.class) {
            return "double?";
        }
        else if (type == byte.class) {
            return "byte";
        }
        else if (type == Byte.class) {
            return "byte?";
        }
        else if (type == short.class) {
            return "short";
        }
        else if (type == Short.class) {
            return "short?";
        }
        else if (type == int.class) {
            return "int";
        }
        else if (type == Integer.class) {
            return "int?";
        }
        else if (type == long.class) {
            return "long";
        }
        else if (type == Long.class) {
            return "long?";
        }
        else if (type == BigDecimal.class  ||  type == BigInteger.class) {
            // BigDecimal and BigInteger both map to the same nullable decimal.
            return "decimal?";
        }
        else if (type == Calendar.class) {
            return "System.DateTime?";
        }
        else if (type == ResultSet.class  ||  type == RowSet.class) {
            return "System.Data.DataTable";
        }
        else if (type.getName().startsWith("com.sybase.djc.org.omg.")) {
            // 23 is the length of "com.sybase.djc.org.omg.", so only the rest is kept:
            // com.sybase.djc.org.omg.CORBA.Any becomes com.sybase.org.omg.CORBA.Any.
            return "com.sybase.org.omg." + type.getName().substring(23);
        }
        else if (type.getName().startsWith("org.omg.")) {
            return "com.sybase." + type.getName();
        }
        else {
            return JavaType.getName(type);
        }
    }
}
