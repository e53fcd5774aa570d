package com.sybase.djc.org.omg.CosTransactions;

/**
 * Operations a resource registered with a coordinator takes part in the two-phase commit with.
 */
public interface ResourceOperations extends org.omg.CORBA.portable.IDLEntity
{
  com.sybase.djc.org.omg.CosTransactions.Vote prepare () throws com.sybase.djc.org.omg.CosTransactions.HeuristicMixed, com.sybase.djc.org.omg.CosTransactions.HeuristicHazard;
  void rollback () throws com.sybase.djc.org.omg.CosTransactions.HeuristicCommit, com.sybase.djc.org.omg.CosTransactions.HeuristicMixed, com.sybase.djc.org.omg.CosTransactions.HeuristicHazard;
  /**
   * NotPrepared is raised when commit arrives without a prior successful prepare.
   */
  void commit () throws com.sybase.djc.org.omg.CosTransactions.NotPrepared, com.sybase.djc.org.omg.CosTransactions.HeuristicRollback, com.sybase.djc.org.omg.CosTransactions.HeuristicMixed, com.sybase.djc.org.omg.CosTransactions.HeuristicHazard;
  /**
   * Used when this is the only resource, so the prepare phase is skipped.
   */
  void commit_one_phase () throws com.sybase.djc.org.omg.CosTransactions.HeuristicHazard;
  /**
   * Lets the resource discard what it kept about a heuristic outcome.
   */
  void forget ();
} // interface ResourceOperations
