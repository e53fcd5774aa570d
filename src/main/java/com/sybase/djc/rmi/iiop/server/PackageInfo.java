/*
 * Names the five component classes of this package in one public static array; the abstract class
 * holds no other state.
 */
package com.sybase.djc.rmi.iiop.server;

public abstract class PackageInfo {

  // Runtime use info for components.
  public static final Class[] components = {
    MessageHandler.class,
    ServerNamingContext.class,
    SocketListener.class,
    IiopStatsManager.class,
    CosNamingContextImpl.class,
  };
  
}
