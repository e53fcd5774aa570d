/*
 * Hands out shared Short objects for short values within a range read once from system properties,
 * and creates a new Short for values outside it.
 */
package com.sybase.djc.util;

/**
 * @field=MIN_VALUE@type=int@decl=${init}
 * @field=${init}@expr=Integer.parseInt(System.getProperty("djc.ShortCache.MIN_VALUE", "-99"))
 * @field=MAX_VALUE@type=int@decl=${init}
 * @field=${init}@expr=Integer.parseInt(System.getProperty("djc.ShortCache.MAX_VALUE", "999"))
 * @field=CACHE@type=Short[]@decl=${init}
 * @field=${init}@expr=getCache()
 * 
 * @method=get@super=static
 * @param=i@type=short
 * @return=shortObj@type=Short
 * @method=getCache@type=Short[]
 * @super=static
 * @comment=Returns a cached Short object for a short value
 */
public abstract class ShortCache
{
    /**
     * Defaults to -99 when djc.ShortCache.MIN_VALUE is unset, and a non-numeric value makes
     * Integer.parseInt throw during class initialization.
     */
    private static final int MIN_VALUE = Integer.parseInt(System.getProperty("djc.ShortCache.MIN_VALUE", "-99"));

    private static final int MAX_VALUE = Integer.parseInt(System.getProperty("djc.ShortCache.MAX_VALUE", "999"));

    /**
     * Declared after both bounds because static initializers run in textual order and getCache
     * reads them.
     */
    private static final Short[] CACHE = getCache();

    //@method=get@super=static
    public static Short get(short i)
    {
        if (i >= MIN_VALUE && i <= MAX_VALUE)
        {
            // Offsetting by MIN_VALUE maps the smallest cached value to slot 0, so with the
            // defaults -99 is index 0 and 999 is index 1098.
            return CACHE[i - MIN_VALUE];
        }
        return new Short(i);
    }
    
    private static Short[] getCache()
    {
        Short[] cache = new Short[1 + MAX_VALUE - MIN_VALUE];
        for (int i = MIN_VALUE; i <= MAX_VALUE; i++)
        {
            cache[i - MIN_VALUE] = new Short((short)i);
        }
        return cache;
    }
}
