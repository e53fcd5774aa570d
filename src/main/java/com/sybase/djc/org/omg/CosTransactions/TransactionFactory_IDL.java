/*
 * Lookup tables for the two factory operations. Each array is a flat list of pairs: a Java method
 * signature, then its mapped value.
 */
package com.sybase.djc.org.omg.CosTransactions;

public class TransactionFactory_IDL
{
  /**
   * The second entry of each pair gives helper classes for that method; recreate lists
   * PropagationContextHelper.
   */
  public static final String[] HELPER_CLASSES = new String[] {
      "create(int)", "~, ~",
      "recreate(com.sybase.djc.org.omg.CosTransactions.PropagationContext)",
      "com.sybase.djc.org.omg.CosTransactions.PropagationContextHelper, ~",
  };
  /**
   * Pairs each signature with its parameter name, time_out for create and ctx for recreate.
   */
  public static final String[] PARAMETER_NAMES = new String[] {
      "create(int)", "time_out",
      "recreate(com.sybase.djc.org.omg.CosTransactions.PropagationContext)",
      "ctx",
  };
  /**
   * Pairs each Java signature with the IDL operation name sent on the wire.
   */
  public static final String[] OPERATION_NAMES = new String[] {
      "create(int)", "create",
      "recreate(com.sybase.djc.org.omg.CosTransactions.PropagationContext)",
      "recreate",
  };
}
