/*
 * Declares the attribute list for StatisticLog: a SharedObject attribute plus one FormatMethod
 * attribute for each text hook, pairing that hook's signature with a format string. Heading and
 * prefix strings begin with '|' and use it between columns, and StatisticLog turns these bars into
 * tabs or HTML header cells.
 */
package com.sybase.djc.statistics;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * SA (System Attributes) for the StatisticLog class.
 * The column heading and prefix formats use
 * the '|' character to delimit columns.
 */
public class StatisticLog$SA extends AttributeFactory {
    /**
     * Heading strings must list columns in the order writeStatistics appends cells: twelve for
     * current values and eight for either summary, with the time, component and instance prefixes
     * prepended ahead of them when needed. The three disabled messages are plain sentences with no
     * bars, and each is written as the whole output of its disabled view.
     */
    public static final Attribute[] attributes = {
        SharedObject(),
        FormatMethod("formatColumnHeadings()")
            .format("|statistic|unit|count|aveTime|minTime|maxTime"
                   +"|totalTime|lowWaterMark|highWaterMark|startTime"
                   +"|lastSampleTime|displayName"),
        FormatMethod("formatColumnHeadingsFor60SecondSummary()")
            .format("|statistic|unit|60 second count|60 second average"
                   +"|60 second minimum|60 second maximum|60 second total"
                   +"|displayName"),
        FormatMethod("formatColumnHeadingsFor60MinuteSummary()")
            .format("|statistic|unit|60 minute count|60 minute average"
                   +"|60 minute minimum|60 minute maximum|60 minute total"
                   +"|displayName"),
        FormatMethod("formatTimePrefix()")
            .format("|time"),
        FormatMethod("formatComponentPrefix()")
            .format("|component"),
        FormatMethod("formatInstancePrefix()")
            .format("|instance"),
        FormatMethod("formatStatisticsDisabled()")
            .format("Statistics are currently disabled. "
                   +"To enable, set server property disableStatistics "
                   +"to false and restart the server."),
        FormatMethod("format60SecondStatisticsDisabled()")
            .format("60 second summary statistics are currently disabled. "
                   +"To enable, set server property disable60SecondStatistics "
                   +"to false and restart the server."),
        FormatMethod("format60MinuteStatisticsDisabled()")
            .format("60 minute summary statistics are currently disabled. "
                   +"To enable, set server property disable60MinuteStatistics "
                   +"to false and restart the server."),
    };
}
