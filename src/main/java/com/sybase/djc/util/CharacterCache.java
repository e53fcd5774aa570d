/*
 * Hands out shared Character instances for chars up to MAX_VALUE, indexed by char code; larger
 * chars get a new Character on each call. MAX_VALUE comes from the system property
 * djc.CharacterCache.MAX_VALUE, or 255 when it is unset.
 */
package com.sybase.djc.util;

public abstract class CharacterCache
  {
    //by default covers ISO Latin-1, which is wider than ASCII
    private static final int MAX_VALUE = Integer.parseInt(System.getProperty("djc.CharacterCache.MAX_VALUE", "255")); 

    /**
     * Must be declared after MAX_VALUE, because static initializers run in text order and
     * getCache() reads MAX_VALUE.
     */
    private static final Character[] CACHE = getCache();

    public static Character get(char c)
      {
        if (c <= MAX_VALUE)
          {
            return CACHE[c];
          }
        return new Character(c);
      }

    private static Character[] getCache()
      {
        Character[] cache = new Character[1 + MAX_VALUE];
        for (int c = 0; c <= MAX_VALUE; c++)
          {
            cache[c] = new Character((char)c);
          }
        return cache;
      }
  }
