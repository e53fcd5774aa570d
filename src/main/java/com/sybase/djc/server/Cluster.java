package com.sybase.djc.server;

import com.sybase.djc.properties.ListProperty;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.util.ProcessIDValidator;

/**
 * A set of servers which are synchronized to one another. Each cluster has
 * a unique ID. The format of a cluster ID is:<br>
 * <code>host-ip-address:port-number</code>
 */
public abstract class Cluster {
    // =====================================================
    // Constructor
    // =====================================================

    /**
     * Can't make instances of this class.
     */
    private Cluster() {
    }

    // =====================================================
    // Properties
    // =====================================================

    /** Primary server of the cluster */
    public static final StringProperty clusterPrimaryProperty = new StringProperty(
            ApplicationServer.class, "clusterPrimary").displayName(
            "Primary Server").legalValues(ApplicationServer.class).required()
            .sortOrder(20).consoleHelp(
                    "The server that this cluster should be synchronized from.");

    /** Cluster ID */
    public static final StringProperty clusterIDProperty = new StringProperty(
            Cluster.class, "clusterID").displayName("Cluster ID").defaultValue(
            null).consoleHelp(
            "A unique ID for the cluster, in the format of "
            + "a dotted decimal TCP/IP address, a colon, and a port number.").sortOrder(
            10).validator(new ProcessIDValidator());

    /** Cluster version */
    public static final StringProperty clusterVersionProperty = new StringProperty(
            ApplicationServer.class, "clusterVersion").displayName(
            "Cluster Version").defaultValue("1").consoleHelp(
            "The version of the cluster, incremented each time the "
            + "cluster is synchronized.").sortOrder(30);

    /** List of server properties that should not be synchronized */
    public static final StringProperty serverPropertiesNotToSynchronizeProperty = new StringProperty(
            ApplicationServer.class, "serverPropertiesNotToSynchronize")
            .displayName("Server Properties not to synchronize").defaultValue(
                    "httpListeners,iiopListeners,rmiListeners,jtdsListeners,host.name,processID")
            .sortOrder(35)
            .consoleHelp(
                    "A comma-separated list of server properties which are "
                            +
                            "not propagated during cluster synchronization.");

    /** List of servers in the cluster */
    public static final ListProperty serversProperty = new ListProperty(
            Cluster.class, "servers").displayName("Servers").legalValues(
            ApplicationServer.class).groupBoxName(
            "Cluster_General_ParticipatingServers").sortOrder(40).consoleHelp(
            "A comma-separated list of names of servers in the cluster.");

}
