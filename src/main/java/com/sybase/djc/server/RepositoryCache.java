/*
 * Looks up optional property maps for a type and a name by forwarding to the repository singleton.
 * getInstance casts whatever the shared Component supplies. RepositoryCache_DJC overrides the
 * lookup with a result cache.
 */
package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;

public abstract class RepositoryCache {
  public static final Component component = new Component(RepositoryCache.class);

  public static RepositoryCache getInstance() {
    return (RepositoryCache)component.getInstance();
  }

  /**
   * Uncached path: each call goes straight to the repository.
   */
  public PropertyMap getOptionalProperties(final Class type, final String name) {
    return Repository.getInstance().getOptionalProperties(type, name);
  }
}
