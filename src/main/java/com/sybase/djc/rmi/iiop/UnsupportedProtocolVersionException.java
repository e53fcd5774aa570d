/*
 * Unchecked exception that carries only a message, so callers need no throws clause.
 */
package com.sybase.djc.rmi.iiop;

public class UnsupportedProtocolVersionException extends RuntimeException
{
    public UnsupportedProtocolVersionException(String msg)
    {
        super(msg);
    }
    
}
