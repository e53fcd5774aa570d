package com.sybase.djc.web.util;

/**
 * Identifies a cached response: the request URI plus the request values the cache varies with.
 */
public class ResponseCacheKey
{
    private final String _key;

    public ResponseCacheKey(String key)
    {
        // A null key makes hashCode and equals throw.
        _key = key;
    }

    public int hashCode()
    {
        // Hash and equality both follow the key string.
        return _key.hashCode();
    }

    public boolean equals(Object that)
    {
        return (that instanceof ResponseCacheKey) && ((ResponseCacheKey)that)._key.equals(_key);
    }

    public String toString()
    {
        return _key;
    }
}
