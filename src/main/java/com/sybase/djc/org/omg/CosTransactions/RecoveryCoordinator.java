/*
 * Combines a CORBA object reference with the replay_completion operation of
 * RecoveryCoordinatorOperations.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface RecoveryCoordinator extends org.omg.CORBA.Object,
		RecoveryCoordinatorOperations {
}
