package com.sybase.djc.util;

/**
 * Concatenates strings through one StringBuilder sized for the result.
 */
public abstract class StringBuilderUtil
{
    public static String append(String... parts)
    {
        int length = 0;
        for (int i = 0; i < parts.length; i++)
        {
            // 4 is the length of "null", which StringBuilder.append writes for a null part.
            length += parts[i] == null ? 4 : parts[i].length();
        }
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < parts.length; i++)
        {
            sb.append(parts[i]);
        }
        return sb.toString();
    }
}
