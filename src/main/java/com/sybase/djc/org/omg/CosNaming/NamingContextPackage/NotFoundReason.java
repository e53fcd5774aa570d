package com.sybase.djc.org.omg.CosNaming.NamingContextPackage;

public class NotFoundReason implements org.omg.CORBA.portable.IDLEntity
{
    private int __value;
    /**
     * __size and __array are declared before the constants so that the array already exists when
     * each constant's constructor registers itself.
     */
    private static int __size = 3;
    private static NotFoundReason[] __array = new NotFoundReason [__size];

    public static final int _missing_node = 0;
    public static final NotFoundReason missing_node = new NotFoundReason(_missing_node);
    public static final int _not_context = 1;
    public static final NotFoundReason not_context = new NotFoundReason(_not_context);
    public static final int _not_object = 2;
    public static final NotFoundReason not_object = new NotFoundReason(_not_object);

    public int value ()
    {
        return __value;
    }

    /**
     * Maps a wire value back to its shared instance. Anything outside 0..2 throws BAD_PARAM.
     */
    public static NotFoundReason from_int (int value)
    {
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    /**
     * Registers the instance at index value. A value of 3 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    protected NotFoundReason (int value)
    {
        __value = value;
        __array[__value] = this;
    }
} // class NotFoundReason
