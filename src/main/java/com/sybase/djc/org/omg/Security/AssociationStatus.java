package com.sybase.djc.org.omg.Security;

public class AssociationStatus implements org.omg.CORBA.portable.IDLEntity
{
    private int __value;
    /**
     * These must stay above the constants. Static initialisers run in text order, and each
     * constructor stores itself into __array.
     */
    private static int __size = 3;
    private static AssociationStatus[] __array = new AssociationStatus [__size];

    public static final int _SecAssocSuccess = 0;
    public static final AssociationStatus SecAssocSuccess = new AssociationStatus(_SecAssocSuccess);
    public static final int _SecAssocFailure = 1;
    public static final AssociationStatus SecAssocFailure = new AssociationStatus(_SecAssocFailure);
    public static final int _SecAssocContinue = 2;
    public static final AssociationStatus SecAssocContinue = new AssociationStatus(_SecAssocContinue);

    public int value ()
    {
        return __value;
    }

    /**
     * Only 0, 1 and 2 map to instances; anything else throws BAD_PARAM.
     */
    public static AssociationStatus from_int (int value)
    {
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected AssociationStatus (int value)
    {
        __value = value;
        __array[__value] = this;
    }
} // class AssociationStatus
