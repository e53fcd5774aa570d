package com.sybase.jms.util;

/**
 * A reader-writer lock on a shared resource with resource counting
 * for shared locks.
 * 
 */
public class SybLock {

    // -- Shared locks
    private int    _shared;

    // -- Exclusive or intent locks
    private boolean _intent;
    /**
     * Set only by a successful upgrade or acquireExclusiveLock, and cleared by
     * releaseExclusiveLock.
     */
    private boolean _exclusive;

    // Flag whether lock is closed.
    // Once closed, shared lock requests fail immediately.
    private boolean _closed = false;

    // Attempt to acquire a shared lock on the resource.
    public void acquireSharedLock() {
        acquireSharedLock(Long.MAX_VALUE);
    }

    /**
     * A timeout of 0 skips waiting, so a blocked request fails at once with
     * SybLockTimedoutException.
     */
    synchronized void acquireSharedLock(long ms) {
        long beforeTime = System.currentTimeMillis();
        while (true) {

            // Stop right now if we're closed.
            if (_closed)
                throw new SybLockClosedException();

            // Acquire the lock if none of the locks are currently held.
            if (!_exclusive && !_intent) {

                // Increment the shared count and return.
                _shared++;
                return;
            }

            // Can't acquire the lock. Wait for it to become
            // available, then try to acquire it again.
            try {
                // wait(0) would block with no time limit, which is why a zero timeout skips the
                // wait.
                if (ms != 0)
                    wait(ms);
                long afterTime = System.currentTimeMillis();
                // Elapsed time is measured from the first attempt, so wakeups that still find the
                // lock held do not restart the timeout.
                if (afterTime - beforeTime >= ms)
                    throw new SybLockTimedoutException();
            } catch (InterruptedException ex) {
            }
        }
    }

    // Mark the intent to acquire the exclusive lock; this blocks
    // new shared locks until the intent is upgraded.
    public synchronized void acquireExIntentLock() {
        // Takes effect at once without waiting; shared locks already held stay held until
        // released.
        _intent = true;
    }

    // Attempt to upgrade the intent lock to an exclusive lock.
    // It is up to the caller to close the resource and release
    // shared locks if they were acquired.
    public synchronized boolean upgradeExIntentLock(long ms) throws Exception {
        try {
            // Succeeds only when every shared holder has released; the intent flag stays set on
            // failure so new readers stay blocked.
            if (_shared == 0 && _intent && !_exclusive) {
                _intent = false;
                _exclusive = true;
                return true;
            }

            // Can't acquire the lock. Wait for it to become
            // available; the caller may then try again.
            wait(ms);

            // Upgrade failed
            return false;
        } catch (Exception ex) {
            throw ex;
        }
    }

    // Attempt to acquire an exclusive lock on the resource.
    // Blocks until no shared or exclusive lock is held.
    // It is up to the caller not to use a resource after
    // a close happens on the lock.
    public synchronized void acquireExclusiveLock() throws Exception {
        try {
            // Does not check _intent or _closed, so it can proceed while an intent is pending or
            // after close.
            while (_shared != 0 || _exclusive) {

                // Can't acquire the lock. Wait for it to become
                // available, then try to acquire it again.
                wait();
            }

            // Acquire exclusive lock
            _exclusive = true;
            return;
        } catch (Exception ex) {
            throw ex;
        }
    }

    // Release a shared lock on the resource
    public synchronized void releaseSharedLock() {
        while (true) {
            try {

                // Release.
                _shared--;

                // Notify others.
                notifyAll();

                // Done.
                return;
            } catch (Exception ex) {
            }
        }
    }

    // Release an exclusive lock on the resource
    public synchronized void releaseExclusiveLock() {
        while (true) {
            try {

                // Release.
                _exclusive = false;

                // Notify others.
                notifyAll();

                // Done.
                return;

            } catch (Exception ex) {
            }
        }
    }

    // Close the lock.
    public synchronized void closeLock() {
        try {
            // Close only stops new shared locks; exclusive requests and existing holders are
            // unaffected.
            _closed = true;
            notifyAll();
        } catch (Exception ex) {
        }
    }
}
