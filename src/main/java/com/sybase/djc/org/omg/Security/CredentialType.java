/*
 * Fixed two-member enumeration that maps the ints 0 and 1 to one shared instance each. Each
 * instance registers itself in a static table when it is built, so from_int returns those same
 * objects and callers can compare them by identity.
 */
package com.sybase.djc.org.omg.Security;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public class CredentialType implements IDLEntity
{
    private int __value;
    private static int __size;
    /**
     * Lookup table indexed by __value; each slot is filled by the matching constructor call.
     */
    private static CredentialType[] __array;
    public static final int _SecInvocationCredentials = 0;
    public static final CredentialType SecInvocationCredentials;
    public static final int _SecNRCredentials = 1;
    public static final CredentialType SecNRCredentials;
    
    static {
        CredentialType.__size = 2;
        // The table must be allocated before either constant is built, since each constructor
        // writes into it.
        CredentialType.__array = new CredentialType[CredentialType.__size];
        SecInvocationCredentials = new CredentialType(0);
        SecNRCredentials = new CredentialType(1);
    }
    
    public int value() {
        return this.__value;
    }
    
    public static CredentialType from_int(final int n) {
        // For example, from_int(1) returns SecNRCredentials, while -1 or 2 fail this check and
        // raise BAD_PARAM.
        if (n >= 0 && n < CredentialType.__size) {
            return CredentialType.__array[n];
        }
        throw new BAD_PARAM();
    }
    
    protected CredentialType(final int value) {
        this.__value = value;
        // Writes this instance into the table at its own value, so a value outside 0..1 fails
        // here, and a repeated value replaces the earlier entry.
        CredentialType.__array[this.__value] = this;
    }
}
