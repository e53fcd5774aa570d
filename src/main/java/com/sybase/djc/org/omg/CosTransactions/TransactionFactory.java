/*
 * Remote reference type that joins the CORBA Object contract with the factory's create and
 * recreate operations.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface TransactionFactory extends org.omg.CORBA.Object, TransactionFactoryOperations
{
}
