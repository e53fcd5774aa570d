/*
 * Caches method results by key, bounded by a maximum entry count and optionally expiring by time
 * or table version. Lookups go through a concurrent map, and a self-linked list orders the same
 * entries from least to most recently used for eviction. Instances come from a component factory
 * and are configured by init from a CacheResultAttribute. get checks the local entry, discards it
 * if stale or expired, then tries an optional distributed cache. put and prepare route through
 * update, which writes through to the distributed cache and adds new entries via addEntry. The
 * list's monitor guards membership, size and the removed flag, while each entry's monitor guards
 * its result and prepared owner.
 */
package com.sybase.djc.util;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.attributes.CacheResultAttribute;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.sql.TableVersion;
import com.sybase.djc.statistics.CountStatistic;
import com.sybase.djc.statistics.RangeStatistic;
import com.sybase.djc.transaction.AfterCompletion;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.jms.cache.DistributedCache;
import com.sybase.jms.cache.VersionedObject;

import java.lang.reflect.Method;

/**
 * A cache of result objects.
 */
public abstract class ResultCache implements Component.InstanceName {
  /**
   * Both getInstance methods cast this component's instance to ResultCache and call init before
   * returning it, so callers receive a configured cache.
   */
  public static final Component component =
    new Component(ResultCache.class);

  /**
   * Resolves sig on the component for clas and reads the method's CacheResultAttribute. Throws
   * IllegalArgumentException if either the method or the attribute is missing.
   */
  public static ResultCache getInstance(Class clas, String sig) {
    ResultCache cache = (ResultCache)component.getInstance();
    cache.init(Component.forClass(clas), sig);
    return cache;
  }
  
  /**
   * Configures straight from an attribute; sig is used unchanged as the cache name and statistics
   * key.
   */
  public static ResultCache getInstance(CacheResultAttribute a, String sig) {
    ResultCache cache = (ResultCache)component.getInstance();
    cache.init(a, sig);
    return cache;
  }

  public String getInstanceName() { return _name; }
  
  public Object get(Object key) { return get(key, false); }
  
  /**
   * Returns the cached result or null, counting one hit or one miss. A null return also covers
   * flushed or rolled-back entries, stale or expired entries, and, when reads are verified, a
   * result prepared by another thread's uncommitted transaction.
   */
  public Object get(Object key, boolean allowPreparedResult) {
    CacheEntry entry =
      (CacheEntry)_localCache.get(key);
    if (entry != null) {
      // Only every 1000th hit on an entry moves it to the MRU end, keeping the list lock off most
      // reads. For example, hits 1 to 999 leave the order unchanged and hit 1000 relinks the
      // entry.
      if ((++entry.getCycle % 1000) == 0) {
        synchronized (_entryList) {
          // An entry already unlinked by eviction or removal is treated as a miss rather than
          // relinked.
          if (!entry.removed) _entryList.setMRU(entry); else entry = null;
        }
      } else if (entry.removed) entry = null;
    }
    long tableVersion = 0;
    if (_tableVersion != null) tableVersion = _tableVersion.getVersion();
    // An entry stamped with a different table version is stale. Only the thread that unlinks it
    // under the list lock removes it from the map and decrements the size, so racing callers count
    // it once.
    if ((entry != null) && (_tableVersion != null) &&
      (entry.version != tableVersion)) {
      boolean mustRemove = false;
      synchronized (_entryList) {
        if (!entry.removed) {
          _entryList.remove(entry);
          mustRemove = true;
        }
      }
      if (mustRemove) {
        _localCache.remove(key);
        _cacheSize.decrement();
      }
      entry = null;
      // The distributed copy is dropped too, so the stale result is not reloaded just below.
      if (_distributedCache != null) _distributedCache.remove(key);
    }
    // An entry timeout of 0 means no expiry; otherwise it is an absolute SystemClock time.
    if ((entry != null) && (entry.timeout != 0) &&
      (SystemClock.now() >= entry.timeout)) {
      boolean mustRemove = false;
      synchronized (_entryList) {
        if (!entry.removed) {
          _entryList.remove(entry);
          mustRemove = true;
        }
      }
      if (mustRemove) {
        _localCache.remove(key);
        _cacheSize.decrement();
        _timeoutCount.increment();
      }
      entry = null;
    }
    // A non-null distributed value is copied into the local cache only (localUpdate true), so it
    // is not written back.
    if ((entry == null) && (_distributedCache != null)) {
      VersionedObject vo = _distributedCache.get(key);
      if (vo.getObject() != null) {
        entry = update(key, vo.getObject(), true, null);
      }
    }
    boolean anotherThreadPreparing = false;
    Object result = null;
    if (entry != null) {
      // With verified reads, the result is read under the entry lock so it pairs with the prepared
      // owner. The preparing thread still sees its own result.
      if (_mustVerifyReads) {
        synchronized (entry) {
          if ((entry.prepared != null) &&
            (entry.prepared != Thread.currentThread())) {
            anotherThreadPreparing = true;
          }
          result = entry.result;
        }
      } else {
        result = entry.result;
      }
    }
    // A null result, as after flush or rollback, counts as a miss.
    if ((result != null) && !anotherThreadPreparing) {
      if (SQL_TRACE && _databaseCache) infoGet(key, entry.result);
      _hitCount.increment();
      return entry.result;
    } else {
      if (SQL_TRACE && _databaseCache) infoGet(key, null);
      _missCount.increment();
      return null;
    }
  }
  
  /**
   * Stores result as prepared by the current thread and registers an after-completion callback. On
   * commit the entry becomes readable by others; on rollback its result is cleared. The callback
   * acts only while this thread still owns the entry, so a later prepare by another thread is left
   * intact.
   */
  public void prepare(final Object key, final Object result)
  {
    if (SQL_TRACE && _databaseCache) infoPrepare(key, result);
    final Thread currentThread = Thread.currentThread();
    final CacheEntry entry = update(key, result, false, currentThread);
    _transactionManager.invokeAfterCompletion(new AfterCompletion() {
      public void $afterCompletion(boolean committed) {
        synchronized (entry) {
          if (entry.prepared == currentThread) {
            if (committed) {
              if (SQL_TRACE && _databaseCache) infoCommit(key, result);
              entry.prepared = null;
            } else {
              if (SQL_TRACE && _databaseCache) infoRollback(key, result);
              entry.result = null;
              entry.prepared = null;
            }
          }
        }
      }
    });
  }

  /**
   * The result is readable at once and written through to the distributed cache if one is
   * configured. A prepared owner set by another thread is not cleared.
   */
  public void put(Object key, Object result) {
    if (SQL_TRACE && _databaseCache) infoPut(key, result);
    update(key, result, false, null);
  }

  /**
   * Primitive overloads box the key, then apply the same key-class conversion as flush(Object).
   */
  public void flush(byte key) { flush(new Byte(key)); }
  
  public void flush(short key) { flush(new Short(key)); }
  
  public void flush(int key) { flush(new Integer(key)); }
  
  public void flush(long key) { flush(new Long(key)); }
  
  /**
   * Unlike remove, flush keeps the local entry linked with a null result, so gets miss until a put
   * or prepare refills it. The distributed copy is removed.
   */
  public void flush(Object key)
  {
    if (_keyClass == null) throw new SystemException(errorKeyClassRequired());
    // Keys of another numeric type are converted to _keyClass so the map lookup's equals can
    // match. For example, flush(5) with a Long key class looks up Long 5, since Integer 5 never
    // equals Long 5. A non-Number key with a numeric key class throws ClassCastException.
    Class kc = key.getClass();
    if (kc != _keyClass) {
      if (_keyClass == Long.class) {
        key = new Long(((Number)key).longValue());
      } else if (_keyClass == Integer.class) {
        key = new Integer(((Number)key).intValue());
      } else if (_keyClass == Short.class) {
        key = new Short(((Number)key).shortValue());
      } else if (_keyClass == Byte.class) {
        key = new Byte(((Number)key).byteValue());
      } else {
        throw new SystemException(
          errorCannotConvertKey(kc.getName(), _keyClass.getName()));
      }
    }
    if (SQL_TRACE && _databaseCache) infoFlush(key);
    if (_distributedCache != null) _distributedCache.remove(key);
    CacheEntry entry = (CacheEntry)_localCache.get(key);
    if (entry != null) {
      synchronized (entry) {
        entry.result = null;
      }
    }
  }

  /**
   * Removal order is distributed cache, then map, then list. The removed check keeps the size from
   * being decremented again if eviction already unlinked the entry.
   */
  public void remove(Object key) {
    if (SQL_TRACE && _databaseCache) infoRemove(key);
    if (_distributedCache != null) _distributedCache.remove(key);
    CacheEntry entry = (CacheEntry)_localCache.remove(key);
    if (entry != null) {
      synchronized (_entryList) {
        if (!entry.removed) {
          _entryList.remove(entry);
          _cacheSize.decrement();
        }
      }
    }
  }

  /**
   * Sets this thread's timeout, added to SystemClock.now() by update when the attribute requests
   * thread-local timeouts. The value stays on the thread until it is set again.
   */
  public static void setThreadLocalTimeout(long timeout) {
    _threadLocalTimeout.set(new Long(timeout));
  }
  
  /**
   * Initializes this instance for the specified method of a component.
   * @param component The component containing the method with the
   * CacheResult attribute.
   * @param sig The method signature.
   */
  protected void init(Component component, String sig)
  {
    // The cache name is the component name, a dot, then sig; for example, sig find(int) on
    // component C gives C.find(int).
    String fullSig = component.getName() + "." + sig;
    Method method = JavaMethod.getInstanceMethod(fullSig);
    if (method == null) {
      throw new IllegalArgumentException("Method Not Found: " + fullSig);
    }
    CacheResultAttribute a = (CacheResultAttribute)
      component.getAttributes().find(CacheResultAttribute.class, method);
    if (a == null) {
      throw new IllegalArgumentException("Attribute Not Found: " + fullSig);
    }
    init(a, fullSig);
  }

  /**
   * Initializes this instance from the specified attribute.
   *
   * @param a The attribute.
   * @param fullSig The name of the result cache.
   */
  protected void init(CacheResultAttribute a, String fullSig)
  {
    // Init must run before any other instance method, because the map, statistics and transaction
    // manager are only assigned here.
    _name = fullSig;
    _databaseCache = a.getDatabaseCache();
    _keyClass = a.getKeyClass();
    if (a.getTableVersion() != null) {
      _tableVersion =
        TableVersion.getInstance(a.getDataSource(), a.getTableVersion());
    }
    _maximumSize = a.getCacheSize();
    // A size below 1 falls back to DEFAULT_CACHE_SIZE, 1000 entries.
    if (_maximumSize < 1) _maximumSize = DEFAULT_CACHE_SIZE;
    // Passes a seventh of the maximum size, capped at 5,000,000, to the map constructor; for
    // example, the default 1000 gives 142.
    int partitions = Math.min(_maximumSize / 7, 5000000);
    _localCache = new ConcurrentHashMap(partitions);
    _cacheSize = cacheSizeStatistic.getInstance(fullSig);
    // Scaled by 1000 to match the ms unit in the init log. A value of 0 or less means no timeout
    // unless thread-local timeouts are used.
    _cacheTimeout = 1000 * a.getCacheTimeout();
    _hitCount = hitCountStatistic.getInstance(fullSig);
    _missCount = missCountStatistic.getInstance(fullSig);
    _discardCount = discardCountStatistic.getInstance(fullSig);
    _timeoutCount = timeoutCountStatistic.getInstance(fullSig);
    _usesThreadLocalTimeout = a.getThreadLocalCacheTimeout();
    String distributedCache = a.getDistributedCache();
    // A null, empty or "none" name leaves distributed caching off.
    if ((distributedCache != null) && (distributedCache.length() != 0) &&
      !distributedCache.equals("none")) {
      _distributedCache = DistributedCache.getInstance(distributedCache);
    }
    // Without an isolation level, reads are not verified, so prepared results are visible to every
    // thread.
    if (a.getIsolationLevel() != null) {
      _mustVerifyReads = a.getIsolationLevel().mustVerifyReadFromCache();
    }
    _transactionManager = TransactionManager.getInstance();
    if (!a.getQuiet()) infoInitCache(_maximumSize, _cacheTimeout);
    // When djc.cacheMemoryCheck is true, each initialized cache starts its own endless thread.
    // That thread logs list and map sizes, pausing with ThreadUtil.sleep(15000) between reports.
    if (CACHE_MEMORY_CHECK) {
      Thread checkThread = new Thread() {
        public void run() {
          while (true) {
            int chainSize = 0;
            int ds1 = 0;
            int ds2 = 0;
            // List figures are read together under the list lock; the map size is read outside it
            // and may briefly differ.
            synchronized (_entryList) {
              chainSize = _entryList.size();
              ds1 = _entryList.debugSize1();
              ds2 = _entryList.debugSize2();
            }
            int cacheSize = _localCache.size();
            infoCacheMemoryCheck(chainSize, ds1, ds2, cacheSize);
            ThreadUtil.sleep(15000);
          }
        }
      };
      checkThread.start();
    }
  }
  
  /**
   * Creates an entry for key, links it in as most recently used and counts it, evicting from the
   * LRU end until there is room. Victims are removed from the map outside the list lock to keep
   * the lock short.
   */
  private CacheEntry addEntry(Object key, Object result) {
    CacheEntry entry = new CacheEntry(key, result);
    Object discardList = null;
    synchronized (_entryList) {
      // Evicts from the LRU end until one slot is free; for example, with maximum 3 and 3 linked
      // entries, one is evicted. EntryList.remove marks each victim removed.
      while (_entryList.size() >= _maximumSize) {
        CacheEntry lru = _entryList.getLRU();
        _entryList.remove(lru);
        discardList = LazyArrayList.add(discardList, lru);
      }
      _entryList.addMRU(entry);
    }
    _cacheSize.increment();
    int discardSize = LazyArrayList.size(discardList);
    if (discardSize > 0) {
      for (int i = 0; i < discardSize; ++i) {
        CacheEntry discard = (CacheEntry)LazyArrayList.get(discardList, i);
        // A get that still finds a victim in the map sees its removed flag and treats it as a
        // miss.
        _localCache.remove(discard.key);
      }
      // The size was already incremented once for the new entry, so the net change is 1 minus the
      // evictions.
      _cacheSize.add(-discardSize);
      _discardCount.add(discardSize);
    }
    return entry;
  }

  /**
   * Updates the cache entry with the specified key and result.
   * @param key The key.
   * @param result The result.
   * @param localUpdate True to update only the local cache, false to also
   * update the distributed cache.
   * @param setPrepared If non-null, the result is kept private to the
   * specified thread then made available to others after the current
   * transaction commits successfully.
   * @return The updated entry.
   */
  protected CacheEntry update(
    Object key, Object result, boolean localUpdate, Thread setPrepared)
  {
    // Writes through at version 1 unless the value came from the distributed cache itself. A
    // prepared write uses the distributed cache's prepare instead of put.
    if ((_distributedCache != null) && !localUpdate) {
      VersionedObject vo = new VersionedObject(1, result);
      if (setPrepared != null) {
        _distributedCache.prepare(key, vo);
      } else {
        _distributedCache.put(key, vo);
      }
    }
    long timeout = 0;
    // A thread-local timeout takes precedence over the attribute timeout. If it is missing, the
    // exception is thrown before the local cache is touched.
    if (_usesThreadLocalTimeout) {
      Long timeoutLong = (Long)_threadLocalTimeout.get();
      if (timeoutLong == null) {
        throw new IllegalStateException("missing thread local timeout");
      }
      timeout = SystemClock.now() + timeoutLong.longValue();
    } else if (_cacheTimeout > 0) {
      timeout = SystemClock.now() + _cacheTimeout;
    }
    // A missing or unlinked entry is replaced by a new, linked one.
    CacheEntry entry = (CacheEntry)_localCache.get(key);
    CacheEntry newEntry = null;
    if ((entry == null) || entry.removed) {
      entry = newEntry = addEntry(key, result);
    }
    synchronized (entry) {
      // The entry may have been evicted between the map lookup and this lock; if so, a new entry
      // replaces it and is linked into the list.
      if (entry.removed) entry = newEntry = addEntry(key, result);
      entry.result = result;
      if (setPrepared != null) {
        entry.prepared = setPrepared;
      }
      // An update without a timeout leaves any earlier expiry on the entry in place.
      if (timeout > 0) {
        entry.timeout = timeout;
      }
      // Stamping the current table version lets get detect later table changes.
      if (_tableVersion != null) {
        entry.version = _tableVersion.getVersion();
      }
    }
    // A new or replacement entry is put in the map here.
    if (newEntry != null) {
      // The put also replaces any unlinked entry still stored under the key.
      _localCache.put(key, newEntry);
    }
    return entry;
  }
  
  /**
   * Serves as both map value and LRU list node. removed is set only by EntryList.remove and never
   * cleared, so update replaces rather than reuses such entries.
   */
  static class CacheEntry implements SelfLinkedList.Entry {
    final Object key;
    volatile boolean removed;
    volatile Object result;
    /**
     * Thread whose uncommitted transaction owns result, or null once the result is readable by
     * others.
     */
    Thread prepared;
    volatile long timeout;
    volatile long version;
    /**
     * Hit counter that lets get relink only every 1000th hit; it is updated without a lock.
     */
    int getCycle;
    private SelfLinkedList.Entry _next;
    private SelfLinkedList.Entry _previous;
    
    public CacheEntry(Object key, Object result) {
      this.key = key;
      this.result = result;
    }

    public final SelfLinkedList.Entry getNext() { return _next; }

    public final SelfLinkedList.Entry getPrevious() { return _previous; }

    public final void setNext(SelfLinkedList.Entry entry) { _next = entry; }

    public final void setPrevious(SelfLinkedList.Entry entry) {
      _previous = entry;
    }
  }

  /**
   * Head is least recently used and tail most recent. Every call in ResultCache holds this list's
   * monitor.
   */
  static class EntryList extends SelfLinkedList {
    public final void addMRU(CacheEntry entry) { addLast(entry); ++_size; }
    
    public final CacheEntry getLRU() { return (CacheEntry)getFirst(); }
    
    public final CacheEntry getMRU() { return (CacheEntry)getLast(); }
    
    /**
     * Sets removed so code outside the lock can tell the entry is gone. Callers check removed
     * first, because unlinking twice would decrement the size twice.
     */
    public final void remove(CacheEntry entry) {
      super.remove(entry); entry.removed = true; --_size;
    }

    /**
     * Relinks at the tail without changing the size.
     */
    public final void setMRU(CacheEntry entry) {
      super.remove(entry); super.addLast(entry);
    }
    
    public final int size() { return _size; }
    
    private int _size;
  }

  /**
   * The error methods return message text for SystemException, and the info methods report trace
   * and startup events. Their signatures match the log-method entries in ResultCache$SA.
   */
  protected abstract String errorCannotConvertKey(String from, String to);

  protected abstract String errorKeyClassRequired();

  protected abstract void infoCacheMemoryCheck(
    int chainSize, int debugSize1, int debugSize2, int cacheSize);

  protected abstract void infoInitCache(int size, long timeout);
  
  protected abstract void infoGet(Object key, Object result);
  
  protected abstract void infoPut(Object key, Object result);

  protected abstract void infoFlush(Object key);
  
  protected abstract void infoRemove(Object key);
  
  protected abstract void infoPrepare(Object key, Object result);

  protected abstract void infoCommit(Object key, Object result);
  
  protected abstract void infoRollback(Object key, Object result);

  /**
   * Shared statistics; init takes a per-cache instance of each, keyed by the cache name.
   */
  public static final RangeStatistic cacheSizeStatistic =
    new RangeStatistic(ResultCache.class, "cacheSize", "OBJECT");
    
  public static final CountStatistic hitCountStatistic =
    new CountStatistic(ResultCache.class, "hitCount", "CALL");

  public static final CountStatistic missCountStatistic =
    new CountStatistic(ResultCache.class, "missCount", "CALL");

  public static final CountStatistic discardCountStatistic =
    new CountStatistic(ResultCache.class, "discardCount", "CALL");

  public static final CountStatistic timeoutCountStatistic =
    new CountStatistic(ResultCache.class, "timeoutCount", "CALL");

  /**
   * Read once at class load; only the exact string "true" enables the check thread.
   */
  private static final boolean CACHE_MEMORY_CHECK =
    SystemProperties.getInstance().getProperty(
      "djc.cacheMemoryCheck", "false").equals("true");

  private static final int DEFAULT_CACHE_SIZE = 1000;

  private static final boolean SQL_TRACE =
    SystemProperties.sqlTrace();

  /**
   * Holds a Long timeout per thread for caches that use thread-local timeouts.
   */
  private static final ThreadLocal _threadLocalTimeout = new ThreadLocal();

  private String _name;
  private Class _keyClass;
  private ConcurrentHashMap _localCache;
  private boolean _databaseCache;
  private DistributedCache _distributedCache;
  private TransactionManager _transactionManager;
  /**
   * Its monitor is the lock guarding list membership, size and each entry's removed flag.
   */
  private EntryList _entryList = new EntryList();
  private int _maximumSize;
  private long _cacheTimeout;
  private boolean _mustVerifyReads;
  private boolean _usesThreadLocalTimeout;
  private TableVersion _tableVersion;
  private CountStatistic _hitCount;
  private CountStatistic _missCount;
  private CountStatistic _discardCount;
  private CountStatistic _timeoutCount;
  private RangeStatistic _cacheSize;
}
