/*
 * Names ScheduledTask and TaskScheduler as the scheduler package's component classes.
 */
package com.sybase.djc.scheduler;

public abstract class PackageInfo {

    public static final Class[] components = { ScheduledTask.class,
            TaskScheduler.class, };
    
}
