/*
 * Holds 5 in value, between the file and statistic codes.
 */
package com.sybase.jaguar.system;

public abstract interface ERROR_NO_SUCH_STATPROVIDER
{
    public static final int value = 5;
}
