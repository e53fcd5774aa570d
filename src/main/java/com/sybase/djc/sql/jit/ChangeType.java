/*
 * Integer codes for the three kinds of row change: insert, update and delete.
 */
package com.sybase.djc.sql.jit;

public abstract class ChangeType
{
    public static final int INSERT = 1;
    public static final int UPDATE = 2;
    public static final int DELETE = 3;
}
