/*
 * Holds the short constant 6 under the name Requires_either.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface Requires_either {
	short value = 6;
}
