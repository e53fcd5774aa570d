package com.sybase.djc.util;

import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.scheduler.Task;
import com.sybase.djc.scheduler.TaskScheduler;
import com.sybase.djc.statistics.CountStatistic;
import com.sybase.djc.statistics.RangeStatistic;
import com.sybase.djc.statistics.Statistic;

import java.util.LinkedList;

/**
 *
 * A class used to pool instances of objects to improve performance.
 *
 */
public class InstancePool {
  /**
   * Pooled object cell; timeout is an absolute clock time, or 0 when the pool has no idle timeout.
   */
  private static class Entry {
    Object object;
    long timeout;
    Entry next;
  }

  private static final boolean STATISTICS_ENABLED;

  private int _size = 0;
  /**
   * LIFO stack of pooled objects, so get() returns the most recently put object.
   */
  private Entry _stack = null;
  /**
   * Emptied entries are kept here for reuse by put(), so steady traffic allocates no new Entry
   * objects.
   */
  private Entry _freeList = null;
  private long _idleTimeout;
  private TimeoutObject _timeoutObject;

  // This is used to implement the flushAll method.  All InstancePool objects
  // with a pool timeout greater than zero are added to the _timeoutPools list at
  // construction.
  private static LinkedList _timeoutPools = new LinkedList();
  private static Object _timeoutPoolsSync = new Object();

  public final static RangeStatistic activeCountStatistic =
    new RangeStatistic(InstancePool.class, "activeCount", "OBJECT").isTemplate();
  public final static RangeStatistic discardCountStatistic =
    new RangeStatistic(InstancePool.class, "discardCount", "OBJECT").isTemplate();
  public final static RangeStatistic passiveCountStatistic =
    new RangeStatistic(InstancePool.class, "passiveCount", "OBJECT").isTemplate();
  public final static RangeStatistic poolSizeStatistic =
    new RangeStatistic(InstancePool.class, "poolSize", "OBJECT").isTemplate();
  public final static CountStatistic poolTimeoutStatistic =
    new CountStatistic(InstancePool.class, "poolTimeout", "OBJECT").isTemplate();

  static {
    STATISTICS_ENABLED = Statistic.enabled(InstancePool.class);
  }

  protected String _name;
  private RangeStatistic _activeCount;
  private RangeStatistic _discardCount;
  private RangeStatistic _passiveCount;
  private RangeStatistic _poolSize;
  private CountStatistic _poolTimeout;

  /** Create a new InstancePool object.
    */
  public InstancePool(String objectName) {
    init(objectName, 0, null);
  }

  /** Create a new InstancePool object.
    */
  public InstancePool(String objectName, long idleTimeout, TimeoutObject timeoutObject) {
    init(objectName, idleTimeout, timeoutObject);
  }

  /** Get an object from the pool.
    */
  public Object get() {
    // The lock covers only the pop; a null result when the pool is empty is returned outside it.
    synchronized (this) {
      Entry e = _stack;

      if (e != null) {
        _stack = e.next;

        if (STATISTICS_ENABLED) {
          _activeCount.increment();
          _poolSize.decrement();
        }

        _size--;
        Object object = e.object;

        // The object reference is cleared before the entry is recycled so the free list does not
        // keep pooled objects alive.
        e.object = null;
        e.next = _freeList;
        _freeList = e;

        return object;
      }
    }

    return null;
  }

  /** Put an object back into the pool.
    */
  public void put(Object object) {
    // Expiry is computed before taking the lock; with a 30000 ms timeout at time 1000 the entry
    // expires at 31000.
    long timeoutTime = (_idleTimeout > 0) ? (SystemClock.now() + _idleTimeout) : 0;

    synchronized (this) {
      _size++;

      if (STATISTICS_ENABLED) {
        _activeCount.decrement();
        _poolSize.increment();
      }

      Entry e = _freeList;

      if (e != null) {
        _freeList = e.next;
      }
      else {
        e = new Entry();
      }

      e.object = object;
      e.timeout = timeoutTime;
      e.next = _stack;
      _stack = e;
    }
  }

  /** Puts all elements from the given stack into the pool.
    */
  public void putAll(SimpleStack fromStack) {
    // All entries moved in one call share a single expiry time.
    long timeoutTime = (_idleTimeout > 0) ? (SystemClock.now() + _idleTimeout) : 0;
    int count = 0;

    synchronized (this) {
      while (true) {
        // A null pop ends the transfer, so null elements in fromStack cannot be pooled and stop
        // the loop.
        Object object = fromStack.pop();

        if (object != null) {
          Entry e = _freeList;

          if (e != null) {
            _freeList = e.next;
          }
          else {
            e = new Entry();
          }

          e.object = object;
          e.timeout = timeoutTime;
          e.next = _stack;
          _stack = e;

          count++;
        }
        else {
          break;
        }
      }

      // Size and statistics are updated once for the whole batch, still under the lock.
      _size += count;

      if (STATISTICS_ENABLED) {
        _activeCount.add(-count);
        _poolSize.add(count);
      }
    }
  }

  /** Get the number of objects in the pool.
    */
  public int size() {
    synchronized (this) {
      return _size;
    }
  }

  /** Flushes all entries from this pool.
    */
  public void flush() {
    // The stack is detached under the lock, then onTimeout runs outside it so callbacks cannot
    // block other pool users.
    Entry e;

    synchronized (this) {
      e = _stack;
      _stack = null;
      _size = 0;
    }

    while (e != null) {
      Entry oldEntry = e;

      e = e.next;

      try {
        // A pool built without a timeout object has a null _timeoutObject here, which makes each
        // entry fail and be logged.
        _timeoutObject.onTimeout(oldEntry.object);
      }
      catch (Throwable t) {
        ExceptionLog.getInstance();
        ExceptionLog.log(t, InstancePool.class.getName() + ".onTimeout("+_name+")");
      }

      if (STATISTICS_ENABLED) {
        _poolSize.decrement();
      }

      oldEntry.object = null;
      oldEntry.next = null;
    }
  }

  /** Flushes all entries in all pools with a valid timeout object.
    */
  public static void flushAll() {
    InstancePool[] pools;

    synchronized (_timeoutPoolsSync) {
      // The registry is copied under its own lock, so each flush runs without holding
      // _timeoutPoolsSync.
      pools = new InstancePool[_timeoutPools.size()];
      pools = (InstancePool[])_timeoutPools.toArray(pools);
    }

    for (int i = 0; i < pools.length; i++) {
      pools[i].flush();
    }
  }

  public void incrementActiveCount() {
    if (STATISTICS_ENABLED) {
      _activeCount.increment();
    }
  }

  public void incrementDiscardCount() {
    if (STATISTICS_ENABLED) {
      // A discarded object leaves the active set; the discard counter is created lazily on first
      // use.
      _activeCount.decrement();
    }

    synchronized (this) {
      if (_discardCount == null) {
        _discardCount = discardCountStatistic.getInstance(_name);
      }

      _discardCount.increment();
    }
  }

  public void incrementPassiveCount() {
    if (STATISTICS_ENABLED) {
      // _passiveCount is created under the pool lock on first use, whether or not statistics are
      // enabled.
      _activeCount.decrement();
    }

    synchronized (this) {
      if (_passiveCount == null) {
        _passiveCount = passiveCountStatistic.getInstance(_name);
      }

      if (STATISTICS_ENABLED) {
        _passiveCount.increment();
      }
    }
  }

  private void init(final String name, final long idleTimeout, final TimeoutObject timeoutObject) {
    _name = name;
    _activeCount = activeCountStatistic.getInstance(name);
    _poolSize = poolSizeStatistic.getInstance(name);
    _poolTimeout = poolTimeoutStatistic.getInstance(name);
    _idleTimeout = idleTimeout;
    _timeoutObject = timeoutObject;

    // Are we active pool?
    if (_idleTimeout > 0) {
      // Yes, so add ourself to the static linked list
      synchronized (_timeoutPoolsSync) {
        // Only pools with a positive idle timeout are registered for flushAll, and they are never
        // removed.
        _timeoutPools.add(this);
      }

      // Now create a Task to manage the timeouts
      SystemClock.getLastSampleTime();
      // The task reschedules itself one idle period after each run, so an entry may stay up to
      // about twice the timeout before removal.
      final long checkInterval = _idleTimeout;

      // Create the task
      Task timeoutTask = new Task() {
        public long run(long now) {
          Entry oldStack = null;
          Entry newStack = null;

          // Entries are split into live and expired lists under the lock; the callbacks run after
          // the lock is released.
          synchronized (InstancePool.this) {
            // Check for idle items
            while (_stack != null) {
              Entry currentEntry = _stack;

              _stack = currentEntry.next;

              // An entry is expired when its timeout is at or before now.
              if (currentEntry.timeout > now) {
                // Still valid
                currentEntry.next = oldStack;
                oldStack = currentEntry;
              }
              else {
                // Invalid object
                currentEntry.next = newStack;
                newStack = currentEntry;

                _poolSize.decrement();
                _poolTimeout.increment();

                _size--;
              }
            }

            // Put back the entries that weren't timed out.  We hold the synchronized
            // lock so no new list entries should appear on _stack.  Just put the
            // entries from the local oldStack variable back on.

            while (oldStack != null) {
              // Relinking reverses the live list a second time, which restores the original stack
              // order.
              Entry entry = oldStack;
              oldStack = entry.next;
              entry.next = _stack;
              _stack = entry;
            }
          }

          // Timeout the invalid objects
          while (newStack != null) {
            Entry oldEntry = newStack;

            newStack = oldEntry.next;

            try {
              // Call the timeout method
              timeoutObject.onTimeout(oldEntry.object);
            }
            catch (Throwable t) {
              ExceptionLog.getInstance();
              ExceptionLog.log(t, InstancePool.class.getName() + ".onTimeout("+name+")");
            }

            oldEntry.object = null;
            oldEntry.next = null;
          }

          return now + checkInterval;
        }
      };

      // Start the task
      TaskScheduler.getInstance().startTimeoutTask("instance_pool", timeoutTask, _idleTimeout);
    }
  }

  // Creates an uninitialized pool.
  protected InstancePool() {
  }
}
