/*
 * Keeps a version number per thread in a ThreadLocal. setVersion stores it, resetVersion clears
 * it, and getVersion returns 0 when nothing is set, a case isVersionSet tells apart.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.util.LongCache;

public abstract class ObjectVersion {
    static public ThreadLocal _version = new ThreadLocal();
    static public boolean isVersionSet() {
	return _version.get() != null;
    }
    static public void setVersion(long version) {
	_version.set(LongCache.get(version));
    }
    static public void resetVersion() {
	_version.set(null);
    }
    static public long getVersion() {
	Long version = (Long)(_version.get());
	if(version == null)
	    return 0L;
	return version.longValue();
    }
}
