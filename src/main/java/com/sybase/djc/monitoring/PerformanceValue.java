package com.sybase.djc.monitoring;

/**
 * A running measure (such as a response time in milliseconds) kept by the code generated for the
 * @PerformanceMonitor attribute: the number of samples and their total.
 */
public class PerformanceValue
{
    private long _count;
    private long _total;

    public PerformanceValue()
    {
    }

    public synchronized void increment(long value)
    {
        _count++;
        // Count and total change under one lock, so the average never mixes an old count with a
        // new total.
        _total += value;
    }

    /**
     * The average of the samples so far; 0 before the first.
     */
    public synchronized long getAverageValue()
    {
        // Division truncates: samples 10 and 15 give 12. A zero count gives 0 instead of dividing
        // by zero.
        return _count == 0 ? 0 : _total / _count;
    }
}
