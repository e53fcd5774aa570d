/*
 * Enum-style IDL type with six singleton constants numbered 0 to 5; each constructor call
 * registers the new instance in a static lookup array, so from_int can map a number back to the
 * shared instance.
 */
package com.sybase.djc.org.omg.GIOP;

public class LocateStatusType_1_2 implements org.omg.CORBA.portable.IDLEntity {
    private        int __value;
    private static int __size = 6;
    /**
     * __size and __array are declared before the constants, so the array already exists when their
     * initializers run the constructor; moved below them, the array would still be null there.
     */
    private static LocateStatusType_1_2[] __array = new LocateStatusType_1_2 [__size];


    public static final int _UNKNOWN_OBJECT = 0;
    public static final LocateStatusType_1_2 UNKNOWN_OBJECT = new LocateStatusType_1_2 (_UNKNOWN_OBJECT);


    public static final int _OBJECT_HERE = 1;
    public static final LocateStatusType_1_2 OBJECT_HERE = new LocateStatusType_1_2 (_OBJECT_HERE);


    public static final int _OBJECT_FORWARD = 2;
    public static final LocateStatusType_1_2 OBJECT_FORWARD = new LocateStatusType_1_2 (_OBJECT_FORWARD);


    public static final int _OBJECT_FORWARD_PERM = 3;
    public static final LocateStatusType_1_2 OBJECT_FORWARD_PERM = new LocateStatusType_1_2 (_OBJECT_FORWARD_PERM);


    public static final int _LOC_SYSTEM_EXCEPTION = 4;
    public static final LocateStatusType_1_2 LOC_SYSTEM_EXCEPTION = new LocateStatusType_1_2 (_LOC_SYSTEM_EXCEPTION);


    public static final int _LOC_NEEDS_ADDRESSING_MODE = 5;
    public static final LocateStatusType_1_2 LOC_NEEDS_ADDRESSING_MODE = new LocateStatusType_1_2 (_LOC_NEEDS_ADDRESSING_MODE);

    public int value () {
        return this.__value;
    }

    /**
     * Range-checked lookup: from_int(2) returns OBJECT_FORWARD, while -1 or 6 throws BAD_PARAM.
     */
    public static LocateStatusType_1_2 from_int (int value) {
        if (value >= 0 && value < __size) {
            return __array[value];
        } else {
            throw new org.omg.CORBA.BAD_PARAM ();
        }
    }

    protected LocateStatusType_1_2 (int value) {
        this.__value = value;
        __array[this.__value] = this;
    }
}
