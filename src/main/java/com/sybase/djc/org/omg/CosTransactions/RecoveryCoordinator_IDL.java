/*
 * Name tables in pairs: the replay_completion signature is followed by its parameter name, then by
 * its operation name.
 */
package com.sybase.djc.org.omg.CosTransactions;

public class RecoveryCoordinator_IDL {
	public static final String[] PARAMETER_NAMES = { "replay_completion(com.sybase.djc.org.omg.CosTransactions.Resource)",
			"r" };
	public static final String[] OPERATION_NAMES = { "replay_completion(com.sybase.djc.org.omg.CosTransactions.Resource)", "replay_completion" };
}
