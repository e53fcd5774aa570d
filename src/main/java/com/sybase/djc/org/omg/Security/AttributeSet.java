/*
 * Publishes the single int constant 6 through the static field value.
 */
package com.sybase.djc.org.omg.Security;

public interface AttributeSet
{
    public static final int value = 6;
}
