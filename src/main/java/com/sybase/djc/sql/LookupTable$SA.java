/*
 * Declares the attributes applied to LookupTable's methods. lookup's result is cached with a
 * thread-local timeout. runQuery is monitored under the name lookup-table and runs in a new
 * transaction that is retried.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class LookupTable$SA extends AttributeFactory {
   public static final Attribute[] attributes = new Attribute[]{AttributeFactory.CacheResult("lookup(java.lang.String key, java.lang.String defaultValue)").threadLocalCacheTimeout(true), AttributeFactory.ThreadMonitor("runQuery(java.lang.String key)").name("lookup-table"), AttributeFactory.Transaction("runQuery(java.lang.String key)").type(RequiresNew).retry(true).retryCount(3).retryDelay(1000L)};
}
