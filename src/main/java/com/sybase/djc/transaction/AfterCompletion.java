package com.sybase.djc.transaction;

/**
 * Callback interface used to invoke a method after transaction completion.
 *
 */
public interface AfterCompletion {
    /**
     * Method implemented in generated code.
     *
     * @param committed
     *            transaction committed status
     */
    void $afterCompletion(boolean committed);
}
