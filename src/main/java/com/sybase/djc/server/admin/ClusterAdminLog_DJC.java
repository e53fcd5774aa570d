/*
 * Concrete ClusterAdminLog that returns each message as a fixed string, matching the texts listed
 * in ClusterAdminLog$SA. No arguments or locale are read, so every call returns the same text.
 */
package com.sybase.djc.server.admin;

public final class ClusterAdminLog_DJC extends ClusterAdminLog {
  public String formatClusterNameIsEmpty() {
    String $djc_result = "The cluster name is empty";
    return $djc_result;
  }

  public String formatIsNotPrimaryServer() {
    String $djc_result = "The current server is not primary server";
    return $djc_result;
  }

  public String formatServerInCluster() {
    String $djc_result = "Server already in a cluster";
    return $djc_result;
  }

  public String formatServerInThisCluster() {
    String $djc_result = "Server already in this cluster";
    return $djc_result;
  }

  public String formatServerNotInCluster() {
    String $djc_result = "Server not in a cluster";
    return $djc_result;
  }

  public String formatServerNotInThisCluster() {
    String $djc_result = "Server not in this cluster";
    return $djc_result;
  }
}
