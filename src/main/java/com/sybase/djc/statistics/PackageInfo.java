/*
 * Lists the statistics package's component classes, the three dump tasks and StatisticLog, in one
 * static array.
 */
package com.sybase.djc.statistics;

public abstract class PackageInfo {

    public static final Class[] components = {
        com.sybase.djc.statistics.Dump60MinuteStatisticsTask.class,
        com.sybase.djc.statistics.Dump60SecondStatisticsTask.class,
        com.sybase.djc.statistics.DumpShutdownStatisticsTask.class,
        com.sybase.djc.statistics.StatisticLog.class,
    };
}
