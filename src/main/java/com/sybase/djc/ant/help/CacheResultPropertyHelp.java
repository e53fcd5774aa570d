/*
 * Gives help metadata for caching method results: a method string, an integer cache size
 * defaulting to 1000, an integer cache timeout, and data source and table version strings, all
 * keyed under this class.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.StringProperty;

public class CacheResultPropertyHelp
{

    public static final StringProperty methodProperty        = new StringProperty(CacheResultPropertyHelp.class,"method")
                                                                      .displayName("Method");

    /**
     * 1000 is the only default in this class.
     */
    public static final IntProperty cacheSizeProperty        = new IntProperty(CacheResultPropertyHelp.class,"cacheSize")
                                                                      .displayName("Cache Size")
                                                                      .defaultValue(1000);

    /**
     * Unlike the response cache metadata, which defaults its "cacheTimeout" key to 60, this key
     * has no default.
     */
    public static final IntProperty cacheTimeoutProperty     = new IntProperty(CacheResultPropertyHelp.class,"cacheTimeout")
                                                                      .displayName("Cache Timeout");

    public static final StringProperty dataSourceProperty    = new StringProperty(CacheResultPropertyHelp.class,"dataSource")
                                                                      .displayName("Data Source");

    public static final StringProperty tableVersionProperty    = new StringProperty(CacheResultPropertyHelp.class,"tableVersion")
                                                                      .displayName("Table Version");

}
