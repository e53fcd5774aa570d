/*
 * Joins TransactionalObject, CORBA object behavior and the synchronization callbacks into one type
 * with no members of its own.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface Synchronization extends com.sybase.djc.org.omg.CosTransactions.TransactionalObject, org.omg.CORBA.Object, com.sybase.djc.org.omg.CosTransactions.SynchronizationOperations 
{
} // interface Synchronization
