/*
 * Holds the short constant 1; REQUIRES and SHARED share this value.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface PERMIT {
	short value = 1;
}
