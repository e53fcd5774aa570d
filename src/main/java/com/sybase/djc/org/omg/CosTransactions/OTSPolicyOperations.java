package com.sybase.djc.org.omg.CosTransactions;

/**
 * The operations defined in this interface are invoked on objects by the client
 * application or by the ORB runtime.
 * 
 */
public interface OTSPolicyOperations extends org.omg.CORBA.portable.IDLEntity,
		org.omg.CORBA.PolicyOperations {
	/**
	 * Destroy this policy object.
	 */
	void destroy();

	/**
	 * Copy this policy object.
	 */
	org.omg.CORBA.Policy copy();

	/**
	 * Attribute: Returns the <code>int</code> identifying the Policy type.
	 */
	int policy_type();

	/**
	 * Attribute: Gets the configured value for this policy.
	 */
	short tpv();
}
