/*
 * Caches an object with an expiry time; a cacheTimeout of zero or less never expires.
 */
package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.util.SystemClock;

public class NameBinding {
    public long cacheTimeout;
    public Object object;
    public boolean hasExpired()
    {
        long timeout = this.cacheTimeout;
        return timeout > 0L && timeout < SystemClock.now();
    }
}
