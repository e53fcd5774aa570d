/*
 * Declares the six message formatters for cluster administration errors. getInstance returns the
 * implementation obtained from the Component built for this class, so callers never construct one
 * directly.
 */
package com.sybase.djc.server.admin;

import com.sybase.djc.Component;

public abstract class ClusterAdminLog {

  public abstract String formatServerNotInCluster();

  public abstract String formatServerNotInThisCluster();

  public abstract String formatServerInThisCluster();

  public abstract String formatServerInCluster();

  public abstract String formatIsNotPrimaryServer();

  public abstract String formatClusterNameIsEmpty();


  public static final Component component = new Component(ClusterAdminLog.class);
  public static final ClusterAdminLog getInstance() {
    return (ClusterAdminLog)component.getInstance();
  }
}
