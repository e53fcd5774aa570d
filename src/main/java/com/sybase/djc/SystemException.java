package com.sybase.djc;

/**
 * Unchecked exception for system failures; wraps checked exceptions so they can pass
 * through methods that do not declare them.
 */
public class SystemException extends RuntimeException
{
    public SystemException(String msg) {
        super(msg);
    }

    /**
     * With only a cause, the message is the cause's toString, as RuntimeException makes it.
     */
    public SystemException(Throwable cause) {
        super(cause);
    }

    public SystemException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
