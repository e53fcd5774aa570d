/*
 * Declares the repository properties and statistics of a connection factory type as static
 * descriptors built by chained setters. ConnectionFactory uses a type's resourceAdapter value to
 * look up the adapter's properties. It uses the managedConnectionFactoryClass value to load the
 * ManagedConnectionFactory through the connector's class loader. Any config-prop: entries of a
 * type are merged into the factory's config properties after the adapter's and before the
 * factory's own. So a type's value replaces an adapter value of the same name, and a factory value
 * replaces the type's.
 */
package com.sybase.djc.connector;

import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.statistics.CountStatistic;
import com.sybase.djc.statistics.RangeStatistic;
import com.sybase.djc.statistics.TimeStatistic;

/**
 * The ConnectionFactoryType describes the classes that provide the Managed Connection Factory,
 * Connection Factory and Connection implementations for a resource adapter, along with
 * the statistics kept for its connections.
 */
public abstract class ConnectionFactoryType {

    /**
     * legalValues ties this to ResourceAdapter entries, since ConnectionFactory uses the value as
     * the key for the adapter's repository properties.
     */
    static public final StringProperty resourceAdapterProperty =
        new StringProperty(ConnectionFactoryType.class, "resourceAdapter")
            .displayName("Resource Adapter")
            .legalValues(ResourceAdapter.class)
            .readOnly()
            .required()
            .sortOrder(1)
            .consoleHelp("Specifies the name of the ResourceAdapter for this ConnectionFactoryType.");

    /**
     * This one is not required. When it is empty, ConnectionFactory loads no
     * ManagedConnectionFactory and creates no connection managers, connection factories or pool.
     */
    static public final StringProperty managedConnectionFactoryClassProperty =
        new StringProperty(ConnectionFactoryType.class, "managedConnectionFactoryClass")
            .displayName("Managed Connection Factory Class")
            .readOnly()
            .sortOrder(3)
            .consoleHelp("The fully qualified name of the java class for Managed Connection Factory.");

    /**
     * Like every property here it is read-only. The sortOrder values run 1, 3, 4, 5, 6, 7, so 2 is
     * left free.
     */
    static public final StringProperty connectionFactoryInterfaceProperty =
        new StringProperty(ConnectionFactoryType.class, "connectionFactoryInterface")
            .displayName("Connection Factory Interface")
            .readOnly()
            .sortOrder(4)
            .consoleHelp("The fully qualified name of the java class for the Connection Factory Interface.");
    
    static public final StringProperty connectionFactoryClassProperty =
        new StringProperty(ConnectionFactoryType.class, "connectionFactoryClass")
            .displayName("Connection Factory Class")
            .readOnly()
            .sortOrder(5)
            .consoleHelp("The fully qualified name of the java class for the Connection Factory Class.");

    static public final StringProperty connectionInterfaceProperty =
        new StringProperty(ConnectionFactoryType.class, "connectionInterface")
            .displayName("Connection Interface")
            .readOnly()
            .sortOrder(6)
            .consoleHelp("The fully qualified name of the java class for the Connection Interface.");

    static public final StringProperty connectionClassProperty =
        new StringProperty(ConnectionFactoryType.class, "connectionClass")
            .displayName("Connection Class")
            .readOnly()
            .sortOrder(7)
            .consoleHelp("The fully qualified name of the java class for the Connection Class.");

    /**
     * All nine statistics below call isTemplate. The third constructor argument is CONNECTION for
     * the pool and connection counters, THREAD for waiting threads, ERROR for errorCount and
     * MILLISECOND for the time statistics.
     */
    static public final CountStatistic closeCountStatistic =
            new CountStatistic(ConnectionFactoryType.class, "closeCount", "CONNECTION")
        .displayName("Close Count").isTemplate();
    static public final CountStatistic createCountStatistic =
        new CountStatistic(ConnectionFactoryType.class, "createCount", "CONNECTION")
            .displayName("Create Count").isTemplate();
    static public final RangeStatistic freePoolSizeStatistic =
        new RangeStatistic(ConnectionFactoryType.class, "freePoolSize", "CONNECTION")
            .displayName("Free Pool Size").isTemplate();
    static public final RangeStatistic poolSizeStatistic =
        new RangeStatistic(ConnectionFactoryType.class, "poolSize", "CONNECTION")
            .displayName("Pool Size").isTemplate();
    /**
     * This is a RangeStatistic, like the two pool sizes, even though its name ends in Count.
     */
    static public final RangeStatistic waitingThreadCountStatistic =
        new RangeStatistic(ConnectionFactoryType.class, "waitingThreadCount", "THREAD")
            .displayName("Waiting Thread Count").isTemplate();
    static public final CountStatistic errorCountStatistic =
        new CountStatistic(ConnectionFactoryType.class, "errorCount", "ERROR")
            .displayName("Error Count").isTemplate();
    /**
     * The three TimeStatistic fields close the list; this class only declares the statistics and
     * updates none of them.
     */
    static public final TimeStatistic connectTimeStatistic =
        new TimeStatistic(ConnectionFactoryType.class, "connectTime", "MILLISECOND")
            .displayName("Connect Time").isTemplate();
    static public final TimeStatistic useTimeStatistic =
        new TimeStatistic(ConnectionFactoryType.class, "useTime", "MILLISECOND")
            .displayName("Use Time").isTemplate();
    static public final TimeStatistic waitTimeStatistic =
        new TimeStatistic(ConnectionFactoryType.class, "waitTime", "MILLISECOND")
            .displayName("Wait Time").isTemplate();
}
