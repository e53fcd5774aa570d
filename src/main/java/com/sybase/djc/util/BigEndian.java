package com.sybase.djc.util;

/**
 * Reads and writes integers in byte arrays, most significant byte first.
 */
public abstract class BigEndian
{
    public static short getShort(byte[] bytes, int offset)
    {
        // The result is signed: bytes FF FF give -1.
        return (short) (((bytes[offset] & 0xff) << 8) | (bytes[offset + 1] & 0xff));
    }

    public static void setShort(byte[] bytes, int offset, short value)
    {
        // Only the low 8 bits of each shift are stored, so sign extension does not matter.
        bytes[offset] = (byte) (value >> 8);
        bytes[offset + 1] = (byte) value;
    }

    public static int getInt(byte[] bytes)
    {
        return getInt(bytes, 0);
    }

    public static int getInt(byte[] bytes, int offset)
    {
        // Each byte is masked so its sign does not fill the upper bits; the bytes at offset to
        // offset + 3 are read.
        return ((bytes[offset] & 0xff) << 24)
            | ((bytes[offset + 1] & 0xff) << 16)
            | ((bytes[offset + 2] & 0xff) << 8)
            | (bytes[offset + 3] & 0xff);
    }

    public static long getLong(byte[] bytes)
    {
        return getLong(bytes, 0);
    }

    public static long getLong(byte[] bytes, int offset)
    {
        long value = 0;
        for (int i = 0; i < 8; i++)
        {
            value = (value << 8) | (bytes[offset + i] & 0xff);
        }
        return value;
    }

    public static byte[] getLongBytes(long value)
    {
        byte[] bytes = new byte[8];
        for (int i = 7; i >= 0; i--)
        {
            // Filled from the last index, so bytes[7] holds the lowest byte.
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }

    /**
     * Reads the 6 bytes at the offset as an unsigned 48 bit number.
     */
    public static long get48BitLong(byte[] bytes, int offset)
    {
        // The result is never negative: at most 2^48 - 1.
        long value = 0;
        for (int i = 0; i < 6; i++)
        {
            value = (value << 8) | (bytes[offset + i] & 0xff);
        }
        return value;
    }

    public static long get48BitLong(byte[] bytes)
    {
        return get48BitLong(bytes, 0);
    }

    /**
     * Writes the low 48 bits of the value into the 6 bytes at the offset.
     */
    public static void set48BitLong(byte[] bytes, int offset, long value)
    {
        // Bits above 48 are dropped: 2^48 + 5 is written as 00 00 00 00 00 05.
        for (int i = 5; i >= 0; i--)
        {
            bytes[offset + i] = (byte) value;
            value >>>= 8;
        }
    }

    public static byte[] get48BitLongBytes(long value)
    {
        byte[] bytes = new byte[6];
        set48BitLong(bytes, 0, value);
        return bytes;
    }
}
