/*
 * Supplies the one SA attribute for BaseSEIServletLog, which ties
 * formatWebSerivceContainerUnavailable() to the same fixed text that BaseSEIServletLog_DJC
 * returns.
 */
package com.sybase.djc.ws.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * <code>SA</code> attributes for {@link BaseSEIServletLog}.
 */
public class BaseSEIServletLog$SA extends AttributeFactory 
{
    public static final Attribute[] attributes =
        new Attribute[] {
            FormatMethod("formatWebSerivceContainerUnavailable()")
                .format("Error: WebService contain is unavailable.")
        };
}
