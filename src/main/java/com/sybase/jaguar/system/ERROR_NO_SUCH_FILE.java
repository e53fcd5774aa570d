/*
 * Holds 4 in its single constant field, value.
 */
package com.sybase.jaguar.system;

public abstract interface ERROR_NO_SUCH_FILE
{
    public static final int value = 4;
}
