/*
 * Holds the short constant 0 as value, under the name PREVENT.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface PREVENT {
	short value = 0;
}
