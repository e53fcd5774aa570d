package com.sybase.djc.util;

import com.sybase.djc.properties.SystemProperties;

public abstract class SystemClock {
    // When the configured sleep time is positive, the SampleThread samples
    // the current time at that interval and makes it available as static
    // member _clock. Otherwise sampling is turned off, _clock is not
    // maintained, and System.currentTimeMillis() is called directly.
    public static volatile long _clock;

    /**
     * Both methods return the sampled time when sampling is on. That value can lag real time by up
     * to one sleep interval.
     */
    public static long getLastSampleTime() {
        return _sleepTime > 0 ? _clock : System.currentTimeMillis();
    }

    public static long now() {
        return _sleepTime > 0 ? _clock : System.currentTimeMillis();
    }

    /**
     * Read once at class load. Changing the property later has no effect.
     */
    private static final long _sleepTime = SystemProperties.getSystemClockSleepTime();
    static {
        _clock = System.currentTimeMillis();
        if (_sleepTime > 0) {
            new SampleThread().start();
        }
    }

    private static class SampleThread extends Thread {
        
        SampleThread() {
            // Daemon so the endless sampling loop never keeps the JVM alive.
            setDaemon(true);
        }
        
        @Override
        public void run() {
            while (true) {
                _clock = System.currentTimeMillis();
                ThreadUtil.sleep(_sleepTime);
            }
        }
    }

}
