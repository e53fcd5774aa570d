package com.sybase.djc.org.omg.Security;

/**
 * Enum with two ordinals, 0 and 1. from_int maps a wire ordinal back to the instance registered
 * for it.
 */
public class AuditCombinator implements org.omg.CORBA.portable.IDLEntity
{
    private int __value;
    private static int __size = 2;
    /**
     * Must stay above the constants, because statics initialize in order and the constructor
     * stores into this array.
     */
    private static AuditCombinator[] __array = new AuditCombinator [__size];

    public static final int _SecAllSelectors = 0;
    public static final AuditCombinator SecAllSelectors = new AuditCombinator(_SecAllSelectors);
    public static final int _SecAnySelector = 1;
    public static final AuditCombinator SecAnySelector = new AuditCombinator(_SecAnySelector);

    public int value ()
    {
        return __value;
    }

    public static AuditCombinator from_int (int value)
    {
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected AuditCombinator (int value)
    {
        __value = value;
        __array[__value] = this;
    }
} // class AuditCombinator
