/*
 * Hands out shared Byte instances for all 256 byte values from a table built at class load. Each
 * value is found at index value − (−128), so −128 maps to 0 and 127 to 255.
 */
package com.sybase.djc.util;

public abstract class ByteCache
  {
    private static final int MIN_VALUE = Byte.MIN_VALUE;

    private static final int MAX_VALUE = Byte.MAX_VALUE;

    private static final Byte[] CACHE = getCache();

    public static Byte get(byte i)
      {
        if (i >= MIN_VALUE && i <= MAX_VALUE)
          {
            return CACHE[i - MIN_VALUE];
          }
        return new Byte(i);
      }

    private static Byte[] getCache()
      {
        Byte[] cache = new Byte[1 + MAX_VALUE - MIN_VALUE];
        for (int i = MIN_VALUE; i <= MAX_VALUE; i++)
          {
            cache[i - MIN_VALUE] = new Byte((byte) i);
          }
        return cache;
      }
  }
