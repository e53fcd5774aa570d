/*
 * Declares the two callbacks of a synchronization object: one run before completion, and one run
 * after it that receives a Status.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface SynchronizationOperations extends org.omg.CORBA.portable.IDLEntity, com.sybase.djc.org.omg.CosTransactions.TransactionalObjectOperations
{
  void before_completion ();
  void after_completion (com.sybase.djc.org.omg.CosTransactions.Status s);
} // interface SynchronizationOperations
