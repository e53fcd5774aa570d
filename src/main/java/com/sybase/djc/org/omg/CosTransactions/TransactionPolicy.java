/*
 * Remote reference type that is both a CORBA Policy and carries the transaction-policy operations.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface TransactionPolicy extends org.omg.CORBA.Policy, org.omg.CORBA.Object, TransactionPolicyOperations
{
}
