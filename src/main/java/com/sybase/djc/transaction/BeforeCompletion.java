package com.sybase.djc.transaction;

/**
 * Callback interface used to invoke a method before transaction completion.
 *
 */
public interface BeforeCompletion {
    /**
     * Method implemented in generated code.
     */
    void $beforeCompletion();
}
