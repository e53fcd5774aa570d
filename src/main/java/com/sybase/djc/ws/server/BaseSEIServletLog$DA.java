/*
 * Declares an empty DA attribute array for BaseSEIServletLog, so no DA attributes are supplied for
 * it.
 */
package com.sybase.djc.ws.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * <code>DA</code> attributes for {@link BaseSEIServletLog}.
 */
public class BaseSEIServletLog$DA extends AttributeFactory 
{
    public static final Attribute[] attributes =
        new Attribute[] {
        };
}
