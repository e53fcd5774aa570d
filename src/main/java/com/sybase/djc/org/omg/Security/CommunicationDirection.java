package com.sybase.djc.org.omg.Security;

/**
 * Three values, ordinals 0 to 2. from_int turns a wire ordinal back into the registered instance.
 */
public class CommunicationDirection implements org.omg.CORBA.portable.IDLEntity
{
    private int __value;
    private static int __size = 3;
    /**
     * Declared before the constants, because their constructors write into it during static
     * initialization.
     */
    private static CommunicationDirection[] __array = new CommunicationDirection [__size];

    public static final int _SecDirectionBoth = 0;
    public static final CommunicationDirection SecDirectionBoth = new CommunicationDirection(_SecDirectionBoth);
    public static final int _SecDirectionRequest = 1;
    public static final CommunicationDirection SecDirectionRequest = new CommunicationDirection(_SecDirectionRequest);
    public static final int _SecDirectionReply = 2;
    public static final CommunicationDirection SecDirectionReply = new CommunicationDirection(_SecDirectionReply);

    public int value ()
    {
        return __value;
    }

    public static CommunicationDirection from_int (int value)
    {
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected CommunicationDirection (int value)
    {
        __value = value;
        __array[__value] = this;
    }
} // class CommunicationDirection
