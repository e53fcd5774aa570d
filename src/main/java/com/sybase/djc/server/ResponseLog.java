/*
 * Persistent record holding a key, a time and a stored result object, written and fetched through
 * a DataStore for this class. setResult serializes the object to bytes and splits them across
 * data1 to data4 and blob via BinaryUtil. getResult joins the five arrays back and deserializes
 * them, so the two methods must stay symmetric.
 */
package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.QueryMethod;
import com.sybase.djc.util.BinaryUtil;
import com.sybase.djc.util.JavaObject;

public abstract class ResponseLog {
  public static final Component component = new Component(ResponseLog.class);

  private static final DataStore _dataStore = new DataStore(ResponseLog.class);
  /**
   * Must stay below _dataStore, because static initializers run in order.
   */
  private static final QueryMethod _findByPrimaryKey = _dataStore.getQueryMethod("findByPrimaryKey");
  public static ResponseLog getInstance() {
    return (ResponseLog)component.getInstance();
  }

  public String key;

  public long time;

  public byte[] data1;

  public byte[] data2;

  public byte[] data3;

  public byte[] data4;

  public byte[] blob;

  public String getPrimaryKey() {
    return key;
  }

  public static ResponseLog findByPrimaryKey(final String key) {
    return (ResponseLog)_findByPrimaryKey.invoke(key);
  }

  public void create() {
    _dataStore.create(this);
  }

  public void remove() {
    _dataStore.remove(this);
  }

  public Object getResult() {
    // The order of the five arrays passed here must match the split order used in setResult.
    final byte[] bytes = BinaryUtil.getBytes(data1, data2, data3, data4, blob);
    return JavaObject.fromByteArray(bytes);
  }

  public void setResult(Object result) {
    // Overwrites all five byte fields at once, so a result split differently from an earlier one
    // leaves no stale pieces behind.
    final byte[] bytes = JavaObject.toByteArray(result);
    data1 = BinaryUtil.getData1(bytes);
    data2 = BinaryUtil.getData2(bytes);
    data3 = BinaryUtil.getData3(bytes);
    data4 = BinaryUtil.getData4(bytes);
    blob = BinaryUtil.getBlob(bytes);
  }
}
