/*
 * Holds the transaction and isolation level for a query as the PersistentObject.QueryInfo
 * implementation; both stay null until their setters are called.
 */
package com.sybase.djc.sql;

import com.sybase.djc.PersistentObject;
import com.sybase.djc.transaction.IsolationLevel;
import com.sybase.djc.transaction.Transaction;

public class SqlQueryInfo implements PersistentObject.QueryInfo {

    private Transaction _transaction;
    private IsolationLevel _isolationLevel;

    public Transaction getTransaction() {

	return _transaction;
    }

    public IsolationLevel getIsolationLevel() {

	return _isolationLevel;
    }

    public void setTransaction(Transaction transaction) {

	_transaction = transaction;
    }

    public void setIsolationLevel(IsolationLevel il) {

	_isolationLevel = il;
    }
}
