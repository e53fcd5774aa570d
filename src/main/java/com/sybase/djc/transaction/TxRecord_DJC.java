package com.sybase.djc.transaction;

import com.sybase.djc.PersistentObject;
import com.sybase.djc.util.ResultCache;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * TxRecord records the status of a distributed transaction.  This record
 * is used to synchronize the application server state and any databases
 * that are involved in the transaction.  Using the value of the abort member,
 * the transaction manager can roll back a transaction or complete a partial
 * transaction.
 */
public final class TxRecord_DJC extends TxRecord implements PersistentObject, Serializable {
    private transient boolean $null;

    private transient boolean $copyOnWrite;
    private transient ChildCache $childCache;
    private transient QueryInfo $queryInfo;
    private transient PersistentObject $oldValues;
    private transient boolean $update;
    private transient boolean $verify;
    private transient Object $version;

    /**
     * Copies only the xid, abort, version and verify fields; the cache, query info and flags start
     * fresh in the copy.
     */
    public PersistentObject $copy() {
        TxRecord_DJC $copy_1 = (TxRecord_DJC)
            (TxRecord_DJC) TxRecord.getInstance();
        $copy_1.xid = xid;
        $copy_1.abort = abort;
        $copy_1.$version = $version;
        $copy_1.$verify = $verify;
        return $copy_1;
    }

    public boolean $copyOnWrite() {
        return $copyOnWrite;
    }

    public void $copyOnWrite(boolean copy) {
        $copyOnWrite = copy;
    }

    public Object $getPrimaryKey() {
        return getPrimaryKey();
    }

    public boolean $isDataValid() {
        // Cached data counts as valid only while the transaction that loaded it is still open.
        return ($queryInfo != null && !$queryInfo.getTransaction().isClosed());
    }

    public boolean $isNull() {
        return $null;
    }

    public void $setNull() {
        $null = true;
    }

    public ChildCache $getChildCache() {
        if ($childCache == null) {
            $childCache = new ChildCache();
        }
        return $childCache;
    }

    public QueryInfo $getQueryInfo() {
        return $queryInfo;
    }

    public void $setQueryInfo(QueryInfo queryInfo) {
        $queryInfo = queryInfo;
    }

    /**
     * In copy-on-write mode the object itself is unchanged, so it serves as its own old values.
     */
    public PersistentObject $getOldValues() {
        if ($copyOnWrite) {
            return this;
        } else {
            return $oldValues;
        }
    }

    public void $setOldValues(PersistentObject oldValues) {
        $oldValues = oldValues;
    }

    /**
     * Snapshots the current field values so later changes can be compared against them.
     */
    public void $setOldValues() {
        $oldValues = $copy();
    }

    public boolean $getUpdate() {
        return $update;
    }

    public void $setUpdate(boolean update) {
        $update = update;
    }

    public boolean $getVerify() {
        return $verify;
    }

    public void $setVerify(boolean verify) {
        $verify = verify;
    }

    public Object $getVersion() {
        return $version;
    }

    public void $setVersion(Object version) {
        $version = version;
    }

    public void $addChild(ResultCache query, Object child) {
        $getChildCache().addChild(this, query, child);
    }

    public void $removeChild(ResultCache query, Object child) {
        $getChildCache().removeChild(this, query, child);
    }

    public void $setChildren(ResultCache query, List childList) {
        $getChildCache().setChildren(this, query, childList);
    }

    public void $updateCache(ResultCache query) {
        $getChildCache().updateCache(this, query);
    }

    /**
     * Compares primary keys only; a non-PersistentObject argument throws ClassCastException and a
     * null key throws NullPointerException. Byte array keys such as xid are compared by content,
     * so two records with equal bytes in different arrays are equal.
     */
    public boolean equals(Object thatObject) {
        PersistentObject $that_1 = (PersistentObject) thatObject;
        Object $key_1 = $getPrimaryKey();
        Object $thatKey_1 = $that_1.$getPrimaryKey();
        if ($key_1 instanceof byte[] && $thatKey_1 instanceof byte[]) {
            return Arrays.equals((byte[]) $key_1, (byte[]) $thatKey_1);
        }
        return $key_1.equals($thatKey_1);
    }

    public int hashCode() {
        Object $key_1 = $getPrimaryKey();
        if ($key_1 == null) {
            return 0;
        }
        if ($key_1 instanceof byte[]) {
            return Arrays.hashCode((byte[]) $key_1);
        }
        return $key_1.hashCode();
    }

    public String toString() {
        return "com.sybase.djc.transaction.TxRecord:" + $getPrimaryKey();
    }
}
