/*
 * Hands out shared Long objects for values in a range set by system properties, and creates new
 * ones outside that range.
 */
package com.sybase.djc.util;

public abstract class LongCache
{
    private static final int MIN_VALUE = Integer.parseInt(System.getProperty("djc.LongCache.MIN_VALUE", "-99"));
    private static final int MAX_VALUE = Integer.parseInt(System.getProperty("djc.LongCache.MAX_VALUE", "999"));

    /**
     * Must stay below MIN_VALUE and MAX_VALUE, because static fields initialise in order and
     * getCache needs both to be set.
     */
    private static final Long[] CACHE = getCache();


    public static Long get(long i)
    {
        if (i < MIN_VALUE || i > MAX_VALUE)
        {
            return new Long(i);
        }
        else
        {
            // With the default -99, get(5) returns CACHE[104].
            return CACHE[((int)i) - MIN_VALUE];
        }
    }

    public static Long get(Long i)
    {
        return i;
    }
    
    

    private static Long[] getCache()
    {
        Long[] cache = new Long[1 + MAX_VALUE - MIN_VALUE];

        for (int i = MIN_VALUE; i <= MAX_VALUE; i++)
        {
            cache[i - MIN_VALUE] = new Long(i);
        }

        return cache;
    }


}
