package com.sybase.djc.util;

/**
 * Hexadecimal text for bytes: two upper case digits per byte.
 */
public abstract class Base16Binary
{
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String toString(byte[] bytes)
    {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++)
        {
            // The mask makes negative bytes 128 to 255, so byte -1 becomes "FF".
            int b = bytes[i] & 0xff;
            // High digit first: 0x3C gives "3C".
            chars[2 * i] = HEX[b >> 4];
            chars[2 * i + 1] = HEX[b & 0x0f];
        }
        return new String(chars);
    }

    /**
     * Accepts upper and lower case digits.
     */
    public static byte[] fromString(String s)
    {
        if (s.length() % 2 != 0)
        {
            throw new IllegalArgumentException("odd length hexadecimal string: " + s);
        }
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = (byte) ((digit(s.charAt(2 * i)) << 4) | digit(s.charAt(2 * i + 1)));
        }
        return bytes;
    }

    private static int digit(char c)
    {
        // Character.digit also accepts non-ASCII decimal digits, not only '0' to '9'.
        int d = Character.digit(c, 16);
        if (d == -1)
        {
            throw new IllegalArgumentException("bad hexadecimal digit: " + c);
        }
        return d;
    }
}
