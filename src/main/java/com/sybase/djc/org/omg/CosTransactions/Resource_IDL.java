/*
 * Name tables in pairs: each of the five operation signatures is followed by an empty parameter
 * list or by its operation name.
 */
package com.sybase.djc.org.omg.CosTransactions;

public class Resource_IDL {
	public static final String[] PARAMETER_NAMES = { "commit()", "",
			"commit_one_phase()", "", "forget()", "", "prepare()", "",
			"rollback()", "" };
	public static final String[] OPERATION_NAMES = { "commit()", "commit",
			"commit_one_phase()", "commit_one_phase", "forget()", "forget",
			"prepare()", "prepare", "rollback()", "rollback" };
}
