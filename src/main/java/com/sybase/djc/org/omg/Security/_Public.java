/*
 * Declares the int constant 1 under the name value, following the IDL constant mapping.
 */
package com.sybase.djc.org.omg.Security;

public interface _Public {
	public static final int value = (int) 1;
}
