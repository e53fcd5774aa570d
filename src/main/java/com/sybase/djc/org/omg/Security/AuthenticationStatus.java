package com.sybase.djc.org.omg.Security;

/**
 * Four values, ordinals 0 to 3. __size must equal the number of constants, or from_int rejects
 * valid ordinals or a constructor indexes past __array.
 */
public class AuthenticationStatus implements org.omg.CORBA.portable.IDLEntity
{
    private int __value;
    private static int __size = 4;
    private static AuthenticationStatus[] __array = new AuthenticationStatus [__size];

    public static final int _SecAuthSuccess = 0;
    public static final AuthenticationStatus SecAuthSuccess = new AuthenticationStatus(_SecAuthSuccess);
    public static final int _SecAuthFailure = 1;
    public static final AuthenticationStatus SecAuthFailure = new AuthenticationStatus(_SecAuthFailure);
    public static final int _SecAuthContinue = 2;
    public static final AuthenticationStatus SecAuthContinue = new AuthenticationStatus(_SecAuthContinue);
    public static final int _SecAuthExpired = 3;
    public static final AuthenticationStatus SecAuthExpired = new AuthenticationStatus(_SecAuthExpired);

    public int value ()
    {
        return __value;
    }

    public static AuthenticationStatus from_int (int value)
    {
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    /**
     * Each constant registers itself at its ordinal, so ordinals must be distinct and below
     * __size.
     */
    protected AuthenticationStatus (int value)
    {
        __value = value;
        __array[__value] = this;
    }
} // class AuthenticationStatus
