/*
 * Abstract log-message component: getInstance casts the shared Component's instance to this type,
 * and callers ask it for formatted error text.
 */
package com.sybase.djc.ws.server;

import com.sybase.djc.Component;

public abstract class BaseSEIServletLog
{
    public static final Component component =
        new Component(BaseSEIServletLog.class);

    public static final BaseSEIServletLog getInstance()
    {
        return (BaseSEIServletLog)component.getInstance();
    }

    /**
     * Summary: Error: WebService contain is unavailable.
     */
    public abstract String formatWebSerivceContainerUnavailable();
}
