/*
 * Holds 6, the highest of the ERROR_ constants, in value.
 */
package com.sybase.jaguar.system;

public abstract interface ERROR_NO_SUCH_STATISTIC
{
    public static final int value = 6;
}
