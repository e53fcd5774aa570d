package com.sybase.djc.sql;

import com.sybase.djc.util.DeferredResult;

/**
 * A CacheVerify represents an object or table version that needs to be
 * verified on behalf of an object cache.
 */
public class CacheVerify
{
    /**
     * When _tv is set this is a table-version check and _cache and _key are null. Otherwise the
     * reverse holds.
     */
    private final ObjectCache _cache;
    private final Object _key;
    private final Object _version;
    private final TableVersion _tv;

    /** Create a CacheVerify for a normal object. */
    public CacheVerify(ObjectCache cache, Object key, Object version)
    {
        _cache = cache;
        _key = key;
        _version = version;
        _tv = null;
    }

    /** Create a CacheVerify for a table version. */
    public CacheVerify(TableVersion tv, Object version)
    {
        _cache = null;
        _key = null;
        _version = version;
        _tv = tv;
    }

    /** Get the cache that this verify is being used with. */
    public ObjectCache getCache()
    {
        return _cache;
    }

    /** Get the key representing the object. */
    public Object getKey()
    {
        return _key;
    }

    /** Get the object's data version. */
    public Object getVersion()
    {
        return _version;
    }

    /** Execute a verification. */
    public DeferredResult verify()
    {
        // A table version takes precedence. The object path relies on _cache being non-null.
        if (_tv != null)
            return _tv.verifyWithCache(_version);

        else
            return _cache.verify(_key, _version);
    }
}
