/*
 * Name tables in pairs: each method signature is followed by its parameter names or its operation
 * name, with an empty string where there are no parameters.
 */
package com.sybase.djc.org.omg.CosTransactions;

public class OTSPolicy_IDL {
	public static final String[] PARAMETER_NAMES = {
			"copy()",
			"",
			"destroy()",
			"",
			"policy_type()",
			"",
			"tpv()",
			"" };
	public static final String[] OPERATION_NAMES = {
			"copy()",
			"copy",
			"destroy()",
			"destroy",
			"policy_type()",
			"policy_type",
			"tpv()",
			"tpv" };
	public static final String[] ATTRIBUTE_NAMES = { "policy_type",
			"tpv" };
}
