package com.sybase.djc.util;

/**
 * Shared empty arrays and small array helpers.
 */
public abstract class ArrayUtil
{
    /**
     * A zero-length array cannot be changed, so one instance can be shared by all callers.
     */
    public static final boolean[] EMPTY_BOOLEAN_ARRAY = new boolean[0];

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    public static final Class[] EMPTY_CLASS_ARRAY = new Class[0];

    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    /**
     * Returns a new array holding length bytes of the given array starting at offset.
     */
    public static byte[] getBytes(byte[] bytes, int offset, int length)
    {
        byte[] result = new byte[length];
        // Throws IndexOutOfBoundsException when offset plus length goes past the end of bytes.
        System.arraycopy(bytes, offset, result, 0, length);
        return result;
    }

    public static byte[] copy(byte[] bytes)
    {
        if (bytes == null)
        {
            return null;
        }
        return getBytes(bytes, 0, bytes.length);
    }

    /**
     * Returns a new array of the given size with the elements of the old array at the start.
     */
    public static Object[] newObjectArray(int size, Object[] oldArray)
    {
        Object[] result = new Object[size];
        // A smaller size truncates; a larger one leaves nulls at the end, e.g. size 5 from 3
        // elements leaves two.
        System.arraycopy(oldArray, 0, result, 0, Math.min(size, oldArray.length));
        return result;
    }
}
