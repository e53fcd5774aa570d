/*
 * Holds the short constant 2 under the name Requires_shared.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface Requires_shared {
	short value = 2;
}
