package com.sybase.djc.transaction;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.DataStoreException;
import com.sybase.djc.PersistentObjectNotFoundException;
import com.sybase.djc.QueryMethod;

/**
 * TxRecord records the status of a distributed transaction.  This record
 * is used to synchronize the application server state and any databases
 * that are involved in the transaction.  Using the value of the abort member,
 * the transaction manager can roll back a transaction or complete a partial
 * transaction.
 */
public abstract class TxRecord {

    /**
     * Instances come from the component rather than a constructor, so callers get the generated
     * persistent subclass.
     */
    public final static Component component = new Component(TxRecord.class);

    public static TxRecord getInstance() {
        return (TxRecord) component.getInstance();
    }

    /**
     * Stores the xid's bytes as the primary key; a null xid throws NullPointerException here.
     */
    public static TxRecord getInstance(DjcXid xid) {
        TxRecord object = (TxRecord) component.getInstance();
        object.xid = xid.getBytes();
        return object;
    }

    private static final DataStore _dataStore = new DataStore(TxRecord.class);

    private static final QueryMethod _findByPrimaryKey =
        _dataStore.getQueryMethod("findByPrimaryKey");

    public static TxRecord findByPrimaryKey(byte[] xid) {
        return (TxRecord) _findByPrimaryKey.invoke(xid);
    }

    public byte[] getPrimaryKey() {
        return xid;
    }

    public void create() {
        _dataStore.create(this);
    }

    /**
     * A failed delete counts as success if the row no longer exists; the lookup rethrows the
     * original error only when the row is still found.
     */
    public void remove() {
        try {
            _dataStore.remove(this);
        }
        catch (DataStoreException de) {
            try {
                findByPrimaryKey(xid);
                throw de;
            }
            catch (PersistentObjectNotFoundException ok) {
                // record is already gone, so the removal is complete
            }
        }
    }

    public void update() {
        _dataStore.update(this);
    }

    /**
     * Primary key and stored tx_id column; kept as raw bytes.
     */
    public byte[] xid;
    public String abort;
}
