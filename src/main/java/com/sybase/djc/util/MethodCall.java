/*
 * A single-method callback taking no arguments whose invoke returns an Object.
 */
package com.sybase.djc.util;

public interface MethodCall
{
    Object invoke();
}
