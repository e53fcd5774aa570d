package com.sybase.djc.server;

public class WebRefreshUtil {

  public static void refresh(String packageName) {
    // Strips the 15-character package prefix, so "com.sybase.djc.foo" registers "webapp-foo";
    // names shorter than 15 characters throw.
    ModuleRefreshDelegator.registerServerCascadeRefresh("webapp-"+packageName.substring(15)); /* "com.sybase.djc.".length()==15 */
    WebRefreshUtil.refresh(packageName, true);
  }

  /**
   * The class loader flag is not read here; the refresh always goes to the configured web server.
   */
  public static void refresh(String packageName, boolean refreshClassLoader) {
    WebServer ws = WebServer.getInstance();
    ws.refresh(packageName);
  }
}
