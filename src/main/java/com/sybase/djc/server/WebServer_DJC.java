/*
 * Concrete WebServer subclass whose seven operations all throw MethodNotImplementedException. A
 * call made directly on it therefore returns no status and does no listener, start, stop, refresh
 * or removal work.
 */
package com.sybase.djc.server;

import com.sybase.djc.MethodNotImplementedException;

import java.util.List;

public final class WebServer_DJC extends WebServer {
  public String getStatus() {
    throw new MethodNotImplementedException();
  }

  public void refresh(String packageName) {
    throw new MethodNotImplementedException();
  }

  public void remove(String webApp) {
    throw new MethodNotImplementedException();
  }

  public void removeContext(String webApp) {
    throw new MethodNotImplementedException();
  }

  public void setListeners(List protocols) {
    throw new MethodNotImplementedException();
  }

  public void start(List additionalProtocols) {
    throw new MethodNotImplementedException();
  }

  public void stop() {
    throw new MethodNotImplementedException();
  }
}
