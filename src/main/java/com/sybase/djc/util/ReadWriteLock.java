package com.sybase.djc.util;

import java.util.LinkedList;

/**
 * The <code>ReadWriteLock</code> class provides a mechanism to ensure
 * concurrent access to a resource.
 * <p>
 * The usage is symetrical:
 * <pre>
 *    try
 *    {
 *        resource.acquireReadLock();
 *        ...
 *    }
 *    finally
 *    {
 *        resource.releaseReadLock();
 *    }
 * </pre>
 * The order of allocation of a lock is strictly first come, first
 * serve: a request for shared lock cannot "pass" a waiting thread that is queued.
 * The <code>upgradeReadLockToWriteLock</code> acquires a write lock without
 * releasing the read lock.
 */
public
class ReadWriteLock
{
    // Lock type
    private static final int        READ_LOCK    = 1;
    private static final int        WRITE_LOCK   = 2;
    private static final int        UPGRADE_LOCK = 3;

    /**
     * Once set, every acquire fails with LockClosedException and waiting threads are woken with
     * it.
     */
    private boolean                 _closed;
    /**
     * Count of read locks held; non-zero together with _exclusive only never happens, since a
     * write grant requires zero readers.
     */
    private int                     _shared;
    private boolean                 _exclusive;
    private LinkedList              _waitingThreads;
    /**
     * At most one pending upgrade; it is served ahead of the queue in notifyWaitingThread.
     */
    private WaitingThread           _waitingUpgrade;

    static public class WaitingThread
    {
        int lockType;
        /**
         * Each waiter is its own monitor, so notify wakes exactly one thread instead of all
         * waiters.
         */
        boolean lockClosed;    // This lock is closed (downed)
        boolean lockGranted;
        boolean stoppedWaiting; // The waiting thread has stopped waiting
    }

    /**
     * Closes the lock and wakes up the waiting threads.
     */
    public synchronized void close()
    {
        _closed = true;
        notifyWaitingThread();
    }

    public void acquireReadLock()
    {
        acquireReadLock(Long.MAX_VALUE);
    }

    public void acquireReadLock(long timeout)
    {
        WaitingThread wt;
        // Synchronize to read the state
        synchronized (this)
        {
            if (_closed)
            {
                throw new LockClosedException();
            }
            // A read is granted at once only if no one is queued, so new readers cannot overtake a
            // queued writer.
            if (!_exclusive && noThreadsAreWaiting())
            {
                _shared++;
                return;
            }

            // A zero timeout means try-once: fail instead of queuing.
            if (timeout == 0) { throw new LockTimeoutException(); }
            wt = addLastWaitingThread(READ_LOCK);
        }
        // Wait for the other threads to exit
        wait(wt, timeout);
    }

    public void acquireWriteLock()
    {
        acquireWriteLock(Long.MAX_VALUE);
    }

    public void acquireWriteLock(long timeout)
    {
        WaitingThread wt;
        // Synchronize to read the state
        synchronized (this)
        {
            if (_closed)
            {
                throw new LockClosedException();
            }
            if (_shared == 0 && !_exclusive && noThreadsAreWaiting())
            {
                _exclusive = true;
                return;
            }

            if (timeout == 0) { throw new LockTimeoutException(); }
            wt = addLastWaitingThread(WRITE_LOCK);
        }
        // Wait for the other threads to exit
        wait(wt, timeout);
    }

    /**
     * Upgrades a held read lock to a write lock.
     * A second concurrent upgrade request fails with a LockTimeoutException.
     */
    public void upgradeReadLockToWriteLock()
    {
        upgradeReadLockToWriteLock(Long.MAX_VALUE);
    }

    /**
     * Upgrades a held read lock to a write lock.
     * A second concurrent upgrade request fails with a LockTimeoutException.
     */
    public void upgradeReadLockToWriteLock(long timeout)
    {
        WaitingThread wt;
        // Synchronize to read the state
        synchronized (this)
        {
            if (_closed)
            {
                throw new LockClosedException();
            }
            // Immediate upgrade only when the caller is the sole reader; the caller is assumed to
            // hold a read lock.
            if (_shared == 1)
            {
                _shared = 0;
                _exclusive = true;
                return;
            }

            if (timeout == 0) { throw new LockTimeoutException(); }
            // Two readers both upgrading would wait on each other forever, so the second is
            // refused with "DEADLOCK".
            wt = addWaitingToUpgrade();
        }
        // Wait for the other threads to exit
        wait(wt, timeout);
    }

    public void releaseReadLock()
    {
        synchronized (this)
        {
            // Calling without holding a read lock drives the count negative; nothing checks for
            // it.
            _shared--;
            notifyWaitingThread();
        }
    }

    public void releaseWriteLock()
    {
        synchronized (this)
        {
            _exclusive =  false;
            notifyWaitingThread();
        }
    }

    //------------------------------------------------
    // Private
    //------------------------------------------------

    private WaitingThread addLastWaitingThread(int lockType)
    {
        WaitingThread wt = new WaitingThread();
        wt.lockType = lockType;
        if (_waitingThreads == null)
        {
            _waitingThreads = new LinkedList();
        }
        _waitingThreads.addLast(wt);
        return wt;
    }

    private WaitingThread addWaitingToUpgrade()
    {
        if (_waitingUpgrade != null)
        {
            throw new LockTimeoutException("DEADLOCK");
        }
        WaitingThread wt = new WaitingThread();
        wt.lockType = UPGRADE_LOCK;
        _waitingUpgrade = wt;
        return wt;
    }

    // Private non-blocking call
    private void notifyWaitingThread()
    {
        // If we have an up-graded request, notify first
        WaitingThread wt = _waitingUpgrade;
        if (wt != null)
        {
            synchronized(wt)
            {
                // A waiter that already timed out is dropped instead of being granted a lock it
                // will never release.
                if (wt.stoppedWaiting)
                {
                    _waitingUpgrade = null;
                }
                else
                {
                    if (!_closed)
                    {
                        if (_shared == 1)
                        {
                            _shared = 0;
                            _exclusive = true;
                            wt.lockGranted = true;
                            _waitingUpgrade = null;
                            wt.notify();
                        }
                        // The pending upgrade blocks the queue: no queued thread is served until
                        // it is granted.
                        return;
                    }
                    _waitingUpgrade = null;
                    wt.lockClosed = true;
                    wt.notify();
                }
            }
        }

        // Now notify waiting threads
        while (_waitingThreads != null && _waitingThreads.size() != 0)
        {
            wt = (WaitingThread)_waitingThreads.getFirst();
            synchronized(wt)
            {
                if (wt.stoppedWaiting)
                {
                    _waitingThreads.removeFirst();
                    continue;
                }
                if (_closed)
                {
                    wt.lockClosed = true;
                    wt.notify();
                    // The closed waiter leaves the queue; its own wait throws
                    // LockClosedException.
                    _waitingThreads.removeFirst();
                    continue;
                }
                switch (wt.lockType)
                {
                    case READ_LOCK:
                        // Consecutive queued readers are all granted in one pass; the first waiter
                        // that cannot be granted ends the scan, keeping strict FIFO.
                        if (!_exclusive)
                        {
                            _shared++;
                            wt.lockGranted = true;
                            _waitingThreads.removeFirst();
                            wt.notify();
                            continue;
                        }
                        break;
                    case WRITE_LOCK:
                        if (_shared == 0 && !_exclusive)
                        {
                            _exclusive = true;
                            wt.lockGranted = true;
                            _waitingThreads.removeFirst();
                            wt.notify();
                        }
                        break;
                    default:
                        throw new IllegalStateException("lock type = " + wt.lockType);
                }
            }
            break;
        }
    }

    private boolean noThreadsAreWaiting()
    {
        return _waitingUpgrade == null && (_waitingThreads == null || _waitingThreads.size() == 0);
    }

    private void wait(WaitingThread wt, long timeout)
    {
        synchronized (wt)
        {
            if (!wt.lockGranted && !wt.lockClosed)
            {
                try
                {
                    // An interrupt is swallowed and treated like a timeout.
                    wt.wait(timeout);
                }
                catch (InterruptedException ignore) { };
                // Set under the waiter's monitor so a later notify pass sees it and does not
                // grant to a thread that has left.
                wt.stoppedWaiting = true;
                // A grant that arrives after the timeout still counts, because lockGranted is
                // rechecked under the same monitor.
                if (!wt.lockGranted && !wt.lockClosed) { throw new LockTimeoutException(); }
            }
            if (wt.lockClosed) { throw new LockClosedException(); }
        }
    }
}
