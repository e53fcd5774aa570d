/*
 * Persistent record of a request key and a time, stored and fetched through a DataStore built for
 * this class. findByPrimaryKey runs the named query method, while create and remove hand this
 * object to the store.
 */
package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.QueryMethod;

public abstract class RequestLog implements java.io.Serializable {
  public static final Component component = new Component(RequestLog.class);

  private static final DataStore _dataStore = new DataStore(RequestLog.class);
  /**
   * Static initializers run in order, so this line must stay below _dataStore or it would call a
   * method on a null store.
   */
  private static final QueryMethod _findByPrimaryKey = _dataStore.getQueryMethod("findByPrimaryKey");
  public static RequestLog getInstance() {
    return (RequestLog)component.getInstance();
  }

  public String key;

  public long time;

  public String getPrimaryKey() {
    return key;
  }

  public static RequestLog findByPrimaryKey(final String key) {
    return (RequestLog)_findByPrimaryKey.invoke(key);
  }

  public void create() {
    _dataStore.create(this);
  }

  public void remove() {
    _dataStore.remove(this);
  }
}
