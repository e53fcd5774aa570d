/*
 * Adds the bookkeeping the PersistentObject interface needs to a response log. This covers null
 * and copy-on-write flags, query info, an old-values snapshot, update and verify flags, a version
 * object and a lazily built child cache, all transient. $copy snapshots the record fields plus
 * version and verify. equals, hashCode and toString all derive from the primary key.
 */
package com.sybase.djc.server;

import com.sybase.djc.PersistentObject;
import com.sybase.djc.util.ResultCache;

import java.io.Serializable;
import java.util.List;

public final class ResponseLog_DJC extends ResponseLog implements PersistentObject, Serializable {
  private transient boolean $null;
  private transient boolean $copyOnWrite;
  private transient ChildCache $childCache;
  private transient QueryInfo $queryInfo;
  private transient PersistentObject $oldValues;
  private transient boolean $update;
  private transient boolean $verify;
  private transient Object $version;

  public com.sybase.djc.PersistentObject $copy() {
    // The byte arrays are shared with the copy, not cloned, so editing an array's contents in
    // place also changes the snapshot; assigning a new array does not.
    final ResponseLog_DJC $copy_1 = (ResponseLog_DJC)ResponseLog.getInstance();
    $copy_1.key = key;
    $copy_1.time = time;
    $copy_1.data1 = data1;
    $copy_1.data2 = data2;
    $copy_1.data3 = data3;
    $copy_1.data4 = data4;
    $copy_1.blob = blob;
    $copy_1.$version = $version;
    $copy_1.$verify = $verify;
    return $copy_1;
  }

  public boolean $copyOnWrite() {
    return $copyOnWrite;
  }

  public void $copyOnWrite(final boolean copy) {
    $copyOnWrite = copy;
  }

  public Object $getPrimaryKey() {
    return getPrimaryKey();
  }

  public boolean $isDataValid() {
    // Data counts as valid only while query info is set and its transaction is still open.
    return $queryInfo != null && !$queryInfo.getTransaction().isClosed();
  }

  public boolean $isNull() {
    return $null;
  }

  public void $setNull() {
    $null = true;
  }

  public ChildCache $getChildCache() {
    // Created on first use, so the child methods below never see a null cache.
    if ($childCache == null) $childCache = new ChildCache();
    return $childCache;
  }

  public QueryInfo $getQueryInfo() {
    return $queryInfo;
  }

  public void $setQueryInfo(final QueryInfo queryInfo) {
    $queryInfo = queryInfo;
  }

  public PersistentObject $getOldValues() {
    // With copy-on-write set, the object itself serves as its old values. Otherwise this returns
    // the snapshot from $setOldValues, or null if none was taken.
    if ($copyOnWrite) {
      return this;
    } else {
      return $oldValues;
    }
  }

  public void $setOldValues(final PersistentObject oldValues) {
    $oldValues = oldValues;
  }

  public void $setOldValues() {
    // Snapshot taken through $copy, so it shares byte arrays with this object.
    $oldValues = $copy();
  }

  public boolean $getUpdate() {
    return $update;
  }

  public void $setUpdate(final boolean update) {
    $update = update;
  }

  public boolean $getVerify() {
    return $verify;
  }

  public void $setVerify(final boolean verify) {
    $verify = verify;
  }

  public Object $getVersion() {
    return $version;
  }

  public void $setVersion(final Object version) {
    $version = version;
  }

  public void $addChild(final ResultCache query, final Object child) {
    $getChildCache().addChild(this, query, child);
  }

  public void $removeChild(final ResultCache query, final Object child) {
    $getChildCache().removeChild(this, query, child);
  }

  public void $setChildren(final ResultCache query, final List childList) {
    $getChildCache().setChildren(this, query, childList);
  }

  public void $updateCache(final ResultCache query) {
    $getChildCache().updateCache(this, query);
  }

  @Override
  public boolean equals(final Object thatObject) {
    // The argument is cast without a type check: a non-persistent object throws
    // ClassCastException, and null throws NullPointerException.
    final PersistentObject $that_1 = (PersistentObject)thatObject;
    return $getPrimaryKey().equals($that_1.$getPrimaryKey());
  }

  @Override
  public int hashCode() {
    // Uses the key's hash, consistent with equals; a null key throws NullPointerException.
    return $getPrimaryKey().hashCode();
  }

  @Override
  public String toString() {
    // Parent class name, a colon, then the key; a null key prints as null.
    return "com.sybase.djc.server.ResponseLog:" + $getPrimaryKey();
  }

}
