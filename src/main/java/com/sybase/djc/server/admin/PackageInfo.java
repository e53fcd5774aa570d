/*
 * Lists ClusterAdminLog as this package's only component class.
 */
package com.sybase.djc.server.admin;

public abstract class PackageInfo {

  public static final Class[] components = {
    ClusterAdminLog.class,
  };
}
