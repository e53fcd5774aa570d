package com.sybase.djc.monitoring;

/**
 * Decides, before a call to a monitored method, whether the call must go through the thread
 * monitor (and so lower the number of threads let in) or may go on freely.
 */
public interface MonitorEventListener
{
    /**
     * Returns true to route the call through the thread monitor and false to let it go on freely.
     */
    public boolean shouldBlock(String componentName, MonitorEvent event);
}
