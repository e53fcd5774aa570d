/*
 * Administers cluster membership by reading and writing Cluster, ApplicationServer, SocketListener
 * and ExportConfiguration instances in the Repository. Membership is not kept locally:
 * getClusterName scans each Cluster instance for a servers list containing this process's server
 * name, and most operations start from that lookup. createCluster makes the current server the
 * primary and only member. addMember, removeMember, deleteCluster, getMembers and synchronize then
 * require the current server to be that primary. Error texts come from a ClusterAdminLog fetched
 * once in the static initializer.
 */
package com.sybase.djc.server.admin;

import com.sybase.djc.AdminException;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.server.Cluster;
import com.sybase.djc.server.ExportConfiguration;
import com.sybase.djc.server.SocketListener;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;

import java.util.Iterator;
import java.util.List;

public class ClusterAdmin {
  /**
   * Message source for every AdminException thrown here; the static initializer assigns it before
   * any instance method can run.
   */
  private static ClusterAdminLog admiLog;

  /**
   * Fails both when this server is in no cluster and when it is not the recorded primary, because
   * isPrimaryServer returns false in either case.
   */
  protected void checkIsPrimaryServer() throws AdminException {
    if (!isPrimaryServer()) {
      throw new AdminException(admiLog.formatIsNotPrimaryServer());
    }
  }

  public void createCluster(String clusterName) throws AdminException {
    // A null or empty name is rejected before anything is written.
    if (clusterName == null || clusterName.equals("")) {
      throw new AdminException(admiLog.formatClusterNameIsEmpty());
    }
    // Creation fails if getClusterName already finds this server in some cluster's servers list.
    if (getClusterName() != null) {
      throw new AdminException(admiLog.formatServerInCluster());
    }
    String primaryServer = ProcessInfo.getServerName();
    PropertyMap instanceProps = new PropertyMap();
    instanceProps.put(Cluster.serverPropertiesNotToSynchronizeProperty.getPropertyName(),
        "httpListeners,iiopListeners,rmiListeners,host.name,processID");
    instanceProps.put(Cluster.clusterPrimaryProperty.getPropertyName(), primaryServer);
    // Starting the servers list with the primary lets getClusterName find this cluster for the
    // current server right after saving.
    instanceProps.put(Cluster.serversProperty.getPropertyName(), primaryServer);
    Repository repository = Repository.getInstance();
    repository.setProperties(Cluster.class, clusterName, instanceProps);
    createExportConfiguration(clusterName);
    // The cluster ID is not among the properties written above, so it is read back from the
    // Repository after saving.
    PropertyMap cp = repository.getProperties(Cluster.class, clusterName);
    String clusterId = cp.getProperty(Cluster.clusterIDProperty.getPropertyName());
    ProcessInfo.setClusterID(clusterId);
    ProcessInfo.setClusterName(clusterName);
  }

  public void deleteCluster() throws AdminException {
    String clusterName = getClusterName();
    if (clusterName == null) {
      throw new AdminException(admiLog.formatServerNotInCluster());
    }
    checkIsPrimaryServer();
    Repository repository = Repository.getInstance();
    repository.deleteInstance(Cluster.class, clusterName);
    removeExportConfiguration(clusterName);
    ProcessInfo.setClusterName("");
  }

  public void addMember(String server) throws AdminException {
    checkIsPrimaryServer();
    String clusterName = getClusterName();
    Repository repository = Repository.getInstance();
    PropertyMap cp = repository.getProperties(Cluster.class, clusterName);
    String servers = cp.getProperty(Cluster.serversProperty.getPropertyName(), "");
    // Tests whole list entries, so an existing "srv10" does not block adding "srv1".
    if (ListUtil.getCommaSeparatedList(servers).contains(server)) {
      throw new AdminException(admiLog.formatServerInThisCluster());
    }
    // checkIsPrimaryServer has already found this server in the list, so it is not empty; for
    // example, "a" plus "b" gives "a,b".
    servers += ("," + server);
    cp.put(Cluster.serversProperty.getPropertyName(), servers);
    repository.setProperties(Cluster.class, clusterName, cp);
    createParticipantServer(server);

  }

  /**
   * Clones the current server's setup for a new member. Its first HTTP and first IIOP socket
   * listeners are copied with the host name set to the member and saved as "<server>_http1" and
   * "<server>_iiop1". The current ApplicationServer properties, pointed at those listeners, are
   * then saved under the member's name, so member "b" gets "b_http1" and "b_iiop1".
   */
  private void createParticipantServer(String server) {
    Repository rep = Repository.getInstance();
    PropertyMap cp = rep.getProperties(ApplicationServer.class, ProcessInfo.getServerName());
    String httpProperty = cp.getProperty(ApplicationServer.httpListenersProperty.getPropertyName());
    String iiopProperty = cp.getProperty(ApplicationServer.iiopListenersProperty.getPropertyName());
    cp = rep.getProperties(SocketListener.class, (String)ListUtil.getCommaSeparatedList(httpProperty).get(0));
    cp.put(SocketListener.hostNameProperty.getPropertyName(), server);
    rep.setProperties(SocketListener.class, server + "_http1", cp);
    cp = rep.getProperties(SocketListener.class, (String)ListUtil.getCommaSeparatedList(iiopProperty).get(0));
    cp.put(SocketListener.hostNameProperty.getPropertyName(), server);
    rep.setProperties(SocketListener.class, server + "_iiop1", cp);
    // Reloads the server properties because cp now holds the IIOP listener's properties.
    cp = rep.getProperties(ApplicationServer.class, ProcessInfo.getServerName());
    cp.put(ApplicationServer.httpListenersProperty.getPropertyName(), server + "_http1");
    cp.put(ApplicationServer.iiopListenersProperty.getPropertyName(), server + "_iiop1");
    rep.setProperties(ApplicationServer.class, server, cp);
  }

  private void deleteParticipantServer(String server) {
    Repository.getInstance().deleteInstance(ApplicationServer.class, server);
  }

  public void removeMember(String server) throws AdminException {
    checkIsPrimaryServer();
    String clusterName = getClusterName();
    Repository repository = Repository.getInstance();
    PropertyMap cp = repository.getProperties(Cluster.class, clusterName);
    String servers = cp.getProperty(Cluster.serversProperty.getPropertyName(), "");
    if (servers.indexOf(server) == -1) {
      throw new AdminException(admiLog.formatServerNotInThisCluster());
    }
    // Deletes the comma-prefixed entry, so "a,b,c" without "b" becomes "a,c".
    servers = StringUtil.replace(servers, "," + server, "");
    cp.put(Cluster.serversProperty.getPropertyName(), servers);
    repository.setProperties(Cluster.class, clusterName, cp);
    deleteParticipantServer(server);
  }

  /**
   * Stores a patch-type ExportConfiguration named after the cluster. It covers the repository
   * folders for servers, clusters, listeners, partitions, scheduled tasks, export configurations,
   * security, SQL, connectors and JMS, plus deployed connectors, and it turns off the runtime
   * classes jar.
   */
  protected void createExportConfiguration(String clusterName) {
    PropertyMap instanceProps = new PropertyMap();
    instanceProps.put("includeOtherFiles", "Repository/Instance/com/sybase/djc/server/ApplicationServer/**," +
        "Repository/Instance/com/sybase/djc/server/Cluster/**," +
        "Repository/Instance/com/sybase/djc/server/SocketListener/**," +
        "Repository/Instance/com/sybase/djc/server/ClusterPartition/**," +
        "Repository/Instance/com/sybase/djc/scheduler/ScheduledTask/**," +
        "Repository/Instance/com/sybase/djc/server/ExportConfiguration/**," +
        "Repository/Instance/com/sybase/djc/security/**," +
        "Repository/Instance/com/sybase/djc/sql/**," +
        "Repository/Instance/com/sybase/djc/connector/**," +
        "Repository/Instance/com/sybase/djc/util/DjcClassLoader/connector*," +
        "Repository/Instance/com/sybase/jms/**," +
        "deploy/connectors/**");

    instanceProps.put("createRuntimeClassesJar", "false");
    instanceProps.put("synchronizeTo", "Synchronize to/Clusters/" + clusterName);
    instanceProps.put("configType", "patch");
    Repository repository = Repository.getInstance();
    repository.setProperties(ExportConfiguration.class, clusterName, instanceProps);
  }

  private void removeExportConfiguration(String clusterName) {
    Repository repository = Repository.getInstance();
    repository.deleteInstance(ExportConfiguration.class, clusterName);
  }

  public boolean inCluster() {
    return getClusterName() != null;
  }

  public List getMembers() throws AdminException {
    checkIsPrimaryServer();
    String clusterName = getClusterName();
    Repository rep = Repository.getInstance();
    PropertyMap pm = rep.getProperties(Cluster.class, clusterName);
    String servers = pm.getProperty(Cluster.serversProperty.getPropertyName());
    return ListUtil.getCommaSeparatedList(servers);
  }

  /**
   * This method builds and synchronizes the export configuration of the current cluster.
   */
  public void synchronize() throws AdminException {
    checkIsPrimaryServer();
    String clusterName = getClusterName();
    ExportConfiguration ec = ExportConfiguration.getInstance(clusterName);
    // Build precedes synchronize on the ExportConfiguration named after this cluster.
    ec.build();
    ec.synchronize();
  }

  /**
   * Returns the first Cluster, in the order getInstanceNames yields them, whose servers list
   * contains this server, or null. Each call reloads the properties of every cluster.
   */
  public String getClusterName() {
    String serverName = ProcessInfo.getServerName();
    Iterator iterator = Repository.getInstance().getInstanceNames(Cluster.class).iterator();
    while (iterator.hasNext()) {
      String cn = (String)iterator.next();
      PropertyMap cp = Repository.getInstance().getProperties(Cluster.class, cn);
      List servers = ListUtil.getCommaSeparatedList(cp.getProperty(Cluster.serversProperty.getPropertyName(), ""));
      if (servers.contains(serverName)) {
        return cn;
      }
    }
    return null;
  }

  /**
   * Compares this server's name with the primary stored by createCluster; a missing primary
   * property defaults to "".
   */
  private boolean isPrimaryServer() {
    String serverName = ProcessInfo.getServerName();
    String clusterName = getClusterName();
    if (clusterName == null) {
      return false;
    }
    PropertyMap cp = Repository.getInstance().getProperties(Cluster.class, clusterName);
    String clusterPrimary = cp.getProperty(Cluster.clusterPrimaryProperty.getPropertyName(), "");
    return clusterPrimary.equals(serverName);
  }

  static {
    ClusterAdminLog log = ClusterAdminLog.getInstance();
    admiLog = log;
  }
}
