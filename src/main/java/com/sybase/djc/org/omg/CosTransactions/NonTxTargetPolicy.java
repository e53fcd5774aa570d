/*
 * One interface type merging Policy, CORBA object and NonTxTargetPolicyOperations.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Policy;

public interface NonTxTargetPolicy extends Policy, org.omg.CORBA.Object, NonTxTargetPolicyOperations {
}
