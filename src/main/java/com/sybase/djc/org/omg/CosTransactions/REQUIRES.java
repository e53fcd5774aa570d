/*
 * Holds the short constant 1, the same value as PERMIT and SHARED.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface REQUIRES {
	short value = 1;
}
