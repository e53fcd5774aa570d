package com.sybase.djc.org.omg.CosTransactions;

/**
 * The operations defined in this interface are invoked on objects by the client
 * application or by the ORB runtime.
 * 
 */
public interface RecoveryCoordinatorOperations extends
		org.omg.CORBA.portable.IDLEntity {
	/**
	 * Takes a Resource and returns a Status; may throw NotPrepared.
	 */
	Status replay_completion(Resource r) throws NotPrepared;
}
