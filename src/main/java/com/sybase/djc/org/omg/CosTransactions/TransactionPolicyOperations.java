/*
 * Adds tpv, a short policy value, to the standard Policy operations destroy, copy and policy_type.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface TransactionPolicyOperations extends org.omg.CORBA.portable.IDLEntity, org.omg.CORBA.PolicyOperations
{
  void destroy();
  org.omg.CORBA.Policy copy();
  int policy_type();
  short tpv();
}
