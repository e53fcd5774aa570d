/*
 * Combines CORBA object behavior with the terminator operations, adding no members.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface Terminator extends org.omg.CORBA.Object, com.sybase.djc.org.omg.CosTransactions.TerminatorOperations 
{
} // interface Terminator
