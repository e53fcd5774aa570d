/*
 * Maps Java types and names to OC type names. Names marked with a leading "@" become
 * underscore-joined class names and pointer types, reflected classes map to fixed SUP or NS type
 * names, and mustRetain classifies the resulting type strings. A process-wide flag makes every "@"
 * parameter type become "id" instead.
 */
package com.sybase.djc.compiler;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;

public abstract class OcType {

    /**
     * Static and never reset, so once setIdWorkaround runs it affects every later getParamType
     * call in the JVM.
     */
    private static boolean _idWorkaround = false;

    public static void setIdWorkaround() {
      _idWorkaround = true;
    }

    public static boolean getIdWorkaround() {
      return _idWorkaround;
    }

    public static String getClassName(String name) {
        // For example, "@a.b.C" becomes "a_b_C"; names without "@" are returned unchanged.
        if (name.startsWith("@")) {
            name = name.substring(1).replace('.', '_');
        }
        return name;
    }

    public static String getParamType(String type) {

        // A marked name "@a.b.C" becomes the pointer "a_b_C*", or "id" when the workaround is on.
        if (type.startsWith("@")) {
            if (_idWorkaround) {
              return "id";
            }
            return getClassName(type) + "*";
        }
        return getClassName(type);
    }

    public static String getParamType(Class type) {

        if (type == void.class) {
            return "void";
        }

        if (type == Object.class) {
            return "id";
        }

        if (type == String.class) {
            return "SUPString";
        }

        // Checked before the element-type cases, so every array, including int[], maps to
        // NSArray*.
        if (type.isArray()) {
            return "NSArray*";
        }

        // Primitives map to plain SUP names and their wrappers to SUPNullable names, so
        // null-capable values keep a distinct type.
        if (type == boolean.class) {
            return "SUPBoolean";
        }
        if (type == Boolean.class) {
            return "SUPNullableBoolean";
        }

        if (type == char.class) {
            return "SUPChar";
        }
        if (type == Character.class) {
            return "SUPNullableChar";
        }

        if (type == byte.class) {
            return "SUPByte";
        }
        if (type == Byte.class) {
            return "SUPNullableByte";
        }

        if (type == short.class) {
            return "SUPShort";
        }
        if (type == Short.class) {
            return "SUPNullableShort";
        }

        if (type == int.class) {
            return "SUPInt";
        }
        if (type == Integer.class) {
            return "SUPNullableInt";
        }

        if (type == long.class) {
            return "SUPLong";
        }
        if (type == Long.class) {
            return "SUPNullableLong";
        }
        if (type == BigInteger.class) {
            return "SUPNullableInteger";
        }

        if (type == BigDecimal.class) {
            return "SUPNullableDecimal";
        }

        if (type == float.class) {
            return "SUPFloat";
        }
        if (type == Float.class) {
            return "SUPNullableFloat";
        }

        if (type == double.class) {
            return "SUPDouble";
        }
        if (type == Double.class) {
            return "SUPNullableDouble";
        }

        if (type == Calendar.class) {
            return "SUPNullableDateTime";
        }

        // Any other class falls back to its reflected name; for example, java.util.Date comes back
        // as "java.util.Date".
        return getParamType(type.getName());
    }

    /**
     * The pipes around the type force whole-entry matches, so "SUPDate" is true but "SUPDat" is
     * false. "NSArray*" is true through the "*" suffix, and "SUPInt" is false.
     */
    public static boolean mustRetain(String type) {
        return (
            type.startsWith("SUPNullable") ||
            type.startsWith("@") ||
            type.startsWith("id<") ||
            type.endsWith("*") ||
            "|SUPString|SUPBinary|SUPInteger|SUPDecimal|SUPDate|SUPTime|SUPDateTime|".indexOf("|" + type + "|") != -1
        );
    }
}
