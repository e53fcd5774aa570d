/*
 * Attaches two attributes: a shared-object marker, and result caching for getOptionalProperties
 * with a cache timeout of 60.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class RepositoryCache$SA extends AttributeFactory {
  public static final Attribute[] attributes = new Attribute[] {
    SharedObject(),
    CacheResult("getOptionalProperties(java.lang.Class type, java.lang.String name)")
      .cacheTimeout(60)
  };
}
