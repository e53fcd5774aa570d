/*
 * Transaction context reference type: CORBA Current, the base object contract, and the operations
 * in CurrentOperations combined.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface Current extends org.omg.CORBA.Current, org.omg.CORBA.Object, CurrentOperations {
}
