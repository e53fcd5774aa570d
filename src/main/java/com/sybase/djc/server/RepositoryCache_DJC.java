/*
 * Wraps the parent's getOptionalProperties in a result cache keyed by the (type, name) pair. On a
 * hit it returns the cached map. On a miss it runs the parent lookup through a MethodCall and
 * stores the result under the same key.
 */
package com.sybase.djc.server;

import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.util.MethodCall;
import com.sybase.djc.util.ObjectArray;
import com.sybase.djc.util.ResultCache;

public final class RepositoryCache_DJC extends RepositoryCache {
  /**
   * One cache, held statically and shared by every instance, is obtained for this method
   * signature.
   */
  private static final ResultCache $djc_ResultCache_1 = ResultCache.getInstance(RepositoryCache.class, "getOptionalProperties(java.lang.Class, java.lang.String)");

  public PropertyMap getOptionalProperties(final Class type, final String name) {
    final MethodCall $mc_1 = new MethodCall() {
      public Object invoke() {
        final PropertyMap $djc_inner_result_1 = RepositoryCache_DJC.super.getOptionalProperties(type, name);
        return $djc_inner_result_1;
      }
    };
    final ObjectArray $key_2 = ObjectArray.getInstance(new Object[] {type, name});
    Object $result_3 = $djc_ResultCache_1.get($key_2);
    final PropertyMap $djc_result;
    // A null from the cache counts as a miss, so a lookup that returns null is repeated on every
    // call.
    if ($result_3 != null) {
      $djc_result = (PropertyMap)$result_3;
    } else {
      $result_3 = $mc_1.invoke();
      $djc_result = (PropertyMap)$result_3;
      $djc_ResultCache_1.put($key_2, $result_3);
    }
    return $djc_result;
  }
}
