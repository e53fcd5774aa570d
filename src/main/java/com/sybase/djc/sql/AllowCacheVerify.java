package com.sybase.djc.sql;

/**
 * Implemented by classes that can take part in the verification of a
 * cached object or table version.
 */
public interface AllowCacheVerify
{
    /** Accept a cache verification. */
    void allowCacheVerify(CacheVerify cv);
}
