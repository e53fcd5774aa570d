/*
 * System exception with reason "?", minor code 0 and completion status COMPLETED_MAYBE; getUnknown
 * always returns null.
 */
package com.sybase.CORBA;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UNKNOWN;

public class UnknownException
    extends SystemException
{
    public UnknownException()
    {
        super("?", 0, CompletionStatus.COMPLETED_MAYBE);
    }

    public UNKNOWN getUnknown()
    {
        return null;
    }
}
