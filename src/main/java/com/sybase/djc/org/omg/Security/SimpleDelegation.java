/*
 * Declares the short constant 256 under the name value, following the IDL constant mapping.
 */
package com.sybase.djc.org.omg.Security;

public interface SimpleDelegation {
	public static final short value = (short) 256;
}
