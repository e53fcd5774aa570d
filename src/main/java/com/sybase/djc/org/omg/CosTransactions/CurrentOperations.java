/*
 * Declares the operations on Current: beginning, committing and rolling back, suspending and
 * resuming through Control objects, setting a timeout in seconds, and reading status and name.
 * Checked exceptions such as NoTransaction, InvalidControl and the heuristic outcomes are part of
 * each signature.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.portable.IDLEntity;

public interface CurrentOperations extends IDLEntity, org.omg.CORBA.CurrentOperations {
     public void resume(Control which) throws InvalidControl;

     public Control suspend();

     public Control get_control();

     public void set_timeout(int seconds);

     public String get_transaction_name();

     public Status get_status();

     public void rollback_only() throws NoTransaction;

     public void rollback() throws NoTransaction;

     public void commit(boolean report_heuristics) throws NoTransaction, HeuristicMixed, HeuristicHazard;

     public void begin() throws SubtransactionsUnavailable;

}
