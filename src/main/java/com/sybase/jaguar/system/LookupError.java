package com.sybase.jaguar.system;

import org.omg.CORBA.UserException;

/**
 * User exception Jaguar::LookupError: a repository entity or item could not be read.
 */
public final class LookupError extends UserException
{
    public LookupError()
    {
    }

    public LookupError(String reason)
    {
        super(reason);
        // The reason is kept both as the exception message and in the public field.
        this.reason = reason;
    }

    public String reason;
}
