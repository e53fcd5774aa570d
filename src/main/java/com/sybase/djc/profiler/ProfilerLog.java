/*
 * Prints profiler tracing lines to standard output, gated by the static _printProfilerInfo flag.
 * It obtains its shared instance by casting what the static Component returns. printProfilerInfo
 * also reports the milliseconds since its previous call, keeping the last timestamp in static
 * state.
 */
package com.sybase.djc.profiler;

import com.sybase.djc.Component;
import com.sybase.djc.properties.SystemProperties;

public abstract class ProfilerLog
{
    public static final Component component = new Component(ProfilerLog.class);

    public static ProfilerLog getInstance() {
        return (ProfilerLog) component.getInstance();
    }

    /*-----------------
     * Class variables
     *-----------------*/
    private static boolean      _quiet                  = SystemProperties.quiet();
    private static boolean      _verbose                = SystemProperties.verbose();        // verbose output

    /**
     * Set at class initialization, so the first printed elapsed value measures from then.
     */
    private static long         _lastProfilerTime       = System.currentTimeMillis();
    private static long         _thisProfilerTime       = 0;
    private static boolean      _printProfilerInfo      = false;
    
    /*---------------------------
     * Public static methods
     *---------------------------*/    
    /** Print info to standard-out for tracing and debugging. */
    public static void printProfilerInfo(final String msg)
    {
        if (_printProfilerInfo) {
            _thisProfilerTime = System.currentTimeMillis();
            // elapsed is this call's time minus the last one; with last 1000 and now 1250 it
            // prints elapsed=250, and 1250 becomes the new baseline.
            System.out.println("DT:PROFILERINFO:" + msg + " elapsed=" + (_thisProfilerTime - _lastProfilerTime));
            _lastProfilerTime = _thisProfilerTime;
        }
    }

    /** Print info to standard-out for tracing and debugging. */
    public static void printInfo(final String msg)
    {
        if (_printProfilerInfo) {
            System.out.println("DT:PROFILERINFO:" + msg);
        }
    }

}
