package com.sybase.djc.ws.server;

import org.apache.axis.MessageContext;
import org.apache.axis.server.AxisServer;

/**
 * Exposes the engine's protected message context setter to callers.
 *
 *
 */
public class AxisEngineAccessor extends AxisServer {

    /** Sets the current axis message context.
     * @param context May be <code>null</code>
     */
    public static void setCurrentMessageContextInternal(MessageContext context) {
        // Subclassing makes the protected static setter reachable; the context passes through
        // unchanged.
        setCurrentMessageContext(context);
    }
}
