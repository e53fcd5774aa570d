package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ConcurrentHashMap;

/**
 *
 * A WebApplicationContext instance is associated with a web application.
 * This instance exist before the web application war is loaded and remains for the lifetime of the JVM.
 * This instance contains properties as well as other context information about the web application.
 */

public abstract class WebApplicationContext implements Component.InstanceName, Component.InstanceProperties {

  public static final Component component = new Component(WebApplicationContext.class);
  protected static ConcurrentHashMap _wacMap = new ConcurrentHashMap();
  protected String _wacName;
  protected PropertyMap _props;

  /**
   * Get the web application context instance for a given web application.
   *
   * @param webApp is base name of the web application
   * @return is web application context
   */
  public static WebApplicationContext getInstance(String webApp) {
    // Lock-free lookup first; the lock is taken only when no context exists yet for this name.
    WebApplicationContext wac = (WebApplicationContext)_wacMap.get(webApp);
    if (wac == null) {
      synchronized (_wacMap) {
        // Re-checked under the lock so two threads racing on a new name create and register only
        // one instance.
        wac = (WebApplicationContext)_wacMap.get(webApp);
        if (wac == null) {
          wac = (WebApplicationContext)component.getInstance();
          // Initialised before it is put in the map, so other threads never see a context with no
          // name or properties.
          wac.init(webApp);
          _wacMap.put(webApp, wac);
        }
      }
    }
    return wac;
  }

  /**
   * Properties are optional, so a web application with no repository entry still gets a context.
   */
  protected void init(String webApp) {
    _wacName = webApp;
    _props = Repository.getInstance().getOptionalProperties(WebApplicationContext.class, _wacName);
  }

  public String getInstanceName() {
    return _wacName;
  }

  public PropertyMap getInstanceProperties() {
    return _props;
  }
}
