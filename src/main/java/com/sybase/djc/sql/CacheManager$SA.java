/*
 * Attributes for CacheManager: CacheManagerRemote as its remote interface, a Required transaction
 * and the cm-flush-role for flushObject, the message patterns behind formatCacheNotFound and
 * formatFlushKeyIsNull, and the log messages behind the two registration info methods, where
 * ${name} refers to each method's name parameter.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class CacheManager$SA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[] {
        RemoteInterface().
            value(CacheManagerRemote.class),

        Transaction("flushObject(java.lang.String cacheName, java.lang.Object key)").
            type(Required),

        PermitAccess("flushObject(java.lang.String cacheName, java.lang.Object key)").
            roles("cm-flush-role"),

        FormatMethod("formatCacheNotFound(java.lang.String name)").
            format("cache not found: ${name}"),

        FormatMethod("formatFlushKeyIsNull()").
            format("flush key is null"),

        LogMethod("infoRegisteringObjectCache(java.lang.String name)").
            message("Registering object cache: ${name}"),

        LogMethod("infoRegisteringTableVersion(java.lang.String name)").
            message("Registering table version: ${name}"),
    };
}
