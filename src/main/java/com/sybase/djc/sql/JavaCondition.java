/*
 * Static helpers evaluate boolean connectives and comparisons over boxed values. Each long
 * overload boxes its primitive through LongCache and delegates to the Object form. Every
 * comparison goes through compare, which widens both operands to one shared type first. The
 * getObject overloads box primitives in the same way.
 */
package com.sybase.djc.sql;

import com.sybase.djc.util.LongCache;

import java.math.BigDecimal;

/**
 * Three-valued (SQL-style) logic and comparisons; a null operand yields null.
 */
public abstract class JavaCondition {
	
    public static Boolean not(Boolean a) {
        // A null operand stays null; otherwise one of the shared Boolean constants is returned,
        // never a new instance.
        if(a==null) return null;
        return a.booleanValue() ? Boolean.FALSE : Boolean.TRUE;
    }

    public static Boolean and(Boolean a, Boolean b) {
        // Any null operand short-circuits to null, even and(null, false).
        if(a==null || b==null) return null;
        return a.booleanValue() && b.booleanValue() ? Boolean.TRUE : Boolean.FALSE;
    }

    public static Boolean or(Boolean a, Boolean b) {
        // A null operand yields null unless the other operand is true, so or(null, true) is true
        // and or(null, false) is null.
        if(a==null) return b!=null && b.booleanValue() ? Boolean.TRUE : null;
        if(b==null) return a.booleanValue() ? Boolean.TRUE : null;
        return a.booleanValue() || b.booleanValue() ? Boolean.TRUE : Boolean.FALSE;
    }

    public static Boolean eq(Object a, Object b) {
        // Equality uses compare, not equals, so Long 5 and Double 5.0 are equal: the Double branch
        // parses both to 5.0.
        if(a==null || b==null) return null;
        return compare(a,b)==0 ? Boolean.TRUE : Boolean.FALSE;
    }

    public static Boolean eq(Object a, long b) {
    	return eq(a,LongCache.get(b));
    }

    public static Boolean eq(long a, Object b) {
    	return eq(LongCache.get(a),b);
    }
    
    public static Boolean ne(Object a, Object b) {
        if(a==null || b==null) return null;
        return compare(a,b)!=0 ? Boolean.TRUE : Boolean.FALSE;
    }

    public static Boolean ne(Object a, long b) {
    	return ne(a,LongCache.get(b));
    }

    public static Boolean ne(long a, Object b) {
    	return ne(LongCache.get(a),b);
    }
    
    public static Boolean lt(Object a, Object b) {
        if(a==null || b==null) return null;
        return compare(a,b) < 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    public static Boolean lt(Object a, long b) {
    	return lt(a,LongCache.get(b));
    }

    public static Boolean lt(long a, Object b) {
    	return lt(LongCache.get(a),b);
    }
    
    public static Boolean le(Object a, Object b) {
        if(a==null || b==null) return null;
        return compare(a,b) <= 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    public static Boolean le(Object a, long b) {
    	return le(a,LongCache.get(b));
    }

    public static Boolean le(long a, Object b) {
    	return le(LongCache.get(a),b);
    }
    
    public static Boolean gt(Object a, Object b) {
        if(a==null || b==null) return null;
        return compare(a,b) > 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    public static Boolean gt(Object a, long b) {
    	return gt(a,LongCache.get(b));
    }

    public static Boolean gt(long a, Object b) {
    	return gt(LongCache.get(a),b);
    }
    
    public static Boolean ge(Object a, Object b) {
        if(a==null || b==null) return null;
        return compare(a,b) >= 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    public static Boolean ge(Object a, long b) {
    	return ge(a,LongCache.get(b));
    }

    public static Boolean ge(long a, Object b) {
    	return ge(LongCache.get(a),b);
    }

    public static Double getObject(double d) {
        // Each call makes a fresh Double, unlike the long overload, which goes through LongCache.
        return new Double(d);
    }

    public static Long getObject(long l) {
        return LongCache.get(l);
    }

    public static Object getObject(Object o) {
        return o;
    }

    private static BigDecimal getDecimal(Object a) {
        if(a instanceof BigDecimal) return (BigDecimal)a;
        // Non-BigDecimal values are parsed from toString, so Double 0.1 becomes exactly 0.1 rather
        // than its binary approximation.
        return new BigDecimal(a.toString());
    }

    private static Double getDouble(Object a) {
        if(a instanceof Double)
            return (Double)a;
        else
            return new Double(a.toString());
    }

    /**
     * Any non-Long operand must be a Number; longValue truncates fractions, so Float 2.7 compares
     * as 2.
     */
    private static Long getLong(Object a) {
        if(a instanceof Long)
            return (Long)a;
        else
            return LongCache.get(((Number)a).longValue());
    }

    // Compares as strings, decimals, doubles or longs, whichever the wider operand calls for.
    private static int compare(Object a, Object b) {
        // If either side is a String, both compare as text, so Long 10 falls below "9" because '1'
        // precedes '9'.
        if(a instanceof String || b instanceof String) return a.toString().compareTo(b.toString());
        // BigDecimal compareTo ignores scale, so 1.0 and 1.00 compare equal.
        if(a instanceof BigDecimal || b instanceof BigDecimal) return getDecimal(a).compareTo(getDecimal(b));
        // Double compareTo orders NaN above every number and -0.0 below 0.0.
        if(a instanceof Double || b instanceof Double) return getDouble(a).compareTo(getDouble(b));
        // Remaining operands compare as longs, e.g. Integer 7 against Long 7 gives 0.
        return getLong(a).compareTo(getLong(b));
    }
}
