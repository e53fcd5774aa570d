package com.sybase.djc.statistics;

import java.util.HashMap;

/**
 * Time statistic class that stores both counts and time values for each sample. In addition to manually specified resets, this
 * class keeps the statistics for the current and previous minute and for the current and previous second.
 *
 */
public final class TimeStatistic
    extends Statistic
{
    /**
     * Registry of shared instances keyed by "component:instance:statistic"; every access is
     * guarded by synchronizing on the map itself.
     */
    private static final HashMap _map = new HashMap();

    /**
     * Sentinels mean "no sample yet": with no samples, min reads Long.MAX_VALUE and max reads
     * Long.MIN_VALUE rather than 0.
     */
    private long _minTime = Long.MAX_VALUE; // min time
    private long _maxTime = Long.MIN_VALUE; // max time
    private long _totalTime = 0; // total time

    /**
     * A base of 0 marks an empty window, so the first sample always differs from it and rolls the
     * window.
     */
    private long _60MinuteBaseTime = 0; // current minute in milliseconds
    private long _60MinuteCount = 0; // count during current minute
    private long _60MinuteMinimum = Long.MAX_VALUE; // minimum time for current minute
    private long _60MinuteMaximum = Long.MIN_VALUE; // maximum time for current minute
    private long _60MinuteTotal = 0; // total time for current minute

    private long _last60MinuteBaseTime = 0; // previous minute in milliseconds
    private long _last60MinuteCount = 0; // count during previous minute
    private long _last60MinuteMinimum = Long.MAX_VALUE; // min time for previous minute
    private long _last60MinuteMaximum = Long.MIN_VALUE; // max time for previous minute
    private long _last60MinuteTotal = 0; // total time for previous minute

    private long _60SecondBaseTime = 0; // current second in milliseconds
    private long _60SecondCount = 0; // count during current second
    private long _60SecondMinimum = Long.MAX_VALUE; // minimum time for current second
    private long _60SecondMaximum = Long.MIN_VALUE; // maximum time for current second
    private long _60SecondTotal = 0; // total time for current second

    private long _last60SecondBaseTime = 0; // previous second in milliseconds
    private long _last60SecondCount = 0; // count during previous second
    private long _last60SecondMinimum = Long.MAX_VALUE; // min time for previous second
    private long _last60SecondMaximum = Long.MIN_VALUE; // max time for previous second
    private long _last60SecondTotal = 0; // total time for previous second

    /**
     * Convenience constructor that provide the component name from a class.
     *
     * @param componentClass
     *            The class providing a component name
     * @param statisticName
     *            The name of the statistic
     * @param unit
     *            Unit of measure (either a custom value or one from Unit.*)
     *
     * @see com.sybase.djc.statistics.Unit
     */
    public TimeStatistic(Class componentClass, String statisticName, String unit) {
        // The instance name is null here, so the registry key contains the text "null" in that
        // position.
        this(componentClass.getName(), null, statisticName, unit, null);
    }

    /**
     * Get an instance variant with the same factory settings as the template as a function of the instance name.
     *
     * @param instanceName
     *            new instance name
     *
     * @return new instance
     */
    public TimeStatistic getInstance(String instanceName) {
        return getInstance(_componentName, instanceName, _statisticName, _unit, _displayName);
    }

    /**
     * Convenience factory that provides a component name from a class.
     *
     * @param componentClass
     *            The class providing a component name
     * @param statisticName
     *            The name of the statistic
     * @param unit
     *            Unit of measure (either a custom value or one from Unit.*)
     *
     * @return A TimeStatistic instance
     */
    public static TimeStatistic getInstance(Class componentClass, String statisticName, String unit) {
        return getInstance(componentClass.getName(), null, statisticName, unit);
    }

    /**
     * Factory with component name specified as a String
     *
     * @param componentName
     *            The component name
     * @param statisticName
     *            The name of the statistic
     * @param unit
     *            Unit of measure (either a custom value or one from Unit.*)
     *
     * @return A TimeStatistic instance
     */
    public static TimeStatistic getInstance(String componentName, String statisticName, String unit) {
        return getInstance(componentName, null, statisticName, unit);
    }

    /**
     * Create a statistic with the given names for both the component and instance as well as a unit.
     *
     * @param componentName
     *            The component name
     * @param instanceName
     *            The name of the instance
     * @param statisticName
     *            The name of the statistic
     * @param unit
     *            Unit of measure (either a custom value or one from Unit.*)
     *
     * @return a TimeStatistic instance
     */
    public static TimeStatistic getInstance(String componentName, String instanceName, String statisticName, String unit) {
        return getInstance(componentName, instanceName, statisticName, unit, null);
    }

    /**
     * Create a statistic with the given names for both the component and instance as well as a separate display name and unit.
     *
     * @param componentName
     *            The component name
     * @param instanceName
     *            The name of the instance
     * @param statisticName
     *            The name of the statistic
     * @param unit
     *            Unit of measure (either a custom value or one from Unit.*)
     * @param displayName
     *            The display name for the statistic
     *
     * @return a TimeStatistic instance
     */
    public static TimeStatistic getInstance(String componentName, String instanceName, String statisticName, String unit,
        String displayName) {
        // The key joins the names with ":", so a name that itself contains ":" can produce the
        // same key as a different triple.
        String key = componentName + ":" + instanceName + ":" + statisticName;
        synchronized (_map) {
            TimeStatistic ts = (TimeStatistic) _map.get(key);
            // First caller wins: on a repeat key the stored instance is returned and a differing
            // unit or display name is ignored.
            if (ts == null) {
                ts = new TimeStatistic(componentName, instanceName, statisticName, unit, displayName);
                _map.put(key, ts);
            }
            return ts;
        }
    }

    /**
     * Update the optional display name.
     *
     * @param displayName
     *            Display name of the instance
     * @return the instance
     */
    public TimeStatistic displayName(String displayName) {
        _displayName = displayName;
        return this;
    }

    /**
     * Mark the statistic as a template.
     *
     * @return the instance
     */
    public TimeStatistic isTemplate() {
        _isTemplate = true;
        return this;
    }

    /**
     * Set time with absolute value instead of adding.
     *
     * @param time
     *            the absolute time to set using current time as a sample time.
     */
    public void set(long time) {
        if (DISABLE_STATISTICS || _disabled) {
            return;
        }
        addWithLock(time, true);
    }

    /**
     * Add a sample with the given time
     *
     * @param time
     *            the length of time for the sample using current time as a sample time.
     */
    public void add(long time) {
        if (DISABLE_STATISTICS || _disabled) {
            return;
        }
        addWithLock(time);
    }

    /**
     * Get the minimum time seen since the last reset
     *
     * @return the minimum time, or 0 if statistics are disabled.
     */
    public long getMinTime() {
        long value;
        if (DISABLE_STATISTICS || _disabled) {
            return 0L;
        }
        synchronized (_lock) {
            value = _minTime;
        }
        return value;
    }

    /**
     * Get the maximum time seen since the last reset
     *
     * @return the maximum time, or 0 if statistics are disabled.
     */
    public long getMaxTime() {
        long value;
        if (DISABLE_STATISTICS || _disabled) {
            return 0L;
        }
        synchronized (_lock) {
            value = _maxTime;
        }
        return value;
    }

    /**
     * Get the total time seen since the last reset
     *
     * @return the total time, or 0 if statistics are disabled.
     */
    public long getTotalTime() {
        long value;
        if (DISABLE_STATISTICS || _disabled) {
            return 0L;
        }
        synchronized (_lock) {
            value = _totalTime;
        }
        return value;
    }

    /**
     * Get count for the last sixty minutes.
     *
     * @return count of samples in the previous sixty minute period
     */
    public long get60MinuteCount() {
        // The window getters do not check _disabled, only the global window switch.
        if (DISABLE_60_MINUTE_STATISTICS) {
            return 0L;
        }
        synchronized (_lock) {
            long now = now();
            // Compares the requested base against both slots; the current slot is tested first, so
            // when both hold the same base the current values win.
            long base = getLast60MinuteBase(now);
            if (base == _60MinuteBaseTime) {
                return _60MinuteCount;
            }
            else if (base == _last60MinuteBaseTime) {
                return _last60MinuteCount;
            }
            // Neither slot matches once no sample has arrived for more than one window length, so
            // stale data reads as empty.
            return 0L;
        }
    }

    /**
     * Get minimum for the last sixty minutes.
     *
     * @return minimum time in the previous sixty minute period
     */
    public long get60MinuteMinimum() {
        if (DISABLE_60_MINUTE_STATISTICS) {
            return 0L;
        }
        synchronized (_lock) {
            long now = now();
            long base = getLast60MinuteBase(now);
            if (base == _60MinuteBaseTime) {
                return _60MinuteMinimum;
            }
            else if (base == _last60MinuteBaseTime) {
                return _last60MinuteMinimum;
            }
            // An empty window reports Long.MAX_VALUE, matching the minimum's "no sample" sentinel.
            return Long.MAX_VALUE;
        }
    }

    /**
     * Get maximum for the last sixty minutes.
     *
     * @return maximum time in the previous sixty minute period
     */
    public long get60MinuteMaximum() {
        if (DISABLE_60_MINUTE_STATISTICS) {
            return 0L;
        }
        synchronized (_lock) {
            long now = now();
            long base = getLast60MinuteBase(now);
            if (base == _60MinuteBaseTime) {
                return _60MinuteMaximum;
            }
            else if (base == _last60MinuteBaseTime) {
                return _last60MinuteMaximum;
            }
            // An empty window reports Long.MIN_VALUE, matching the maximum's "no sample" sentinel.
            return Long.MIN_VALUE;
        }
    }

    /**
     * Get total for the last sixty minutes.
     *
     * @return total time in the previous sixty minute period
     */
    public long get60MinuteTotal() {
        if (DISABLE_60_MINUTE_STATISTICS) {
            return 0L;
        }
        synchronized (_lock) {
            long now = now();
            long base = getLast60MinuteBase(now);
            if (base == _60MinuteBaseTime) {
                return _60MinuteTotal;
            }
            else if (base == _last60MinuteBaseTime) {
                return _last60MinuteTotal;
            }
            return 0L;
        }
    }

    /**
     * Get count for the last sixty seconds.
     *
     * @return the count of samples for the previous sixty seconds
     */
    public long get60SecondCount() {
        if (DISABLE_60_SECOND_STATISTICS) {
            return 0L;
        }
        synchronized (_lock) {
            long now = now();
            long base = getLast60SecondBase(now);
            if (base == _60SecondBaseTime) {
                return _60SecondCount;
            }
            else if (base == _last60SecondBaseTime) {
                return _last60SecondCount;
            }
            return 0L;
        }
    }

    /**
     * Get minimum for the last sixty seconds.
     *
     * @return the minimum time for the previous sixty seconds
     */
    public long get60SecondMinimum() {
        if (DISABLE_60_SECOND_STATISTICS) {
            return 0L;
        }
        synchronized (_lock) {
            long now = now();
            long base = getLast60SecondBase(now);
            if (base == _60SecondBaseTime) {
                return _60SecondMinimum;
            }
            else if (base == _last60SecondBaseTime) {
                return _last60SecondMinimum;
            }
            return Long.MAX_VALUE;
        }
    }

    /**
     * Get maximum for the last sixty seconds.
     *
     * @return the maximum time for the previous sixty seconds
     */
    public long get60SecondMaximum() {
        if (DISABLE_60_SECOND_STATISTICS) {
            return 0L;
        }
        synchronized (_lock) {
            long now = now();
            long base = getLast60SecondBase(now);
            if (base == _60SecondBaseTime) {
                return _60SecondMaximum;
            }
            else if (base == _last60SecondBaseTime) {
                return _last60SecondMaximum;
            }
            return Long.MIN_VALUE;
        }
    }

    /**
     * Get total for the last sixty seconds.
     *
     * @return the total time for the previous sixty seconds
     */
    public long get60SecondTotal() {
        if (DISABLE_60_SECOND_STATISTICS) {
            return 0L;
        }
        synchronized (_lock) {
            long now = now();
            long base = getLast60SecondBase(now);
            if (base == _60SecondBaseTime) {
                return _60SecondTotal;
            }
            else if (base == _last60SecondBaseTime) {
                return _last60SecondTotal;
            }
            return 0L;
        }
    }

    private TimeStatistic(String componentName, String instanceName, String statisticName, String unit, String displayName) {
        super(componentName, instanceName, statisticName, unit);
        if (displayName != null) {
            displayName(displayName);
        }
        // Called after the display name is set, so anything addToMap records already sees it.
        addToMap();
    }

    private void addWithLock(long time) {
        addWithLock(time, false);
    }

    private void addWithLock(long time, boolean absolute) {
        // The timestamp is taken before the lock, so under contention a sample is filed under the
        // time it arrived, not the time it got the lock.
        long now = now();
        synchronized (_lock) {
            add(time, now, absolute);
        }
    }

    private void add(long time, long now, boolean absolute) {
        _count += 1L;
        if (time < _minTime) {
            _minTime = time;
        }
        if (time > _maxTime) {
            _maxTime = time;
        }
        // Absolute mode replaces only the running total; count, min, max and the window totals
        // still accumulate as for add.
        if (absolute) {
            _totalTime = time;
        }
        else {
            _totalTime += time;
        }
        if (!DISABLE_60_MINUTE_STATISTICS) {
            long base = get60MinuteBase(now);
            // A differing base only moves current into previous; a gap of several windows still
            // keeps the old data as "previous", and the getters then match neither slot.
            if (_60MinuteBaseTime != base) { // accumulating in a later minute then previously
                // accumulator
                _last60MinuteBaseTime = _60MinuteBaseTime;
                _last60MinuteCount = _60MinuteCount;
                _last60MinuteMinimum = _60MinuteMinimum;
                _last60MinuteMaximum = _60MinuteMaximum;
                _last60MinuteTotal = _60MinuteTotal;

                _60MinuteBaseTime = base;
                // The new window starts from this sample alone, so its min, max and total all
                // equal time; e.g. time 40 gives count 1, min 40, max 40, total 40.
                _60MinuteCount = 1; // set to 1 since we are adding one now
                _60MinuteMinimum = time;
                _60MinuteMaximum = time;
                _60MinuteTotal = time;
            }
            else { // still accumulating the same minute
                _60MinuteCount += 1;
                _60MinuteMinimum = Math.min(time, _60MinuteMinimum);
                _60MinuteMaximum = Math.max(time, _60MinuteMaximum);
                _60MinuteTotal += time;
            }
        }
        if (!DISABLE_60_SECOND_STATISTICS) {
            long base = get60SecondBase(now);
            if (_60SecondBaseTime != base) { // accumulating in a later second then previous time we
                // accumulated
                _last60SecondBaseTime = _60SecondBaseTime;
                _last60SecondCount = _60SecondCount;
                _last60SecondMinimum = _60SecondMinimum;
                _last60SecondMaximum = _60SecondMaximum;
                _last60SecondTotal = _60SecondTotal;

                _60SecondBaseTime = base;
                _60SecondCount = 1; // set to 1 since we are adding one now
                _60SecondMinimum = time;
                _60SecondMaximum = time;
                _60SecondTotal = time;
            }
            else { // still accumulating the same second
                _60SecondCount += 1;
                _60SecondMinimum = Math.min(time, _60SecondMinimum);
                _60SecondMaximum = Math.max(time, _60SecondMaximum);
                _60SecondTotal += time;
            }
        }
        // Recorded after both windows are updated, under the same lock as they are.
        _lastSampleTime = now;
    }

    @Override
    public void
        reset() {
        // The parent reset runs even when statistics are disabled; only this class's own fields
        // are left untouched then.
        super.reset();
        if (DISABLE_STATISTICS || _disabled) {
            return;
        }
        synchronized (_lock) {
            _minTime = Long.MAX_VALUE;
            _maxTime = Long.MIN_VALUE;
            _totalTime = 0L;

            _60MinuteCount = 0L;
            _60MinuteTotal = 0L;
            // Base 0 again marks the window empty, so the next sample starts a fresh window rather
            // than joining a stale one.
            _60MinuteBaseTime = 0L;
            _60MinuteMinimum = Long.MAX_VALUE;
            _60MinuteMaximum = Long.MIN_VALUE;

            _last60MinuteCount = 0L;
            _last60MinuteTotal = 0L;
            _last60MinuteBaseTime = 0L;
            _last60MinuteMinimum = Long.MAX_VALUE;
            _last60MinuteMaximum = Long.MIN_VALUE;

            _60SecondCount = 0L;
            _60SecondTotal = 0L;
            _60SecondBaseTime = 0L;
            _60SecondMinimum = Long.MAX_VALUE;
            _60SecondMaximum = Long.MIN_VALUE;

            _last60SecondCount = 0L;
            _last60SecondTotal = 0L;
            _last60SecondBaseTime = 0L;
            _last60SecondMinimum = Long.MAX_VALUE;
            _last60SecondMaximum = Long.MIN_VALUE;
        }
    }
}
