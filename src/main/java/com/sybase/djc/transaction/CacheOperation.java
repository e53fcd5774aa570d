package com.sybase.djc.transaction;

/**
 * Interface used for transaction oriented caching.
 *
 */
public interface CacheOperation {
    /**
     * Called before transaction completion.
     */
    void beforeCompletion();

    /**
     * Called after transaction completion.
     */
    void afterCompletion(boolean success);

    /**
     * Called at final completion.
     */
    void finalCompletion();
}
