/*
 * Holds 2 in value; the ERROR_ interfaces here span codes 1 to 6.
 */
package com.sybase.jaguar.system;

public abstract interface ERROR_NO_SUCH_ENTITY
{
    public static final int value = 2;
}
