package com.sybase.djc.util;

/**
 * <code>ObjectPair</code> wraps two <code>Object</code>s in an
 * <code>Object</code> which can be successfully used as a key in a map.
 * 
 * @see java.util.Map
 */
public class ObjectPair
{
    private final Object a;
    private final Object b;

    /**
     * Neither value is checked, and a null makes hashCode, equals and toString throw.
     */
    public ObjectPair(Object a, Object b)
    {
        this.a = a;
        this.b = b;
    }

    public int hashCode()
    {
        // The hash ignores order, so (x, y) and (y, x) collide but are not equal.
        return a.hashCode() ^ b.hashCode();
    }

    public boolean equals(Object thatObject)
    {
        // A non-ObjectPair argument, including null, is never equal.
        if (!(thatObject instanceof ObjectPair)) { return false; }
        ObjectPair that = (ObjectPair) thatObject;
        // Identity checks come first to skip equals when the same objects are shared.
        if (a == that.a) { if (b == that.b) { return true; } else { return b.equals(that.b); } }
        if (b == that.b) { return a.equals(that.a); } 
        return a.equals(that.a) && b.equals(that.b);
    }
    
    public String toString()
    {
        return StringBuilderUtil.append("(", a.toString(), ", ", b.toString(), ")");
    }
}
