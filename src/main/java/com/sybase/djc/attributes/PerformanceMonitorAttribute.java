package com.sybase.djc.attributes;

/**
 * Declares the performance metrics to be collected for a method of a component.
 * The performance metrics include elapsed time of the method call and thread
 * concurrency.
 * 
 * <p>If maxResponseTime is -1, performance metrics are not collected and the
 * thread monitor is not used.
 *
 * @see com.sybase.djc.util.ThreadMonitor
 */
public class PerformanceMonitorAttribute extends AttributeWithCompiler {
    
    /**
     * A value of -1 disables thread monitoring and timing in the generated code; the field
     * defaults to 0.
     */
    public PerformanceMonitorAttribute maxResponseTime(int value) {
        _maxResponseTime = value;
        return this;
    }
    
    /**
     * Names the ThreadMonitor and the listener to look up; the default is "performance".
     */
    public PerformanceMonitorAttribute threadMonitor(String name) {
        _threadMonitor = name;
        return this;
    }
    
    public int getMaxResponseTime() {
        return _maxResponseTime;
    }
    
    public String getThreadMonitor() {
        return _threadMonitor;
    }
    
    private int _maxResponseTime;
    private String _threadMonitor = "performance";
}
