/*
 * Returns shared String objects for small int and long values and for char values. These strings
 * are built once when the class loads, and String.valueOf is used for values outside the cached
 * ranges.
 */
package com.sybase.djc.util;

/**
 * @field=MAX_CHAR@type=int@decl=${init}
 * @field=${init}@expr=255
 * @field=MIN_INT@type=int@decl=${init}
 * @field=${init}@expr=-99
 * @field=MAX_INT@type=int@decl=${init}
 * @field=${init}@expr=99
 * @field=CHAR_CACHE@type=String[]@decl=${init}
 * @field=${init}@expr=getCharCache()
 * @field=INT_CACHE@type=String[]@decl=${init}
 * @field=${init}@expr=getIntCache()
 * 
 * @method=valueOf@super=static
 * @param=char@type=char
 * @return=string@type=String
 * @method=valueOf@super=static
 * @param=int@type=int
 * @return=string@type=String
 * @method=valueOf@super=static
 * @param=long@type=long
 * @return=string@type=String
 * @method=getCharCache@type=String[]
 * @super=static
 * @method=getIntCache@type=String[]
 * @super=static
 * 
 */
public abstract class StringCache
{
    private static final int MAX_CHAR = 255;

    private static final int MIN_INT = -99;

    private static final int MAX_INT = 99;

    /**
     * Placed after the bounds because static initializers run in order and the cache builders read
     * them.
     */
    private static final String[] CHAR_CACHE = getCharCache();

    private static final String[] INT_CACHE = getIntCache();

    //@method=valueOf@super=static
    public static String valueOf(char c)
    {
        return c <= MAX_INT
               ? CHAR_CACHE[c]
               : String.valueOf(c);
    }
    
    //@method=valueOf@super=static
    public static String valueOf(int i)
    {
        // Values from -99 to 99 map into INT_CACHE by subtracting MIN_INT, so -99 is index 0, 0 is
        // index 99 and 99 is index 198.
        return i >= MIN_INT && i <= MAX_INT
           ? INT_CACHE[i - MIN_INT]
           : String.valueOf(i);
    }

    //@method=valueOf@super=static
    public static String valueOf(long i)
    {
        // The range check is made on the long before the cast, so the (int) narrowing can't wrap a
        // large value into a valid index.
        return i >= MIN_INT && i <= MAX_INT
           ? INT_CACHE[(int)i - MIN_INT]
           : String.valueOf(i);
    }
    
    private static String[] getCharCache()
    {
        // Builds 256 entries, one for each char code from 0 through 255.
        String[] cache = new String[1 + MAX_CHAR];
        for (int i = 0; i <= MAX_CHAR; i++)
        {
            cache[i] = String.valueOf((char)i);
        }
        return cache;
    }
    
    private static String[] getIntCache()
    {
        // Builds 1 + 99 - (-99) = 199 entries.
        String[] cache = new String[1 + MAX_INT - MIN_INT];
        for (int i = MIN_INT; i <= MAX_INT; i++)
        {
            cache[i - MIN_INT] = String.valueOf(i);
        }
        return cache;
    }
}
