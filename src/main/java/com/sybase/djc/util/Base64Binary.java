package com.sybase.djc.util;

import com.sybase.djc.SystemException;

import java.util.Base64;

/**
 * Base64 text for bytes (RFC 2045 alphabet, no line breaks). Whitespace in decoded text is
 * ignored.
 */
public abstract class Base64Binary
{
    public static String toString(byte[] bytes)
    {
        // The basic encoder adds no line breaks.
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static byte[] decode(String s) throws Base64DecodingException
    {
        try
        {
            // The MIME decoder skips every character outside the Base64 alphabet, not only
            // whitespace.
            return Base64.getMimeDecoder().decode(s);
        }
        catch (IllegalArgumentException ex)
        {
            throw new Base64DecodingException(ex.getMessage());
        }
    }

    public static byte[] fromString(String s)
    {
        try
        {
            return decode(s);
        }
        catch (Base64DecodingException ex)
        {
            // Wraps the checked exception for callers that treat bad text as a system error.
            throw new SystemException(ex);
        }
    }
}
