/*
 * Defines the operations a web container must offer: listeners, start and stop, refresh, status
 * and removal. getInstance picks the implementation at run time from the application server's
 * configured web container.
 */
package com.sybase.djc.server;

import com.sybase.djc.Component;

import java.util.List;

public abstract class WebServer {

  public abstract void setListeners(List protocols);

  public abstract void start(List additionalProtocols);

  public abstract void stop();

  public abstract void refresh(String packageName);

  public abstract String getStatus();

  public abstract void remove(String webApp);

  public abstract void removeContext(String webApp);

  public static WebServer getInstance() {
    String webContainer = ApplicationServer.getInstance().getWebContainer();
    // The class name is built from the container name, so a container named "x" resolves to
    // "com.sybase.djc.server.x.WebServer".
    Component component = Component.forName("com.sybase.djc.server."+webContainer+".WebServer");
    return (WebServer) component.getInstance();
  }
}
