/*
 * Maps the request log to table af_request_log in cluster.db, read-committed with row locking. key
 * is the primary key (af_key, at most 48 long), time goes to af_time, and findByPrimaryKey uses
 * default SQL.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class RequestLog$SA extends AttributeFactory {
  public static final Attribute[] attributes = new Attribute[] {
    PersistentObject()
      .table("af_request_log")
      .isolationLevel(ReadCommitted)
      .dataSource("cluster.db")
      .lockDataRows(true),
    PrimaryKeyField("key"),
    PersistentField("key")
      .column("af_key")
      .maxLength(48),
    PersistentField("time")
      .column("af_time")
      .precision((short)15),
    QueryMethod("findByPrimaryKey(java.lang.String key)")
      .sql("default")
  };
}
