package com.sybase.djc.transaction;

/**
 * IsolationLevel represents the isolation level for a DjcTransaction.
 */
public class IsolationLevel {

  /**
   * Codes are ordered by strength. mustVerifyReadFromCache and mustLockOrVerifyUpdates compare
   * with >=, so any new code must keep this order.
   */
  public final static int READ_UNCOMMITTED = 1;
  public final static int READ_CACHE = 2;
  public final static int READ_CACHE_VERIFY_UPDATES = 3;
  public final static int READ_COMMITTED = 4;
  public final static int READ_COMMITTED_WITH_CACHE = 5;
  public final static int READ_COMMITTED_VERIFY_UPDATES = 6;
  public final static int READ_COMMITTED_VERIFY_UPDATES_WITH_CACHE = 7;
  public final static int REPEATABLE_READ = 8;
  public final static int REPEATABLE_READ_WITH_CACHE = 9;
  public final static int SERIALIZABLE = 10;
  public final static int SERIALIZABLE_WITH_CACHE = 11;

  /**
   * The constructor is private, so these eleven constants are the only instances.
   */
  public final static IsolationLevel ReadUncommitted = new IsolationLevel(READ_UNCOMMITTED, "ReadUncommitted");
  public final static IsolationLevel ReadCache = new IsolationLevel(READ_CACHE, "ReadCache");
  public final static IsolationLevel ReadCacheVerifyUpdates = new IsolationLevel(READ_CACHE_VERIFY_UPDATES,
      "ReadCacheVerifyUpdates");
  public final static IsolationLevel ReadCommitted = new IsolationLevel(READ_COMMITTED, "ReadCommitted");
  public final static IsolationLevel ReadCommittedWithCache = new IsolationLevel(READ_COMMITTED_WITH_CACHE,
      "ReadCommittedWithCache");
  public final static IsolationLevel ReadCommittedVerifyUpdates = new IsolationLevel(READ_COMMITTED_VERIFY_UPDATES,
      "ReadCommittedVerifyUpdates");
  public final static IsolationLevel ReadCommittedVerifyUpdatesWithCache = new IsolationLevel(
      READ_COMMITTED_VERIFY_UPDATES_WITH_CACHE, "ReadCommittedVerifyUpdatesWithCache");
  public final static IsolationLevel RepeatableRead = new IsolationLevel(REPEATABLE_READ, "RepeatableRead");
  public final static IsolationLevel RepeatableReadWithCache = new IsolationLevel(REPEATABLE_READ_WITH_CACHE,
      "RepeatableReadWithCache");
  public final static IsolationLevel Serializable = new IsolationLevel(SERIALIZABLE, "Serializable");
  public final static IsolationLevel SerializableWithCache = new IsolationLevel(SERIALIZABLE_WITH_CACHE,
      "SerializableWithCache");

  private int _code;
  private String _name;

  /**
   * Constructor that takes the isolation level integer code and name.
   * 
   * @param code is the isolation level code.
   * @param name is the name of the isolation level.
   */
  private IsolationLevel(int code, String name) {
    _code = code;
    _name = name;
  }

  /**
   * Returns the isolation level code.
   * 
   * @return the isolation code.
   */
  public int getCode() {
    return _code;
  }

  /**
   * Returns the isolation level name.
   * 
   * @return the isolation level name.
   */
  public String getName() {
    return _name;
  }

  /**
   * Returns whether or not the isolation level is WithCache.
   * 
   * @return whether or not the isolation level is WithCache.
   */
  public boolean hasCache() {
    // Matches "Cache" anywhere in the name, so ReadCache and ReadCacheVerifyUpdates count too, not
    // only the WithCache levels.
    return _name.indexOf("Cache") != -1;
  }

  /**
   * Returns whether or not the isolation level requires that reads from the cache must be verefied.
   * 
   * @return whether or not the isolation level requires that reads from the cache must be verefied.
   */
  public boolean mustVerifyReadFromCache() {
    // True for codes 4 to 11, i.e. ReadCommitted and every stronger level.
    return _code >= READ_COMMITTED;
  }

  /**
   * Returns whether or not the isolation level requires that updates must be locked or verefied.
   * 
   * @return whether or not the isolation level requires that updates must be locked or verefied.
   */
  public boolean mustLockOrVerifyUpdates() {
    // True for codes 3, 6 and 7, and for every code from 8 up.
    return _code == READ_CACHE_VERIFY_UPDATES || _code == READ_COMMITTED_VERIFY_UPDATES
        || _code == READ_COMMITTED_VERIFY_UPDATES_WITH_CACHE || _code >= REPEATABLE_READ;
  }

  /**
   * Returns the non-WithCache version of this isolation level.
   * 
   * @return the non-WithCache version of this isolation level.
   */
  public IsolationLevel noCache() {
    // The read-cache and read-committed cache levels map to ReadCommitted, or to
    // ReadCommittedVerifyUpdates where they verify updates.
    switch (_code) {
      case READ_CACHE:
      case READ_COMMITTED_WITH_CACHE:
        return ReadCommitted;
      case READ_CACHE_VERIFY_UPDATES:
      case READ_COMMITTED_VERIFY_UPDATES_WITH_CACHE:
        return ReadCommittedVerifyUpdates;
      case REPEATABLE_READ_WITH_CACHE:
        return RepeatableRead;
      case SERIALIZABLE_WITH_CACHE:
        return Serializable;
      default:
        // Levels without a cache, including ReadUncommitted, return themselves.
        return this;
    }
  }

  /**
   * Returns name of the isolation level.
   * 
   * @return the name of the isolation level.
   */
  public String toString() {
    return _name;
  }
}
