package com.sybase.djc.util;

/**
 * Provides lazy execution by defering the run method until runOnceOnly
 * is called.  The run method is executed only once.
 */
public abstract class FutureTask {
  private static final boolean VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER =
    MemoryBarrier.USE_VOLATILE;

  /**
   * Volatile, so the unsynchronized first check sees a completed run.
   */
  private volatile boolean _alreadyRun = false;
  
  /**
   * User is to subclass this method providing Runnable implementation.
   */
  abstract public void run();
    
  /**
   * Execute the run method, unless it has already been run.
   */
  public final void runOnceOnly() {
    if (VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER) {
      // Using volatile, take advantage of it since synchronized is expensive.
      if (!_alreadyRun) {
        synchronized(this) {
          // To avoid a race condition, check once more if already run.
          if (!_alreadyRun) {
            run();
            // The flag is set only after run returns. If run throws, a later call runs it again.
            _alreadyRun = true;
          }
        }
      }
    }
    else {
      // Using traditional Java synchronized block.
      synchronized(this) {
        if (!_alreadyRun) {
          run();
          _alreadyRun = true;
        }
      }
    }
  }

}
