/*
 * Holds 1 in value, the lowest of the ERROR_ constants.
 */
package com.sybase.jaguar.system;

public abstract interface ERROR_UNSPECIFIED
{
    public static final int value = 1;
}
