/*
 * Declares the int constant 5 under the name value, following the IDL constant mapping.
 */
package com.sybase.djc.org.omg.Security;

public interface SuccessFailure {
	public static final int value = (int) 5;
}
