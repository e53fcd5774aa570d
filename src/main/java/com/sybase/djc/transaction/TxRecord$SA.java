/*
 * Maps TxRecord to table djc_tx in data source tx_manager, using repeatable-read isolation, a
 * version column and row locking on select. xid goes to tx_id (max 255) and is the primary key,
 * and abort goes to tx_abort (max 20). findByPrimaryKey uses the default SQL.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TxRecord$SA extends AttributeFactory {
    public static final Attribute[] attributes ={
        PersistentObject().table("djc_tx")
            .dataSource("tx_manager")
            .isolationLevel(RepeatableRead)
            .versionColumn("version")
            .selectWithUpdateLock(true)
            .lockDataRows(true),

        PersistentField("xid")
            .column("tx_id")
            .maxLength(255),

        PrimaryKeyField("xid"),

        PersistentField("abort")
            .column("tx_abort")
            .maxLength(20),

        QueryMethod("findByPrimaryKey(byte[] xid)")
            .sql("default")

    };
}
