/*
 * Coordinator reference type: the CORBA object contract combined with the operations in
 * CoordinatorOperations.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface Coordinator extends org.omg.CORBA.Object, CoordinatorOperations {
}
