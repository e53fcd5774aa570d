package com.sybase.djc.monitoring;

/**
 * What a monitored method measured so far, given to a MonitorEventListener before each call.
 */
public class MonitorEvent
{
    private final long _averageResponseTime;
    private final long _maxResponseTime;

    /**
     * The values are stored exactly as given. Zero or negative values pass through unchecked.
     */
    public MonitorEvent(long averageResponseTime, long maxResponseTime)
    {
        _averageResponseTime = averageResponseTime;
        _maxResponseTime = maxResponseTime;
    }

    public long getAverageResponseTime()
    {
        return _averageResponseTime;
    }

    public long getMaxResponseTime()
    {
        return _maxResponseTime;
    }
}
