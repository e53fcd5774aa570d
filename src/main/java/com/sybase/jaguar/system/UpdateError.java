package com.sybase.jaguar.system;

import org.omg.CORBA.UserException;

/**
 * User exception Jaguar::UpdateError: a repository change could not be made.
 */
public final class UpdateError extends UserException
{
    public UpdateError()
    {
    }

    public UpdateError(String reason)
    {
        super(reason);
        // The reason is kept both as the exception message and in the public field.
        this.reason = reason;
    }

    public String reason;
}
