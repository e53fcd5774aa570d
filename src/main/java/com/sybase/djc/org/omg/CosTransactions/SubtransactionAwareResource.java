/*
 * Combines the Resource interface, CORBA object behavior and the subtransaction operations into
 * one type, adding no members.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface SubtransactionAwareResource extends com.sybase.djc.org.omg.CosTransactions.Resource, org.omg.CORBA.Object, com.sybase.djc.org.omg.CosTransactions.SubtransactionAwareResourceOperations 
{
} // interface SubtransactionAwareResource
