/*
 * Control reference type: the CORBA object contract combined with the operations in
 * ControlOperations.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface Control extends org.omg.CORBA.Object, ControlOperations {
}
