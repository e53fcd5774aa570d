/*
 * Declares PartitionCycle's persistence mapping as attributes. Rows live in table djc_pc of the
 * cluster.db data source, are read under repeatable-read isolation with row locking, and are keyed
 * by PartitionKey.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PartitionCycle$SA extends AttributeFactory
{
    /**
     * Each field maps to a column prefixed pc_. Partition and owner are limited to 255 characters,
     * cid and timeout to precision 15, and findByPrimaryKey uses the default SQL.
     */
    public static final Attribute[] attributes = new Attribute[]
    {
        PersistentObject().table("djc_pc").dataSource("cluster.db").isolationLevel(
                            RepeatableRead).lockDataRows(true),
        PrimaryKeyClass().value(PartitionKey.class),
        PersistentField("cid").column("pc_cid").precision(15),
        PersistentField("partition").column("pc_partition").maxLength(255),
        PersistentField("cycle").column("pc_cycle"),
        PersistentField("owner").column("pc_owner").maxLength(255),
        PersistentField("timeout").column("pc_timeout").precision(15),
        QueryMethod("findByPrimaryKey(com.sybase.djc.server.PartitionKey key)").sql(
                "default") };
}
