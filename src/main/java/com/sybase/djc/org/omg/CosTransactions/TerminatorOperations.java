/*
 * Declares ending a transaction by commit or by rollback. commit takes a report_heuristics flag
 * and may raise two heuristic exceptions, while rollback declares none.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface TerminatorOperations extends org.omg.CORBA.portable.IDLEntity
{
  void commit (boolean report_heuristics) throws com.sybase.djc.org.omg.CosTransactions.HeuristicMixed, com.sybase.djc.org.omg.CosTransactions.HeuristicHazard;
  void rollback ();
} // interface TerminatorOperations
