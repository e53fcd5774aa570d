package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.QueryMethod;

/**
 * A persistent row per partition. It is keyed by cid plus partition name and records owner, cycle
 * and timeout.
 */
public abstract class PartitionCycle
{
    public static final Component component = new Component(PartitionCycle.class);

    public static PartitionCycle getInstance()
    {
        return (PartitionCycle) component.getInstance();
    }

    private static final DataStore _dataStore = new DataStore(PartitionCycle.class);
    private static final QueryMethod _findByPrimaryKey = _dataStore
            .getQueryMethod("findByPrimaryKey");

    public static PartitionCycle findByPrimaryKey(PartitionKey key)
    {
        // Runs the findByPrimaryKey query declared in PartitionCycle$SA.
        return (PartitionCycle) _findByPrimaryKey.invoke(key);
    }

    public long cid;

    /** the name of the partition */
    public String partition;

    /** the last time this node has found the partition and did the timeout processing*/
    public int cycle;

    /** the node that currently owns the processing of the partition*/
    public String owner;

    /** the time at which the partition will timeout. it will be updated when the 
     * partition is found or the node that owns the partition is renewing the lease*/
    public long timeout;

    /**
     * Transient and not mapped in PartitionCycle$SA, so it is never stored.
     */
    transient public long clusterTime;

    public PartitionKey getPrimaryKey()
    {
        // A new key is built on each call from the current cid and partition.
        return new PartitionKey(cid, partition);
    }

    public void create()
    {
        _dataStore.create(this);
    }

    public void update()
    {
        _dataStore.update(this);
    }

}
