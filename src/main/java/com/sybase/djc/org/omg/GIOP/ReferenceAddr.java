/*
 * Holds the short constant 2 as value, implicitly public static final.
 */
package com.sybase.djc.org.omg.GIOP;

public interface ReferenceAddr
{
	// Constants
	short value = 2;
}
