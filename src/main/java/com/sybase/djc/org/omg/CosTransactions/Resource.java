/*
 * Combines a CORBA object reference with the ResourceOperations methods in one type.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface Resource extends org.omg.CORBA.Object, ResourceOperations {
}
