package com.sybase.djc.server.jetty;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Empty attribute table for HttpStatsManager.
 */
public class HttpStatsManager$DA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[0];
}
