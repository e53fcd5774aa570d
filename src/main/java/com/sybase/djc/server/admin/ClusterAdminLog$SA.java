/*
 * Pairs each ClusterAdminLog format method name with the fixed message text it produces, one
 * Attribute per method. None of the six texts has a placeholder, so every message is constant.
 */
package com.sybase.djc.server.admin;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ClusterAdminLog$SA extends AttributeFactory {
  public static final Attribute[] attributes = new Attribute[] {
    FormatMethod("formatServerNotInCluster()").format("Server not in a cluster"),
    FormatMethod("formatServerNotInThisCluster()").format("Server not in this cluster"),
    FormatMethod("formatServerInThisCluster()").format("Server already in this cluster"),
    FormatMethod("formatServerInCluster()").format("Server already in a cluster"),
    FormatMethod("formatIsNotPrimaryServer()").format("The current server is not primary server"),
    FormatMethod("formatClusterNameIsEmpty()").format("The cluster name is empty"),
  };
}
