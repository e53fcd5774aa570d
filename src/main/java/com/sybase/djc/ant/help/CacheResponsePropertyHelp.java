/*
 * Configures help metadata for caching responses: an integer timeout defaulting to 60, booleans
 * for session-local and locale-sensitive caching, and three strings naming request parameters,
 * request headers and session attributes, all keyed under this class.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.StringProperty;

public class CacheResponsePropertyHelp
{

    /**
     * The field is named timeoutProperty, but its key is "cacheTimeout"; the unit of the default
     * 60 is not fixed by this class.
     */
    public static final IntProperty timeoutProperty           = new IntProperty(CacheResponsePropertyHelp.class,"cacheTimeout")
                                                                      .displayName("Cache Timeout")
                                                                      .defaultValue(60);

    public static final BooleanProperty sessionLocalProperty  = new BooleanProperty(CacheResponsePropertyHelp.class,"sessionLocal")
                                                                      .displayName("Session Local");

    /**
     * Defaults to true, whereas sessionLocal above has no default set.
     */
    public static final BooleanProperty localeSensitiveProperty  = new BooleanProperty(CacheResponsePropertyHelp.class,"localeSensitive")
                                                                      .defaultValue(true)
                                                                      .displayName("Locale Sensitive");

    /**
     * Defaults to "*", while requestHeaders and sessionAttributes below have no default.
     */
    public static final StringProperty requestParametersProperty  = new StringProperty(CacheResponsePropertyHelp.class,"requestParameters")
                                                                      .defaultValue("*")
                                                                      .displayName("Request Parameters");

    public static final StringProperty requestHeadersProperty  = new StringProperty(CacheResponsePropertyHelp.class,"requestHeaders")
                                                                      .displayName("Request Headers");

    public static final StringProperty sessionAttributesProperty  = new StringProperty(CacheResponsePropertyHelp.class,"sessionAttributes")
                                                                      .displayName("Session Attributes");


}
