package com.sybase.djc.util;

/**
 * Boxes ints, sharing one Integer per value within MIN_VALUE..MAX_VALUE. The range defaults to
 * -99..999 and can be changed through system properties.
 */
public abstract class IntegerCache
{
    private static final int MIN_VALUE = Integer.parseInt(System.getProperty("djc.IntegerCache.MIN_VALUE", "-99"));

    private static final int MAX_VALUE = Integer.parseInt(System.getProperty("djc.IntegerCache.MAX_VALUE", "999"));

    /**
     * Declared after MIN_VALUE and MAX_VALUE on purpose: static fields initialize in textual
     * order, and getCache reads both.
     */
    private static final Integer[] CACHE = getCache();

    public static Integer get(int i)
    {
        if (i >= MIN_VALUE && i <= MAX_VALUE)
        {
            return CACHE[i - MIN_VALUE];
        }
        return new Integer(i);
    }

    private static Integer[] getCache()
    {
        // With the defaults the array has 1 + 999 - (-99) = 1099 slots, and slot 0 holds -99.
        Integer[] cache = new Integer[1 + MAX_VALUE - MIN_VALUE];
        for (int i = MIN_VALUE; i <= MAX_VALUE; i++)
        {
            cache[i - MIN_VALUE] = new Integer(i);
        }
        return cache;
    }
}
