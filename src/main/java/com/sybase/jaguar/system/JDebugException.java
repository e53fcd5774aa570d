/*
 * CORBA user exception carrying a single string, reason, which the no-argument constructor leaves
 * null.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.UserException;

public final class JDebugException extends UserException
{
    public JDebugException()
    {
    }

    public JDebugException(String reason)
    {
        this.reason = reason;
    }

    public String reason;
}
