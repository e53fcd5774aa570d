/*
 * Declares the calls a resource receives for both subtransactions and top-level completion, with
 * commit_subtransaction given the parent Coordinator. Only prepare returns a value, a Vote, and
 * only commit may raise NotPrepared. The other completion calls differ in which heuristic
 * exceptions they declare, while forget and the two subtransaction calls declare none.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface SubtransactionAwareResourceOperations extends org.omg.CORBA.portable.IDLEntity, com.sybase.djc.org.omg.CosTransactions.ResourceOperations
{
  void commit_subtransaction (com.sybase.djc.org.omg.CosTransactions.Coordinator parent);
  void rollback_subtransaction ();
  void forget ();
  com.sybase.djc.org.omg.CosTransactions.Vote prepare () throws com.sybase.djc.org.omg.CosTransactions.HeuristicMixed, com.sybase.djc.org.omg.CosTransactions.HeuristicHazard;
  void rollback () throws com.sybase.djc.org.omg.CosTransactions.HeuristicCommit, com.sybase.djc.org.omg.CosTransactions.HeuristicMixed, com.sybase.djc.org.omg.CosTransactions.HeuristicHazard;
  void commit () throws com.sybase.djc.org.omg.CosTransactions.NotPrepared, com.sybase.djc.org.omg.CosTransactions.HeuristicRollback, com.sybase.djc.org.omg.CosTransactions.HeuristicMixed, com.sybase.djc.org.omg.CosTransactions.HeuristicHazard;
  void commit_one_phase () throws com.sybase.djc.org.omg.CosTransactions.HeuristicHazard;
} // interface SubtransactionAwareResourceOperations
