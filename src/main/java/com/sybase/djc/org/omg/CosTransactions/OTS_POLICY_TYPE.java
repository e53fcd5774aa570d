/*
 * Holds the int constant 56 under the name OTS_POLICY_TYPE.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface OTS_POLICY_TYPE {
	int value = 56;
}
