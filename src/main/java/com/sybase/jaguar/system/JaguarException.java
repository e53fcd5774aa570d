/*
 * CORBA user exception carrying an int errorCode and a string reason, both filled by the
 * two-argument constructor.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.UserException;

public final class JaguarException extends UserException
{
    public JaguarException()
    {
    }

    public JaguarException(int errorCode, String reason)
    {
        this.errorCode = errorCode;
        this.reason = reason;
    }

    public int errorCode;
    public String reason;
}
