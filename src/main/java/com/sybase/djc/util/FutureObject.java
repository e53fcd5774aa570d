package com.sybase.djc.util;

/**
 * Provides lazy construction of objects by defering evaluation until
 * the value is first requested.  The value is evaluated only once.
 */
public abstract class FutureObject {
  private static final boolean VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER =
    MemoryBarrier.USE_VOLATILE;

  /**
   * Volatile, so a reader that sees the flag set also sees _value.
   */
  private volatile boolean _evaluated = false;
  private Object _value;

  public abstract Object evaluate();
  
  public final Object getValue() {
    if (VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER) {
      // Using volatile, take advantage of it since synchronized is expensive.
      if (!_evaluated) {
        synchronized(this) {
          // To avoid a race condition, check once more if already run.
          if (!_evaluated) {
            _value = evaluate();
            // The flag is set after the value. If evaluate throws, the flag stays false and the
            // next call evaluates again.
            _evaluated = true;
          }
        }
      }
    }
    else {
      // Using traditional Java synchronized block.
      synchronized(this) {
        if (!_evaluated) {
          _value = evaluate();
          _evaluated = true;
        }
      }
    }
    return _value;
  }
}
