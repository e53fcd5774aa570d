package com.sybase.djc.sql;

/**
 * This interface is the remote interface for the CacheManager component.
 */
public interface CacheManagerRemote
{
    /** Flush an object remotely. */
    public void flushObject(String cacheName, Object key);

    /**
     * Flush an object remotely. Note that this method's arguments are strings;
     * the key is converted to the cache's key class.
     */
    public void flush(String cache, String key);
}
