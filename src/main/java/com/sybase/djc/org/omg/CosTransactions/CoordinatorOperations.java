/*
 * Declares what a Coordinator offers. It reports the status of its own, parent and top-level
 * transactions and compares itself with, or hashes against, other coordinators. It registers
 * resources, synchronizations and subtransaction-aware resources, marks the transaction
 * rollback-only, names it, creates subtransactions and exports a propagation context. Each
 * registration method and rollback_only declare Inactive as a checked exception.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.portable.IDLEntity;

public interface CoordinatorOperations extends IDLEntity {
    public Status get_status();

    public Status get_parent_status();

    public Status get_top_level_status();

    public boolean is_same_transaction(Coordinator tc);

    public boolean is_related_transaction(Coordinator tc);

    public boolean is_ancestor_transaction(Coordinator tc);

    public boolean is_descendant_transaction(Coordinator tc);

    public boolean is_top_level_transaction();

    public int hash_transaction();

    public int hash_top_level_tran();

    public RecoveryCoordinator register_resource(Resource r) throws Inactive;

    public void register_synchronization(Synchronization sync) throws Inactive, SynchronizationUnavailable;

    public void register_subtran_aware(SubtransactionAwareResource r) throws Inactive, NotSubtransaction;

    public void rollback_only() throws Inactive;

    public String get_transaction_name();

    public Control create_subtransaction() throws SubtransactionsUnavailable, Inactive;

    public PropagationContext get_txcontext() throws Unavailable;
}
