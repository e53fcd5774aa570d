/*
 * Lookup tables for TransactionPolicy, each pairing a Java signature with its parameter names or
 * IDL operation name.
 */
package com.sybase.djc.org.omg.CosTransactions;

public class TransactionPolicy_IDL
{
  /**
   * None of the four methods takes arguments, so every parameter entry is an empty string.
   */
  public static final String[] PARAMETER_NAMES = new String[] {
      "copy()", "",
      "destroy()", "",
      "policy_type()", "",
      "tpv()", "",
  };
  public static final String[] OPERATION_NAMES = new String[] {
      "copy()", "copy",
      "destroy()", "destroy",
      "policy_type()", "policy_type",
      "tpv()", "tpv",
  };
  /**
   * Lists policy_type and tpv, the two read-only values among the operations above.
   */
  public static final String[] ATTRIBUTE_NAMES = new String[] {
      "policy_type", "tpv",
  };
}
