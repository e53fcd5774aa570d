/*
 * Holds the short constant 1, equal to PERMIT and REQUIRES.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface SHARED {
	short value = 1;
}
