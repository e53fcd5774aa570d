package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.util.ConcurrentHashMap;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * This component allows the objects held by an object cache, or a table
 * version, to be flushed by cache name, either locally or through its
 * remote interface (CacheManagerRemote).
 * <p>
 * When using flushObject, the key should either be of the cache's key class
 * or be convertible to it (a Number or the string form of the key).
 */
public abstract class CacheManager
{
    /**
     * Resolves the deployed subclass that supplies the abstract format and log methods.
     */
    public static final Component component = new Component(CacheManager.class);

    /** Obtain a reference to a cache manager. */
    public static CacheManager getInstance()
    {
        return (CacheManager)(component.getInstance());
    }

    /** Registered object caches and table versions, by name. */
    private static ConcurrentHashMap _cacheMap = new ConcurrentHashMap();

    /** Register an object cache with the cache manager. */
    public static void register(String cacheName, ObjectCache cache)
    {
        // A name such as "ejb.components.X" is registered as "X", so flushes must use the short
        // name. The prefix is 15 characters long.
        if (cacheName.startsWith("ejb.components."))
            cacheName = cacheName.substring(15);
        getInstance().infoRegisteringObjectCache(cacheName);
        // Registering again under the same name replaces the earlier entry.
        _cacheMap.put(cacheName, cache);
    }

    /** Register a table version with the cache manager. */
    public static void register(String cacheName, TableVersion tv)
    {
        // only log when this table version was not already registered under the name
        if (_cacheMap.put(cacheName, tv) != tv)
            getInstance().infoRegisteringTableVersion(cacheName);
    }

    /**
     * Flush an object from a named cache. If the cache name is unknown then
     * a system exception is thrown. If the cache name refers to a table
     * version, the table version is flushed. Otherwise the object
     * corresponding to key in the object cache is flushed. The key should
     * either be the correct key object type for the cache, or the string
     * representation of the key.
     */
    public void flush(String cache, String key)
    {
        flushObject(cache, key);
    }

    /**
     * Passing a null key is accepted only when the name refers to a table version.
     */
    public void flushTableVersion(String tv)
    {
        flushObject(tv, null);
    }

    public void flushObject(String cacheName, Object key)
    {
        // One map holds both kinds of entry, so the type test below decides how the flush is done.
        Object ctv = _cacheMap.get(cacheName); // ctv = cache or tableVersion
        if (ctv == null)
        {
            // a missing cache named "$test$" is ignored
            if (cacheName.equals("$test$"))
                return;
            throw new SystemException(formatCacheNotFound(cacheName));
        }
        // A table version is flushed whole, and the key is ignored.
        if (ctv instanceof TableVersion)
        {
            TableVersion tv = (TableVersion) ctv;
            tv.flush();
            return;
        }

        ObjectCache cache = (ObjectCache) ctv;
        if (key == null)
            throw new SystemException(formatFlushKeyIsNull());

        // An exact class match skips coercion, so a subclass of the key class is still treated as
        // a mismatch.
        Class keyClass = cache.getKeyClass();
        if (key.getClass() != keyClass)
        {
            // flush key type does not match cache key class type; attempt to coerce it
            boolean badKey = false;
            if (keyClass == String.class) // if keyClass is String ...
                key = key.toString(); // toString on anything works

            else if (key instanceof Number) // else if key is a Number...
            {
                // Narrowing uses the primitive conversions and can wrap silently. For example, 300
                // flushed into a Byte-keyed cache becomes 44.
                if (keyClass == Long.class)
                    key = new Long(((Number) key).longValue());
                else if (keyClass == Integer.class)
                    key = new Integer(((Number) key).intValue());
                else if (keyClass == Short.class)
                    key = new Short(((Number) key).shortValue());
                else if (keyClass == Byte.class)
                    key = new Byte(((Number) key).byteValue());
                else if (keyClass == BigDecimal.class)
                    key = new BigDecimal(key.toString());
                else if (keyClass == BigInteger.class)
                    key = new BigInteger(key.toString());
                else
                    badKey = true; // cannot coerce key, it's bad
            }
            else if (key instanceof String) // else if key is a String...
            {
                // A malformed string makes valueOf or the BigDecimal or BigInteger constructor
                // throw NumberFormatException, not a SystemException.
                String str = (String) key;

                if (keyClass == Long.class)
                    key = Long.valueOf(str);
                else if (keyClass == Integer.class)
                    key = Integer.valueOf(str);
                else if (keyClass == Short.class)
                    key = Short.valueOf(str);
                else if (keyClass == Byte.class)
                    key = Byte.valueOf(str);
                else if (keyClass == BigDecimal.class)
                    key = new BigDecimal(str);
                else if (keyClass == BigInteger.class)
                    key = new BigInteger(str);
                else
                    badKey = true; // cannot coerce key, it's bad
            }
            else
                badKey = true; // key is not a String or a Number, it's bad

            // do the actual flush below or throw an exception
            if (badKey)
                throw new SystemException("invalid flush key: " + key + " (type = " + key.getClass().getName() + ", expected type = " + keyClass.getName() + ")");
        }
        // The key passed on is the coerced one, so it always has the class of the cache's key.
        cache.flush(key);
    }

    protected abstract String formatCacheNotFound(String name);

    protected abstract String formatFlushKeyIsNull();

    protected abstract void infoRegisteringObjectCache(String name);

    protected abstract void infoRegisteringTableVersion(String name);
}
