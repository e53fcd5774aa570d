/*
 * Scheduled work unit: run takes an interval in milliseconds and returns a long.
 */
package com.sybase.djc.scheduler;

public interface Task {
    
    public long run(long intervalMillis);
    
}
