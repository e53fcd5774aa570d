/*
 * Declares the int constant 6 under the name value, following the IDL constant mapping.
 */
package com.sybase.djc.org.omg.Security;

public interface Time {
	public static final int value = (int) 6;
}
