package com.sybase.djc.server;

import com.sybase.djc.util.DjcClassLoader;

public class WebRefreshUtil {

  public static void refresh(String packageName) {
    // Strips the 15-character package prefix, so "com.sybase.djc.foo" registers "webapp-foo";
    // names shorter than 15 characters throw.
    ModuleRefreshDelegator.registerServerCascadeRefresh("webapp-"+packageName.substring(15)); /* "com.sybase.djc.".length()==15 */
    WebRefreshUtil.refresh(packageName, true);
  }

  /**
   * The refresh goes to the configured web server, with a fresh class loader when asked.
   */
  public static void refresh(String packageName, boolean refreshClassLoader) {
    if (refreshClassLoader) {
      DjcClassLoader.refresh(DjcClassLoader.getName(packageName + ".PackageInfo"));
    }
    WebServer ws = WebServer.getInstance();
    ws.refresh(packageName);
  }
}
