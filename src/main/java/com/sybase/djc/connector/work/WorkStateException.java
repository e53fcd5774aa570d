package com.sybase.djc.connector.work;

/**
 * Thrown by WorkContext when a work state change is not allowed. It is not a WorkException, so
 * callers handle it apart from the exceptions of the work itself.
 */
public class WorkStateException extends Exception
{
    /**
     * Checked, so every caller of a state change must catch or declare it.
     */
    public WorkStateException(String msg)
    {
        super(msg);
    }
}
