/*
 * Joins Policy, CORBA object and InvocationPolicyOperations into one interface type.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Policy;

public interface InvocationPolicy extends Policy, org.omg.CORBA.Object, InvocationPolicyOperations {
}
