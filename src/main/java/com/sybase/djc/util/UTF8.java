package com.sybase.djc.util;

import java.nio.charset.Charset;

/**
 * Conversions between Strings and their UTF-8 bytes.
 */
public abstract class UTF8
{
    /**
     * Looked up once, so the conversions need no lookup by name on each call.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static byte[] fromString(String s)
    {
        if (s == null)
        {
            return null;
        }
        return s.getBytes(UTF_8);
    }

    public static String toString(byte[] bytes)
    {
        if (bytes == null)
        {
            return null;
        }
        return new String(bytes, UTF_8);
    }

    /**
     * There is no null check here, unlike the other two methods: a null array throws.
     */
    public static String toString(byte[] bytes, int offset, int length)
    {
        return new String(bytes, offset, length, UTF_8);
    }
}
