/*
 * Holds the short constant 1 as value, implicitly public static final.
 */
package com.sybase.djc.org.omg.GIOP;

public interface ProfileAddr
{
	// Constants
	short value = 1;
}
