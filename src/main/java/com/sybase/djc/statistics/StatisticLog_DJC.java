/*
 * Supplies fixed English text for the heading and message hooks of StatisticLog; writeStatistics
 * calls these and splits headings on '|' into columns. Once its pieces are joined, each string
 * equals the format given for the same method in StatisticLog$SA.
 */
package com.sybase.djc.statistics;

/**
 * The StatisticLog_DJC class implements the format methods of StatisticLog
 * with the formats given in the SA attributes.
 */
public final class StatisticLog_DJC extends StatisticLog {
    
    /**
     * Written as the whole output when writeStatistics is asked for the 60 minute view while that
     * view is disabled.
     */
    @Override
    public String format60MinuteStatisticsDisabled() {
        String result = "60 minute summary statistics are currently disabled."
            +" To enable, set server property disable60MinuteStatistics to "
            +"false and restart the server.";
        return result;
    }
    
    @Override
    public String format60SecondStatisticsDisabled() {
        String result = "60 second summary statistics are currently disabled."
            +" To enable, set server property disable60SecondStatistics to"
            +" false and restart the server.";
        return result;
    }
    
    /**
     * The literal pieces split words, but joined they read totalTime and displayName, giving
     * twelve bar-led columns that match the cells written for WRITE_CURRENT_VALUES.
     */
    @Override
    public String formatColumnHeadings() {
        String result = "|statistic|unit|count|aveTime|minTime|maxTime|total"
            +"Time|lowWaterMark|highWaterMark|startTime|lastSampleTime|display"
            +"Name";
        return result;
    }
    
    @Override
    public String formatColumnHeadingsFor60MinuteSummary() {
        String result = "|statistic|unit|60 minute count|60 minute average"
            +"|60 minute minimum|60 minute maximum|60 minute total|"
            +"displayName";
        return result;
    }
    
    @Override
    public String formatColumnHeadingsFor60SecondSummary() {
        String result = "|statistic|unit|60 second count|60 second average"
            +"|60 second minimum|60 second maximum|60 second total|"
            +"displayName";
        return result;
    }
    
    /**
     * Prefix strings start with '|' so that, when prepended to a heading, they become its first
     * column.
     */
    @Override
    public String formatComponentPrefix() {
        String result = "|component";
        return result;
    }
    
    @Override
    public String formatInstancePrefix() {
        String result = "|instance";
        return result;
    }
    
    @Override
    public String formatStatisticsDisabled() {
        String result = "Statistics are currently disabled. To enable, set"
            +" server property disableStatistics to false and restart the "
            +"server.";
        return result;
    }
    
    @Override
    public String formatTimePrefix() {
        String result = "|time";
        return result;
    }
    
    
}
