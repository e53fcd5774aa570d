/*
 * Joins the CORBA Policy and object contracts with the OTSPolicyOperations methods in one type.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface OTSPolicy extends org.omg.CORBA.Policy, org.omg.CORBA.Object,
		OTSPolicyOperations {
}
