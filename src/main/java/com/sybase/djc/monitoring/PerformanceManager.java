package com.sybase.djc.monitoring;

/**
 * Gives the generated @PerformanceMonitor code its events and listeners. The listener of every
 * thread monitor blocks a call when the average response time is above a positive maximum.
 */
public class PerformanceManager
{
    private static final PerformanceManager _instance = new PerformanceManager();

    public static PerformanceManager getInstance()
    {
        return _instance;
    }

    private final MonitorEventListener _listener = new MonitorEventListener()
    {
        public boolean shouldBlock(String componentName, MonitorEvent event)
        {
            // A maximum of 0 or less turns blocking off. The test is strict: with maximum 200, an
            // average of 250 blocks but 200 does not.
            return event.getMaxResponseTime() > 0
                && event.getAverageResponseTime() > event.getMaxResponseTime();
        }
    };

    public MonitorEventListener getListener(String threadMonitor)
    {
        // Every thread monitor gets the same listener. The name is not used.
        return _listener;
    }

    public MonitorEvent getCurrentEvent(long averageResponseTime, long maxResponseTime)
    {
        return new MonitorEvent(averageResponseTime, maxResponseTime);
    }
}
