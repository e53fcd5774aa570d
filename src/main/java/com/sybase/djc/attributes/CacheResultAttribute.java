/*
 * Collects result-cache settings through chainable setters that return this. cacheSize,
 * cacheTimeout and tableVersion check their input, and getDataSource supplies a default name.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.transaction.IsolationLevel;

/**
 * Annotation to cache the result of a method call.
 * @see com.sybase.djc.attributes.Attribute
 */
public class CacheResultAttribute extends AttributeWithCompiler
{
  private Class _keyClass;
  /**
   * Zero unless set; cacheSize rejects negative values.
   */
  private int _cacheSize;
  private int _cacheTimeout;
  private boolean _threadLocalCacheTimeout;
  private String _dataSource;
  /**
   * Database caching is off and the isolation level null until set.
   */
  private boolean _databaseCache = false;
  private String _distributedCache;
  private IsolationLevel _isolationLevel = null;
  private String _tableVersion;
  private boolean _quiet;

  public CacheResultAttribute()
  {
  }

  /**
   * Binds the attribute to one method signature through the inherited setter; the no-argument
   * constructor does not call it.
   */
  public CacheResultAttribute(String methodSignature)
  {
    setMethodSignature(methodSignature);
  }

  public CacheResultAttribute keyClass(Class keyClass)
  {
    _keyClass = keyClass;
    return this;
  }

  public CacheResultAttribute cacheSize(int size)
  {
    // Zero is accepted; only negatives throw.
    if (size < 0)
    {
      throw new IllegalArgumentException("size = " + size);
    }

    _cacheSize = size;

    return this;
  }

  public CacheResultAttribute databaseCache(boolean dbCache)
  {
    _databaseCache = dbCache;
    return this;
  }

  /**
   * Sets the isolation level.
   * 
   * @param isolationLevel
   * @return this instance
   */
  public CacheResultAttribute isolationLevel(IsolationLevel isolationLevel)
  {
    _isolationLevel = isolationLevel;
    return this;
  }

  /**
   * Same as cacheTimeout().
   */
  public CacheResultAttribute timeout(int timeout)
  {
    return cacheTimeout(timeout);
  }

  public CacheResultAttribute cacheTimeout(int timeout)
  {
    // The value is stored as given, with no seconds-to-milliseconds conversion, unlike
    // CacheResponseAttribute.timeout.
    if (timeout < 0)
    {
      throw new IllegalArgumentException("timeout = " + timeout);
    }

    _cacheTimeout = timeout;

    return this;
  }

  public CacheResultAttribute dataSource(String ds)
  {
    _dataSource = ds;
    return this;
  }

  public CacheResultAttribute distributedCache(String dc)
  {
    _distributedCache = dc;
    return this;
  }

  public CacheResultAttribute tableVersion(String tv)
  {
    // Requires a dot somewhere, so "orders" is rejected and "sales.orders" accepted. A null value
    // throws NullPointerException instead.
    if (tv.indexOf('.') == -1)
    {
      throw new IllegalArgumentException("tableVersion = " + tv);
    }

    _tableVersion = tv;

    return this;
  }

  public CacheResultAttribute threadLocalCacheTimeout(boolean tl)
  {
    _threadLocalCacheTimeout = tl;
    return this;
  }
  
  public CacheResultAttribute quiet(boolean quiet)
  {
    _quiet = quiet;
    return this;
  }

  public Class getKeyClass()
  {
    return _keyClass;
  }

  public int getCacheSize()
  {
    return _cacheSize;
  }

  public int getCacheTimeout()
  {
    return _cacheTimeout;
  }
  
  public String getDataSource()
  {
    // Returns "default" when no data source was set or it was set to null, and leaves the field
    // itself null.
    return _dataSource == null ? "default" : _dataSource;
  }

  public boolean getDatabaseCache()
  {
    return _databaseCache;
  }

  public String getDistributedCache()
  {
    return _distributedCache;
  }

  public IsolationLevel getIsolationLevel()
  {
    return _isolationLevel;
  }

  public String getTableVersion()
  {
    return _tableVersion;
  }

  public boolean getThreadLocalCacheTimeout()
  {
    return _threadLocalCacheTimeout;
  }

  public boolean getQuiet()
  {
    return _quiet;
  }
}
