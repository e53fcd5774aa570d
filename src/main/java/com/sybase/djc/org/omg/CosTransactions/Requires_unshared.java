/*
 * Holds the short constant 5 under the name Requires_unshared.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface Requires_unshared {
	short value = 5;
}
