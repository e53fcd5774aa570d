/*
 * Holds two properties keyed under this class: a required integer maxResponseTime with no default,
 * and a threadMonitor string defaulting to "performance".
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.StringProperty;

/**
 * Properties are used to configure per-method runtime Performance Monitor.
 */
public class PerformanceMonitorPropertyHelp
{
    /**
     * Marked required and given no default, so this class supplies no fallback value; it does not
     * fix a time unit.
     */
    public static final IntProperty maxResponseTimeProperty    = new IntProperty(PerformanceMonitorPropertyHelp.class,"maxResponseTime")
                                                                             .displayName("Maximum Response Time")
                                                                             .required();

    /**
     * The only default in this class is the string "performance".
     */
    public static final StringProperty threadMonitorProperty   = new StringProperty(PerformanceMonitorPropertyHelp.class,"threadMonitor")
                                                                             .displayName("Thread Monitor")
                                                                             .defaultValue("performance");

}
