/*
 * Unchecked exception thrown by enter when its wait ends without a slot; the message is the
 * monitor name.
 */
package com.sybase.djc.util;

public class ResourceMonitorTimeoutException extends RuntimeException
{
    public ResourceMonitorTimeoutException(String name)
    {
        super(name);
    }
}
