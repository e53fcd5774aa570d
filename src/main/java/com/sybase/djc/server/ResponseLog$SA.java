/*
 * Maps the response log to table af_response_log in cluster.db, read-committed with row locking,
 * keyed by key (af_key, at most 48 long). Besides time, the five byte arrays that ResponseLog
 * fills go to four binary columns af_bin1 to af_bin4, each at most 255 long, and a BLOB column
 * af_blob. findByPrimaryKey uses default SQL.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ResponseLog$SA extends AttributeFactory {
  public static final Attribute[] attributes = new Attribute[] {
    PersistentObject()
      .table("af_response_log")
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
    PersistentField("data1")
      .column("af_bin1")
      .maxLength(255),
    PersistentField("data2")
      .column("af_bin2")
      .maxLength(255),
    PersistentField("data3")
      .column("af_bin3")
      .maxLength(255),
    PersistentField("data4")
      .column("af_bin4")
      .maxLength(255),
    PersistentField("blob")
      .column("af_blob")
      .jdbcType(BLOB),
    QueryMethod("findByPrimaryKey(java.lang.String key)")
      .sql("default")
  };
}
