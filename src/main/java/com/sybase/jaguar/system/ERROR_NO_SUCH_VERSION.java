/*
 * Holds 3 in value, one above the entity code 2.
 */
package com.sybase.jaguar.system;

public abstract interface ERROR_NO_SUCH_VERSION
{
    public static final int value = 3;
}
