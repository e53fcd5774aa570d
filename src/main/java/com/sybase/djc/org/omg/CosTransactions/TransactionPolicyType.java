/*
 * Exposes the integer policy type for transaction policies through its single value field.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface TransactionPolicyType
{
  public static final int value = 46;
}
