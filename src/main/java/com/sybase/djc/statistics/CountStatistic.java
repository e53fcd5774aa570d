/*
 * A counter statistic, shared through a static map keyed by component, instance and statistic
 * name. Each change updates the running count and adds the change to the sum for the current
 * 60-minute bucket and the current 60-second bucket. When a change falls in a new bucket, the old
 * bucket's base time and sum move to the "last" fields. get60MinuteDelta and get60SecondDelta read
 * those pairs back. Every update and read of these fields happens under the inherited _lock.
 */
package com.sybase.djc.statistics;

import java.util.HashMap;

public final class CountStatistic extends Statistic {

    /**
     * Maps "component:instance:statistic" keys to instances; access is synchronized on the map
     * itself.
     */
    private static final HashMap _map = new HashMap();

    /**
     * Base time and summed changes of the current 60-minute bucket; the 60-second pair below works
     * the same way.
     */
    private long _60MinuteBaseTime = 0L;
    private long _60MinuteDelta = 0L;
    private long _60SecondBaseTime = 0L;
    private long _60SecondDelta = 0L;

    /**
     * The bucket that was current before the most recent roll-over, kept so a reader can still get
     * it after a new bucket has started.
     */
    private long _last60MinuteBaseTime = 0L;
    private long _last60MinuteDelta = 0L;
    private long _last60SecondBaseTime = 0L;
    private long _last60SecondDelta = 0L;

    /**
     * Largest single value passed through addWithLock; setCurrent does not update it.
     */
    private long _maxDelta = 0L;

    public CountStatistic(Class componentClass, String statisticName, String unit) {
        // Builds a new instance directly, with null instance and display names, without looking in
        // _map first.
        this(componentClass.getName(), null, statisticName, unit, null);
    }

    public CountStatistic getInstance(String instanceName){
        // Finds or creates the statistic with the same component, statistic name, unit and display
        // name but the given instance name.
        return getInstance(_componentName, instanceName,
                _statisticName, _unit, _displayName);
    }

    public static CountStatistic getInstance(Class componentClass, String statisticName,
            String unit) {
        return getInstance(componentClass.getName(), null, statisticName, unit);
    }

    public static CountStatistic getInstance(String componentName, String statisticName,
            String unit) {
        return getInstance(componentName, null, statisticName, unit);
    }

    public static CountStatistic getInstance(String componentName, String instanceName,
            String statisticName, String unit) {
        return getInstance(componentName, instanceName, statisticName, unit, null);
    }

    public static CountStatistic getInstance(String componentName, String instanceName,
            String statisticName, String unit, String displayName) {
        // A null instance name becomes the text "null" in the key, so ("Foo", null, "hits") gives
        // "Foo:null:hits". Unit and display name are not in the key, so an existing entry is
        // returned unchanged even when they differ.
        String key = componentName + ":" + instanceName + ":" + statisticName;
        synchronized (_map) {
            CountStatistic cs = (CountStatistic)_map.get(key);
            if (cs == null) {
                cs = new CountStatistic(componentName, instanceName, statisticName, unit, displayName);
                _map.put(key, cs);
            }
            return cs;
        }
    }

    public CountStatistic displayName(String displayName){
        _displayName = displayName;
        return this;
    }

    public CountStatistic isTemplate() {
        _isTemplate = true;
        return this;
    }

    public void set(long value) {
        // Sets the count to the value, but the value itself, not the change, is added to the
        // bucket sums and compared against _maxDelta.
        if (DISABLE_STATISTICS || _disabled) return;
        addWithLock(value, true);
    }

    public void add(long delta) {
        if (DISABLE_STATISTICS || _disabled) return;
        addWithLock(delta);
    }

    public void increment() {
        if (DISABLE_STATISTICS || _disabled) return;
        addWithLock(1);
    }

    public void setCurrent(long newCount) {
        if (DISABLE_STATISTICS || _disabled) return;

        // Turns an absolute count into a change: with _count 7, setCurrent(10) adds 3 to the count
        // and to both bucket sums.
        synchronized (_lock) {
            long now = now();
            add (newCount - _count, now, false);
        }
    }

    public long get60MinuteDelta(){
        if (DISABLE_60_MINUTE_STATISTICS) return 0;
        synchronized (_lock) {
            long now = now();
            // Returns the current bucket's sum when its base matches getLast60MinuteBase(now), the
            // previous bucket's sum when that matches, and 0 when neither does.
            long base = getLast60MinuteBase(now);
            if (base == _60MinuteBaseTime)
                return _60MinuteDelta;
            else if (base == _last60MinuteBaseTime)
                return _last60MinuteDelta;
            else
                return 0;
        }
    }

    public long get60SecondDelta(){
        if (DISABLE_60_SECOND_STATISTICS) return 0;
        synchronized (_lock) {
            long now = now();
            // Same matching as get60MinuteDelta, using the 60-second bases.
            long base = getLast60SecondBase(now);
            if (base == _60SecondBaseTime)
                return _60SecondDelta;
            else if (base == _last60SecondBaseTime)
                return _last60SecondDelta;
            else
                return 0;
        }
    }

    public long getMaxDelta(){
        if (DISABLE_STATISTICS || _disabled) return 0;
        return _maxDelta;
    }

    private CountStatistic(String componentName, String instanceName, String statisticName,
            String unit, String displayName){
        super(componentName, instanceName, statisticName, unit);
        if (displayName != null) displayName(displayName);
        addToMap();
    }

    private void addWithLock(long delta) {
        addWithLock(delta, false);
    }

    private void addWithLock(long delta, boolean absolute) {
        // The time is read before the lock is taken, so it is taken before any wait for the lock.
        long now = now();
        synchronized (_lock) {
            if (delta > _maxDelta) _maxDelta = delta;
            add (delta, now, absolute);
        }
    }

    /**
     * Callers must hold _lock.
     */
    private void add(long delta, long now, boolean absolute) {

        if (absolute)
            _count = delta;
        else
            _count += delta;

        if (!DISABLE_60_MINUTE_STATISTICS) {
            long base = get60MinuteBase(now);
            // Roll-over example: with the current bucket at base B1 and sum 5, adding 3 at a time
            // in base B2 stores (B1, 5) as last and starts (B2, 3). Whatever bucket was current
            // becomes "last", even when it was several buckets earlier.
            if (_60MinuteBaseTime != base) {
                _last60MinuteBaseTime = _60MinuteBaseTime;
                _last60MinuteDelta = _60MinuteDelta;
                _60MinuteBaseTime = base;
                _60MinuteDelta = delta;
            } else {
                _60MinuteDelta += delta;
            }
        }

        if (!DISABLE_60_SECOND_STATISTICS) {
            long base = get60SecondBase(now);
            if (_60SecondBaseTime != base) {
                _last60SecondBaseTime = _60SecondBaseTime;
                _last60SecondDelta = _60SecondDelta;
                _60SecondBaseTime = base;
                _60SecondDelta = delta;
            } else {
                _60SecondDelta += delta;
            }
        }

        _lastSampleTime = now;

    }

    public void reset() {
        // The superclass reset runs even when statistics are disabled; the bucket fields here are
        // cleared only when they are enabled.
        super.reset();
        if (DISABLE_STATISTICS || _disabled) return;
        synchronized (_lock) {
            _60MinuteBaseTime = 0L;
            _60MinuteDelta = 0L;
            _60SecondBaseTime = 0L;
            _60SecondDelta = 0L;
            _last60MinuteBaseTime = 0L;
            _last60MinuteDelta = 0L;
            _last60SecondBaseTime = 0L;
            _last60SecondDelta = 0L;
            _maxDelta = 0L;
        }
    }
}
