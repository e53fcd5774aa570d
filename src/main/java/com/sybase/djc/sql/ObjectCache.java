/*
 * Caches persistent objects for one component, keyed by primary key, or by a pair of table version
 * and key when a table version is configured. Each cache keeps a concurrent map from key to entry,
 * plus a self-linked list of the same entries in least-recently-used order that is bounded by a
 * maximum size. An entry is flagged removed once it leaves the list, so threads still holding it
 * from the map can tell it is dead. An optional distributed cache is written before the local one
 * and consulted on reads. Optional per-entry write locks are held from get, put or prepare until a
 * transaction completion callback releases them. init, run from getInstance, must complete before
 * any other method is used.
 */
package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.PersistentObject;
import com.sybase.djc.SystemException;
import com.sybase.djc.attributes.AttributeList;
import com.sybase.djc.attributes.PersistentObjectAttribute;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.statistics.CountStatistic;
import com.sybase.djc.statistics.RangeStatistic;
import com.sybase.djc.transaction.AfterCompletion;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.DeferredResult;
import com.sybase.djc.util.LazyArrayList;
import com.sybase.djc.util.ObjectPair;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.ReadWriteLock;
import com.sybase.djc.util.SelfLinkedList;
import com.sybase.djc.util.SystemClock;
import com.sybase.djc.util.ThreadUtil;
import com.sybase.jms.cache.DistributedCache;
import com.sybase.jms.cache.VersionedObject;

import java.lang.reflect.Method;

public abstract class ObjectCache implements Component.InstanceName {

    public static final Component component = new Component(ObjectCache.class);

    /**
     * Runs init on the instance returned by the component each time this is called, which sets up
     * the map, the list, the statistics and the transaction manager that every other method relies
     * on.
     */
    public static ObjectCache getInstance(Component forComponent) {
        ObjectCache cache = (ObjectCache) component.getInstance();
        cache.init(forComponent);
        return cache;
    }

    /**
     * Reports the name of the component whose objects are cached, so init must already have set
     * _forComponent.
     */
    public String getInstanceName() {
        return _forComponent.getName();
    }

    /**
     * Returns the return type of the component base class's getPrimaryKey method, as resolved by
     * initKeyClass.
     */
    public Class getKeyClass() {
        return _keyClass;
    }

    /**
     * These are templates. init derives a per-component instance of each by calling getInstance
     * with the component name, and the methods update only those instances.
     */
    public static final RangeStatistic cacheSizeStatistic = new RangeStatistic(ObjectCache.class, "cacheSize", "OBJECT").isTemplate();
    public static final CountStatistic hitCountStatistic = new CountStatistic(ObjectCache.class, "hitCount", "CALL").isTemplate();
    public static final CountStatistic missCountStatistic = new CountStatistic(ObjectCache.class, "missCount", "CALL").isTemplate();
    public static final CountStatistic discardCountStatistic = new CountStatistic(ObjectCache.class, "discardCount", "OBJECT").isTemplate();
    public static final CountStatistic flushCountStatistic = new CountStatistic(ObjectCache.class, "flushCount", "OBJECT").isTemplate();
    public static final CountStatistic timeoutCountStatistic = new CountStatistic(ObjectCache.class, "timeoutCount", "OBJECT").isTemplate();

    /**
     * Serves both as the map value and as a node of the LRU list. The _entryList monitor guards
     * linking and the removed flag, and the entry's own monitor guards object, writeLocked and
     * prepared.
     */
    static class CacheEntry implements SelfLinkedList.Entry {

        final Object key;

        /**
         * Set only by EntryList.remove while the list monitor is held. An entry never goes back
         * into the list after this, because updateLocal creates a fresh entry instead.
         */
        volatile boolean removed;
        /**
         * Absolute expiry time in the units of SystemClock.now; 0 means the entry never expires.
         */
        volatile long timeout;
        private SelfLinkedList.Entry _next;
        private SelfLinkedList.Entry _previous;

        /**
         * Null after a flush or a rollback, and get then reports a miss unless the distributed
         * cache supplies an object.
         */
        volatile PersistentObject object;
        /**
         * Created only when local cache locking is on as the entry is added; writeLocked records
         * whether the write lock is currently held.
         */
        ReadWriteLock lock;
        boolean writeLocked;
        /**
         * The thread whose prepared but not yet completed value is stored here. While it is set,
         * get in any other thread returns a miss.
         */
        Thread prepared;

        /**
         * Counts hits in get so that only every thousandth hit pays for the list lock to move the
         * entry to the most recently used end.
         */
        int getCycle;

        public CacheEntry(Object key, PersistentObject object, long timeout) {
            this.key = key;
            this.object = object;
            this.timeout = timeout;
        }

        public final SelfLinkedList.Entry getNext() {
            return _next;
        }

        public final SelfLinkedList.Entry getPrevious() {
            return _previous;
        }

        public final void setNext(SelfLinkedList.Entry entry) {
            _next = entry;
        }

        public final void setPrevious(SelfLinkedList.Entry entry) {
            _previous = entry;
        }
    }

    /**
     * Keeps the least recently used entry at the head and the most recently used at the tail;
     * every caller holds the list's own monitor.
     */
    static class EntryList extends SelfLinkedList {
        private int _size;

        public final void addMRU(CacheEntry entry) {
            addLast(entry);
            _size++;
        }

        public final CacheEntry getLRU() {
            return (CacheEntry) getFirst();
        }

        public final CacheEntry getMRU() {
            return (CacheEntry) getLast();
        }

        /**
         * Setting removed here is how holders of a map reference learn that the entry was evicted,
         * expired or removed.
         */
        public final void remove(CacheEntry entry) {
            super.remove(entry);
            entry.removed = true;
            _size--;
        }

        /**
         * Unlinks and relinks through the superclass methods, so _size and removed are left
         * untouched.
         */
        public final void setMRU(CacheEntry entry) {
            super.remove(entry);
            super.addLast(entry);
        }

        public final int size() {
            return _size;
        }
    }

    /**
     * Both flags are read once, when the class loads.
     */
    private static final boolean SQL_TRACE = SystemProperties.sqlTrace();
    private static final boolean CACHE_MEMORY_CHECK =
                SystemProperties.getInstance().getProperty("djc.cacheMemoryCheck", "false").equals("true");

    /**
     * Used when the attribute gives no positive size; the lock timeout is in milliseconds.
     */
    private static final int DEFAULT_CACHE_SIZE = 1000;
    private static final long DEFAULT_LOCK_TIMEOUT = 10000;

    private static final int READ_LOCK = 1;
    private static final int WRITE_LOCK = 2;
    private static final int PREPARE_LOCK = 3;

    private Component _forComponent;
    private Class _keyClass;

    private TransactionManager _transactionManager;
    private DistributedCache _distributedCache;

    /**
     * Eviction unlinks entries from the list first and removes them from the map afterwards, so a
     * map lookup can briefly return an entry already marked removed.
     */
    private ConcurrentHashMap _localCache;
    private EntryList _entryList;

    /**
     * When set, modifyKey pairs every key with the current table version.
     */
    private TableVersion _tableVersion;

    /*
     * Cache configuration values ...
     */

    private int _maximumSize;
    /**
     * Milliseconds; 0 disables expiry.
     */
    private long _cacheTimeout;
    private boolean _cacheLock;
    /**
     * Replaces _cacheLock when a distributed cache is in use, so locking is then requested from
     * the distributed cache instead of local entry locks.
     */
    private boolean _distributedLock;
    private long _cacheLockTimeout;
    private boolean _allowLocalCacheReads;
    private boolean _allowVerifyWithCache;

    private RangeStatistic _cacheSize;
    private CountStatistic _hitCount;
    private CountStatistic _missCount;
    private CountStatistic _discardCount;
    private CountStatistic _flushCount;
    private CountStatistic _timeoutCount;

    /**
     * Passed to the completed transaction's flush when a read transaction rolls back.
     */
    private String _flushOnFailureID;
    private boolean _flushOnRollback;

    /**
     * Taken from the isolation level; it forces get onto the synchronized path even without cache
     * locking.
     */
    private boolean _mustVerifyReads;

    public PersistentObject get(Object key) {
        return get(key, null);
    }

    /**
     * Resolves the entry, drops it if it is removed or expired, optionally takes its write lock,
     * registers completion work on tx and may let the distributed cache override the result. A hit
     * needs a non-null object and no other thread preparing. tx defaults to the current
     * transaction and receives the completion callback.
     */
    public PersistentObject get(Object _key, Transaction tx) {

        if (tx == null) {
            tx = _transactionManager.getCurrentTransaction();
        }

        final Object key = modifyKey(_key);

        /*
         * See if the object is present in the local cache, and whether it has
         * timed out.
         */

        CacheEntry entry = (CacheEntry)_localCache.get(key);

        /*
         * If the entry is found, we must acquire the entry list lock to, poss-
         * ibly move it to the most recently used position. To reduce this
         * conflict we only do this occasionally (every 1000 gets).
         */

        if (entry != null) {
            // For example, if getCycle was 999 it becomes 1000 here and the entry moves to the MRU
            // end; values from 1 to 999 skip the list lock.
            if (++entry.getCycle % 1000 == 0) {
                synchronized (_entryList) {
                    // Rechecked under the list lock because the entry may have been evicted since
                    // the map lookup.
                    if (! entry.removed) {
                        _entryList.setMRU(entry);
                    }
                    else {
                        entry = null;
                    }
                }
            }
            else if (entry.removed) {
                entry = null;
            }
        }

        if (entry != null && entry.timeout != 0) {

            long now = SystemClock.now();
            if (now >= entry.timeout) {
                // Only the thread that actually unlinks the expired entry removes it from the map
                // and adjusts the statistics, so concurrent gets on the same entry count it once.
                boolean mustRemove = false;
                synchronized (_entryList) {
                    if (! entry.removed) {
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
        }

        /*
         * If found, we must acquire the write lock if cache locking is in use
         * to ensure that no other thread is just updating this object.
         */

        final Thread currentThread = Thread.currentThread();
        boolean anotherThreadPreparing = false;
        boolean mustUnlock = false;
        PersistentObject result = null;

        if (entry != null) {
            // Without locking or read verification the object is read from the volatile field with
            // no monitor.
            if ((! _cacheLock) && (! _mustVerifyReads)) {
                result = entry.object;
            }
            else {
                synchronized (entry) {
                    // The write lock is taken with the configured timeout and stays held until the
                    // completion callback registered below releases it.
                    if (_cacheLock && (! entry.writeLocked)) {
                        if (SQL_TRACE) {
                            infoAcquiringWriteLock(key);
                        }
                        entry.lock.acquireWriteLock(_cacheLockTimeout);
                        if (SQL_TRACE) {
                            infoAcquiredWriteLock(key);
                        }
                        entry.writeLocked = true;
                        mustUnlock = true;
                    }
                    // A value prepared by another thread is still uncommitted, so the final step
                    // turns this lookup into a miss.
                    if (entry.prepared != null && entry.prepared != currentThread) {
                        anotherThreadPreparing = true;
                    }
                    result = entry.object;
                }
            }
        }

        // A callback is needed only to flush on rollback or to release a lock taken above.
        if (entry != null && (_flushOnRollback || mustUnlock)) {

            // Final copies so the anonymous callback can capture the entry and the unlock
            // decision.
            final CacheEntry acEntry = entry;
            final boolean acUnlock = mustUnlock;

            tx.addAfterCompletionList(new AfterCompletion() {
                public void $afterCompletion(boolean committed) {

                    if (! committed) {
                        if (_flushOnRollback) {
                            Transaction completed = _transactionManager.getCompletedTransaction();
                            if (completed != null) {
                                // When the completed transaction reports a flush for the
                                // configured ID, the cached object is dropped so later gets miss.
                                if (completed.flush(_flushOnFailureID)) {
                                    synchronized (acEntry) {
                                        acEntry.object = null;
                                    }
                                }
                            }
                        }
                    }
                    if (acUnlock) {
                        synchronized (acEntry) {
                            // If this same thread prepared the entry, the lock is left held for
                            // prepare's completion callback to release.
                            if (acEntry.prepared == null || acEntry.prepared != currentThread) {
                                if (SQL_TRACE) {
                                    infoReleasingWriteLock(key);
                                }
                                acEntry.lock.releaseWriteLock();
                                if (SQL_TRACE) {
                                    infoReleasedWriteLock(key);
                                }
                                acEntry.writeLocked = false;
                            }
                        }
                    }
                }
            });
        }

        /*
         * Check the distributed cache, passing the locally cached version.
         * A returned object replaces the local result; no returned entry
         * means a miss.
         */

        if (_distributedCache != null && ! _allowLocalCacheReads) {

            // NO_VERSION is sent when there is no local copy or it was flushed.
            long callerVersion = VersionedObject.NO_VERSION;
            if (entry != null) {
                PersistentObject cached = entry.object;
                if (cached != null) {
                    callerVersion = getVersionLong(cached.$getVersion());
                }
            }

            // Asks the distributed cache for a write lock only when cache locking was moved there
            // during init.
            int lockMode = _distributedLock ? WRITE_LOCK : 0;
            VersionedObject vo = _distributedCache.get(key, callerVersion, lockMode);

            if (vo != null) {
                // A returned wrapper with a null object leaves the local result in place; a null
                // wrapper is treated as a miss.
                if (vo.getObject() != null) {
                    PersistentObject po = (PersistentObject)vo.getObject();
                    // The version reported by the distributed cache replaces the object's own
                    // version.
                    po.$setVersion(new Long(vo.getVersion()));
                    result = po;
                }
            }
            else {
                result = null;
            }
        }

        if (result != null && ! anotherThreadPreparing) {
            if (SQL_TRACE) {
                infoGet(key, result);
            }
            _hitCount.increment();
            return result;
        }
        else {
            if (SQL_TRACE) {
                infoGet(key, null);
            }
            _missCount.increment();
            return null;
        }
    }

    /**
     * Writes the versioned object to the distributed cache first, then stores a copy in the local
     * cache through updateLocal without marking it prepared.
     */
    public void put(Object _key, PersistentObject po) {

        Object key = modifyKey(_key);

        if (SQL_TRACE) {
            infoPut(key, po);
        }

        if (_distributedCache != null) {
            VersionedObject vo = getVersionedObject(po);
            _distributedCache.put(key, vo);
        }

        updateLocal(key, po, null);
    }

    /**
     * Unlike remove, the entry stays in the map and the list with a null object, so gets miss
     * until the next put or prepare refills it.
     */
    public void flush(Object _key) {

        Object key = modifyKey(_key);

        if (SQL_TRACE) {
            infoFlush(key);
        }

        if (_distributedCache != null) {
            _distributedCache.remove(key);
        }
        flushLocal(key);
    }

    /**
     * Drops the key from the distributed cache and unlinks the local entry entirely.
     */
    public void remove(Object _key) {

        Object key = modifyKey(_key);

        if (SQL_TRACE) {
            infoRemove(key);
        }

        if (_distributedCache != null) {
            _distributedCache.remove(key);
        }
        removeLocal(key);
    }

    /**
     * The returned result is computed lazily when getResult is called. With a distributed cache, a
     * false answer also removes the local entry. Otherwise it compares the version of get's result
     * by equals, so a cached version of 5 against 5 gives TRUE, and a miss gives FALSE.
     */
    public DeferredResult verify(Object _key, final Object version) {

        /*
         * If a distributed cache exists, we optimize to call verify on the
         * distributed cache too, but note that _allowLocalCacheReads is
         * ignored in this method.
         */

        final Object key = modifyKey(_key);

        if (_distributedCache != null) {
            long versionLong = getVersionLong(version);
            final DeferredResult dr = _distributedCache.verify(key, versionLong);
            return new DeferredResult() {
                public void cancelResult() {
                    dr.cancelResult();
                }
                public Object getResult() {
                    Boolean result = (Boolean)dr.getResult();
                    if (! result) {
                        removeLocal(key);
                    }
                    if (SQL_TRACE) {
                        infoVerify(key, version, result);
                    }
                    return result;
                }
            };
        }

        else {
            final Object rawKey = _key;
            return new DeferredResult() {
                public void cancelResult() {
                }
                public Object getResult() {
                    // Passes the raw key because get applies modifyKey itself. This lookup also
                    // counts a hit or a miss and may register completion work on the current
                    // transaction.
                    PersistentObject po = get(rawKey);
                    Boolean result = (po != null && po.$getVersion().equals(version))
                    ? Boolean.TRUE : Boolean.FALSE;
                    if (SQL_TRACE) {
                        infoVerify(key, version, result);
                    }
                    return result;
                }
            };
        }
    }

    /**
     * Sends the versioned object to the distributed cache's prepare, then stores a local copy
     * marked as prepared by the current thread. At completion, a commit clears the mark and keeps
     * the object, a rollback clears the mark and drops the object, and any held write lock is
     * released.
     */
    public void prepare(Object _key, final PersistentObject po) {

        final Object key = modifyKey(_key);

        if (SQL_TRACE) {
            infoPrepare(key, po);
        }

        if (_distributedCache != null) {
            VersionedObject vo = getVersionedObject(po);
            _distributedCache.prepare(key, vo);
        }

        final Thread currentThread = Thread.currentThread();

        final CacheEntry entry = updateLocal(key, po, currentThread);

        _transactionManager.invokeAfterCompletion(new AfterCompletion() {
            public void $afterCompletion(boolean committed) {
                synchronized (entry) {
                    // Only this thread's own prepared mark is resolved; a later prepare by another
                    // thread leaves the entry for that thread's callback.
                    if (entry.prepared == currentThread) {
                        if (committed) {
                            if (SQL_TRACE) {
                                infoCommit(key, po);
                            }
                            entry.prepared = null;
                        }
                        else {
                            if (SQL_TRACE) {
                                infoRollback(key, po);
                            }
                            entry.object = null;
                            entry.prepared = null;
                        }
                    }
                    if (entry.writeLocked) {
                        if (SQL_TRACE) {
                            infoReleasingWriteLock(key);
                        }
                        entry.lock.releaseWriteLock();
                        if (SQL_TRACE) {
                            infoReleasedWriteLock(key);
                        }
                        entry.writeLocked = false;
                    }
                }
            }
        });
    }

    public void setFlushOnFailureID(String id) {
        _flushOnFailureID = id;
    }

    /**
     * Logging hooks with the same signatures as the LogMethod entries in ObjectCache$SA; they are
     * called only when SQL tracing is on, except infoInitCache and infoCacheMemoryCheck.
     */
    protected abstract void infoInitCache(int size, long timeout);

    protected abstract void infoGet(Object key, Object result);

    protected abstract void infoPut(Object key, Object result);

    protected abstract void infoFlush(Object key);

    protected abstract void infoRemove(Object key);

    protected abstract void infoVerify(Object key, Object version, Boolean result);

    protected abstract void infoPrepare(Object key, Object result);

    protected abstract void infoCommit(Object key, Object result);

    protected abstract void infoRollback(Object key, Object result);

    protected abstract void infoCacheMemoryCheck(int chainSize, int debugSize1, int debugSize2, int cacheSize);

    protected abstract void infoAcquiringWriteLock(Object key);

    protected abstract void infoAcquiredWriteLock(Object key);

    protected abstract void infoReleasingWriteLock(Object key);

    protected abstract void infoReleasedWriteLock(Object key);

    /**
     * Returns the message text used for the SystemException thrown by getVersionLong.
     */
    protected abstract String errorObjectVersionIsNotNumber(String className);

    /**
     * Creates the list before anything else and resolves the key class, which throws if
     * getPrimaryKey is missing. It then reads configuration from the PersistentObjectAttribute if
     * present. Timeouts are multiplied by 1000, so a cache timeout of 30 becomes 30000 ms.
     */
    protected void init(Component forComponent) {

        _entryList = new EntryList();

        _forComponent = forComponent;
        initKeyClass();

        AttributeList attributes = forComponent.getAttributes();

        PersistentObjectAttribute poa = (PersistentObjectAttribute)
        attributes.find(PersistentObjectAttribute.class);

        if (poa != null) {
            _cacheTimeout = poa.getCacheTimeout() * 1000;
            _maximumSize = poa.getCacheSize();
            _cacheLock = poa.getCacheLock();
            _cacheLockTimeout = poa.getCacheLockTimeout() * 1000;
            _allowLocalCacheReads = poa.getAllowLocalCacheReads();
            _allowVerifyWithCache = poa.getAllowVerifyWithCache();

            _mustVerifyReads = poa.getIsolationLevel().mustVerifyReadFromCache();
            // Flushing on rollback applies only when reads must be verified and neither a parent
            // version nor a table version is configured.
            _flushOnRollback = _mustVerifyReads && poa.getParentVersion() == null && poa.getTableVersion() == null;

            String dcName = poa.getDistributedCache();
            // A distributed cache is used only in a server process, and only when its name is
            // non-empty and not "none".
            if (dcName != null && dcName.length() != 0 && ! dcName.equals("none") && ProcessInfo.isServer()) {
                _distributedCache = DistributedCache.getInstance(dcName);
                // Moving locking to the distributed cache means local entries get no
                // ReadWriteLock.
                if (_cacheLock) {
                    _distributedLock = true;
                    _cacheLock = false;
                }
            }

            String dsName = poa.getDataSource();
            String tvName = poa.getTableVersion();
            if (tvName != null && tvName.length() != 0) {
                _tableVersion = TableVersion.getInstance(dsName, tvName);
            }
        }

        if (_maximumSize <= 0) {
            _maximumSize = DEFAULT_CACHE_SIZE;
        }

        // For example, the default size of 1000 gives 1000 / 7 = 142 partitions, and the count is
        // capped at 5000000.
        int partitions = Math.min(_maximumSize / 7, 5000000);
        _localCache = new ConcurrentHashMap(partitions);

        // The default lock timeout is applied only when locking stays local.
        if (_cacheLock) {
            if (_cacheLockTimeout <= 0) {
                _cacheLockTimeout = DEFAULT_LOCK_TIMEOUT;
            }
        }

        _transactionManager = TransactionManager.getInstance();

        _cacheSize = cacheSizeStatistic.getInstance(forComponent.getName());
        _cacheSize.setLowerBound(0);
        _cacheSize.setUpperBound(_maximumSize);

        _hitCount = hitCountStatistic.getInstance(forComponent.getName());
        _missCount = missCountStatistic.getInstance(forComponent.getName());
        _discardCount = discardCountStatistic.getInstance(forComponent.getName());
        _flushCount = flushCountStatistic.getInstance(forComponent.getName());
        _timeoutCount = timeoutCountStatistic.getInstance(forComponent.getName());

        infoInitCache(_maximumSize, _cacheTimeout);

        // Registered under the component name and, when distributed, also under the distributed
        // cache's instance name.
        CacheManager.register(forComponent.getName(), this);
        if (_distributedCache != null) {
            CacheManager.register(_distributedCache.getInstanceName(), this);
        }

        if (CACHE_MEMORY_CHECK) {
            // Loops for the life of the process, logging every 15000 ms. It reads list sizes under
            // the list lock and the map size outside it, so the two figures can differ
            // momentarily.
            Thread checkThread = new Thread() {  // in cache memory check thread
                public void run() {
                    for (;;) {
                        int chainSize;
                        int ds1;
                        int ds2;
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
     * Looks up getPrimaryKey with no parameters by reflection; any failure becomes a
     * SystemException that names the component.
     */
    protected void initKeyClass() {

        Class bc = _forComponent.getBaseClass();
        Method getPrimaryKey;

        try {
            getPrimaryKey = bc.getMethod("getPrimaryKey", ArrayUtil.EMPTY_CLASS_ARRAY);
        }
        catch (Exception notFound) {
            throw new SystemException("Missing getPrimaryKey() method for " + _forComponent);
        }

        _keyClass = getPrimaryKey.getReturnType();
    }

    /**
     * Null maps to NO_VERSION and any Number to its long value, so Integer 7 gives 7L; any other
     * type throws a SystemException.
     */
    protected long getVersionLong(Object v) {
        if (v != null) {
            if (! (v instanceof Number)) {
                throw new SystemException(errorObjectVersionIsNotNumber(v.getClass().getName()));
            }
            return ((Number)v).longValue();
        }
        return VersionedObject.NO_VERSION;
    }

    protected VersionedObject getVersionedObject(PersistentObject po) {
        return new VersionedObject(getVersionLong(po.$getVersion()), po);
    }

    /**
     * Creates an entry for key and links it in as most recently used, evicting least recently used
     * entries first. Evicted entries are gathered under the list lock but removed from the map
     * outside it, keeping the critical section short.
     */
    private CacheEntry addEntry(Object key, PersistentObject po, long timeout) {
        CacheEntry entry = new CacheEntry(key, po, timeout);
        // Local locking is decided per entry when it is created, from the setting as init left it.
        if (_cacheLock) {
            entry.lock = new ReadWriteLock();
        }
        Object discardList = null;
        synchronized (_entryList) {
            // Eviction runs before linking, so the list never exceeds the maximum; with a maximum
            // of 1000 and 1000 linked, one LRU entry is discarded.
            while (_entryList.size() >= _maximumSize) {
                CacheEntry lru = _entryList.getLRU();
                _entryList.remove(lru);
                discardList = LazyArrayList.add(discardList, lru);
            }
            _entryList.addMRU(entry);
        }
        // The size statistic goes up by one here and down by the number discarded just below.
        _cacheSize.increment();

        int discardSize = LazyArrayList.size(discardList);

        if (discardSize > 0) {
            for (int i = 0; i < discardSize; i++) {
                CacheEntry discard = (CacheEntry)LazyArrayList.get(discardList, i);
                _localCache.remove(discard.key);
            }
            _cacheSize.add(-discardSize);
            _discardCount.add(discardSize);
        }
        return entry;
    }

    /**
     * Stores po as is when it is already copy-on-write, otherwise a copy marked for verification;
     * either way the stored object is marked copy-on-write. The timeout is refreshed only when
     * expiry is configured. A non-null setPrepared marks the entry as prepared by that thread. The
     * entry's write lock is taken if local locking is on.
     */
    protected CacheEntry updateLocal(Object key, PersistentObject po, Thread setPrepared) {

        PersistentObject poCopy;

        if (po.$copyOnWrite()) {
            poCopy = po;
        }
        else {
            poCopy = po.$copy();
            poCopy.$setVerify(true);
        }
        poCopy.$copyOnWrite(true);

        long timeout = (_cacheTimeout == 0) ? 0 : (SystemClock.now() + _cacheTimeout);

        CacheEntry entry = (CacheEntry)_localCache.get(key);
        CacheEntry newEntry = null;

        // A newly created entry is linked into the list here but is put into the map only after
        // its monitor is released.
        if (entry == null || entry.removed) {
            entry = newEntry = addEntry(key, poCopy, timeout);
        }

        synchronized (entry) {
            // The entry may have been evicted or removed after it was looked up; a fresh entry is
            // then created and linked into the list.
            if (entry.removed) {
                entry = newEntry = addEntry(key, poCopy, timeout);
            }
            if (_cacheLock && ! entry.writeLocked) {
                if (SQL_TRACE) {
                    infoAcquiringWriteLock(key);
                }
                entry.lock.acquireWriteLock(_cacheLockTimeout);
                if (SQL_TRACE) {
                    infoAcquiredWriteLock(key);
                }
                entry.writeLocked = true;
            }
            // A fresh entry already holds poCopy from its constructor.
            if (newEntry == null) {
                entry.object = poCopy;
            }
            if (timeout != 0) {
                entry.timeout = timeout;
            }
            if (setPrepared != null) {
                entry.prepared = setPrepared;
            }
        }

        if (newEntry != null) {
            _localCache.put(key, newEntry);
        }

        return entry;
    }

    /**
     * Keeps the entry in the map and the list but clears its object under the entry monitor, so
     * gets miss until it is refilled.
     */
    protected void flushLocal(Object key) {
        CacheEntry entry = (CacheEntry)_localCache.get(key);
        if (entry != null) {
            synchronized (entry) {
                entry.object = null;
            }
        }
    }

    /**
     * Removes the key from the map first, then unlinks only if eviction or expiry has not already
     * done so, so the size statistic drops once.
     */
    protected void removeLocal(Object key) {
        CacheEntry entry = (CacheEntry)_localCache.remove(key);
        if (entry != null) {
            synchronized (_entryList) {
                if (! entry.removed) {
                    _entryList.remove(entry);
                    _cacheSize.decrement();
                }
            }
        }
    }

    /**
     * With a table version of 3 and key 42 this returns the pair (3, 42), so the stored key
     * depends on the table version current at the time of the call.
     */
    protected Object modifyKey(Object key) {
        if (_tableVersion != null) {
            return new ObjectPair(_tableVersion.getVersion(), key);
        }
        else {
            return key;
        }
    }
}
