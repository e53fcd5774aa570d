/*
 * Both tables are empty because TransactionalObject declares no operations or parameters.
 */
package com.sybase.djc.org.omg.CosTransactions;

public class TransactionalObject_IDL
{
  public static final String[] PARAMETER_NAMES = new String[] {
  };
  public static final String[] OPERATION_NAMES = new String[] {
  };
}
