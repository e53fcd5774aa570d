package com.sybase.djc.statistics;

import java.util.HashMap;

/**
 * A counter that also tracks all-time water marks and minimum and maximum counts over the current
 * and previous one-minute and one-hour clock intervals. Each instance is unique per component,
 * instance and statistic name.
 */
public final class RangeStatistic extends Statistic {

	//--------------------------------------------------------------------------
	//
	//	BEGIN -- Statistic class.
	//
	//--------------------------------------------------------------------------
	
	public RangeStatistic(Class componentClass, String statisticName,
		String unit) {

		// Unlike getInstance, this creates a new object every time and registers it in the global
		// map, so it can replace an earlier entry with the same key there.
		this(componentClass.getName(), null, statisticName, unit, null);
	}

	/**
	 * Builds a sibling that shares this statistic's component, name, unit and display name but has
	 * a different instance name. An existing sibling is returned as it is.
	 */
	public RangeStatistic getInstance(String instanceName) {
		return getInstance(
			_componentName,
			instanceName,
			_statisticName,
			_unit,
			_displayName);
	}

	//--------------------------------------------------------------------------
	//
	//	Statistic.getInstance - APIs for creating statistics.
	//
	//--------------------------------------------------------------------------

	/**	
	 *	getInstance(Class, statisticName, unit)
	 *		componentName = cls.getName() and
	 *		instanceName = null.
	 */

	public static RangeStatistic getInstance(Class componentClass,
		String statisticName, String unit) {
		
		return getInstance(componentClass.getName(), null, statisticName,
			unit);
	}
	
	/**
	 *	getInstance(componentName, statisticName, unit)
	 *		instanceName = null.
	 */
	public static RangeStatistic getInstance(String componentName,
		String statisticName, String unit) {

		return getInstance(componentName, null, statisticName, unit);
	}
		
	/**
	 *	getInstance(componentName, instanceName, statisticName, unit)
	 *		displayName = null
	 */
	public static RangeStatistic getInstance(String componentName,
		String instanceName, String statisticName, String unit) {

		return getInstance(
			componentName, instanceName, statisticName, unit, null);
	}

	/**
	 *	getInstance(componentName, instanceName, statisticName, unit, displayName)
	 */
	public static RangeStatistic getInstance(String componentName,
		String instanceName, String statisticName, String unit, String displayName) {

		// Key order is component:instance:statistic. String concatenation turns a null instance
		// name into "null", so a null instance and an instance actually named "null" share one
		// entry.
		String key = componentName + ":" + instanceName + ":"+statisticName;
		// Lookup and insertion run under one lock, so two threads asking for the same key get the
		// same object. Later calls ignore their unit and displayName when the entry already
		// exists.
		synchronized (_map) {
			RangeStatistic rs = (RangeStatistic)_map.get(key);
			if (rs == null) {
				rs = new RangeStatistic(componentName, instanceName,
					statisticName, unit, displayName);

				_map.put(key, rs);
			}
			return rs;
		}
	}

	
	//--------------------------------------------------------------------------
	//
	//	.chaining - Chaining APIs so that multiple operations can be chained tog-
	//	ether.
	//
	//--------------------------------------------------------------------------

	public RangeStatistic displayName(String displayName) {
		_displayName = displayName;
		return this;
	}
	public RangeStatistic isTemplate() {
		_isTemplate = true;
		return this;
	}
	
	//--------------------------------------------------------------------------
	//
	//	Upper bound and lower bound APIs. The bounds are stored with the
	//	statistic; they are not checked when values are added.
	// 
	//		setLowerBound - set the lower bound.
	//		getLowerBound - get the lower bound.
	//		setUpperBound - set the upper bound.
	//		getUpperBound - get the upper bound.
	// 
	//--------------------------------------------------------------------------

	/**
	 *	getLowerBound - get the lower bound. The default is Long.MIN_VALUE.
	 *
	 *	@return - the lower bound.
	 */
	public long getLowerBound() {
		// While disabled, the bounds read as 0 rather than the MIN_VALUE/MAX_VALUE defaults.
		if (DISABLE_STATISTICS || _disabled) return 0;

		synchronized (_lock) {
			return _lowerBound;
		}
	}

	/**
	 *	getUpperBound - get the upper bound. The default is Long.MAX_VALUE.
	 *
	 *	@return - the upper bound.
	 */
	public long getUpperBound() {
		if (DISABLE_STATISTICS || _disabled) return 0;

		synchronized (_lock) {
			return _upperBound;
		}
	}
	
	/**
	 *	setLowerBound(long) - set the lower bound. The default is Long.MIN_VALUE.
	 *
	 *	@param	lowerBound - lower bounds.
	 */
	public void setLowerBound(long lowerBound) {
		if (DISABLE_STATISTICS || _disabled) return;

		synchronized (_lock) {
			_lowerBound = lowerBound;
		}
	}

	/**
	 *	setUpperBound(long) - set the upper bound. The default is Long.MAX_VALUE.
	 *
	 *	@param	upperBound - upper limit.
	 */
	public void setUpperBound(long upperBound) {
		if (DISABLE_STATISTICS || _disabled) return;

		synchronized (_lock) {
			_upperBound = upperBound;
		}
	}

	/**
	 *	add(long) - add the specified value to the current count. Check to see
	 *	if the new value is larger or smaller than the high/low water marks,
	 *	then update them.
	 *
	 *	@param	delta - value to be added to the current count.
	 */
	public void add(long delta) {
		if (DISABLE_STATISTICS || _disabled) return;

		addWithLock(delta);
	}
			
	/**
	 *	increment() - increment the current count.
	 */
	public void increment() {
		if (DISABLE_STATISTICS || _disabled) return;

		addWithLock(1);
	}

	/**
	 *	decrement() - decrement the current count.
	 */
	public void decrement() {
		if (DISABLE_STATISTICS || _disabled) return;

		addWithLock(-1);
	}

	/**
	 *	setCurrent(long) - set the current count to the given value.
	 *
	 *	@param	newCount - the new count value.
	 */
	public void setCurrent(long newCount) {
		if (DISABLE_STATISTICS || _disabled) return;

		synchronized (_lock) {
			long now = now();
			// The delta is computed inside the lock so that _count cannot change between reading
			// it and applying the difference. Setting 10 when the count is 7 adds 3 and updates
			// water marks and interval extremes like any other change.
			add(newCount - _count, now);
		}
	}

	/**
	 *	getCurrent() - return the current value.
	 *
	 *	@return - the current value.
	 */
	public long getCurrent() {
		if (DISABLE_STATISTICS || _disabled) return 0;

		synchronized (_lock) {
			return _count;
		}
	}
	
	//--------------------------------------------------------------------------
	//
	//	Low/high water mark functions. These function return the low and high
	//	water marks.
	//
	//--------------------------------------------------------------------------
	
	/**
	 *	getLowWaterMark() - Return the low water mark. This is the smallest value
	 *	that the count has reached since the time this statistic was created
	 *	or reset.
	 *
	 *	@return - the low value.
	 */
	public long getLowWaterMark() {
		if (DISABLE_STATISTICS || _disabled) return 0;

		synchronized (_lock) {
			return _lowWaterMark;
		}
	}

	/**
	 *	getHighWaterMark() - Return the high water mark. This is the largest value
	 *	that the count has reached since the time this statistic was created
	 *	or reset.
	 *
	 *	@return - the high value.
	 */
	public long getHighWaterMark() {
		if (DISABLE_STATISTICS || _disabled) return 0;

		synchronized (_lock) {
			return _highWaterMark;
		}
	}
	
	//--------------------------------------------------------------------------
	//
	//	Minimums and maximums. The following APIs give the minimum and maximum
	//	values of the previous complete interval.
	//
	//--------------------------------------------------------------------------

	/**
	 *	get60MinuteMinimum - get the minimum value in the last 60 minutes.
	 *
	 *	@return - the minimum value.
	 */
	public long get60MinuteMinimum() {
		if (DISABLE_60_MINUTE_STATISTICS) return 0;

		synchronized (_lock) {
			long now = now();
			long base = getLast60MinuteBase(now);

			// Return the 60 minute minimum if we have data and it is valid. Otherwise
			// return MAX_VALUE.

			if (base == _60MinuteBaseTime)
				return _60MinuteMinimum;

			if (base == _last60MinuteBaseTime)
				return _last60MinuteMinimum;
			
			// No sample fell in the previous hour, so the empty-minimum sentinel is returned. This
			// getter does not check _disabled, and while disabled the fields keep their initial
			// values, so the sentinel comes back.
			return Long.MAX_VALUE;
		}
	}

	/**
	 *	get60MinuteMaximum - get the maximum value in the last 60 minutes.
	 *
	 *	@return - the maximum value.
	 */
	public long get60MinuteMaximum() {
		if (DISABLE_60_MINUTE_STATISTICS) return 0;

		synchronized (_lock) {
			long now = now();
			long base = getLast60MinuteBase(now);

			// Return the 60 minute maximum if we have data and it is valid. Otherwise
			// return MIN_VALUE.

			if (base == _60MinuteBaseTime)
				return _60MinuteMaximum;

			if (base == _last60MinuteBaseTime)
				return _last60MinuteMaximum;
			
			// The empty-maximum sentinel, matching MAX_VALUE in the minimum getter. Callers must
			// check for it before using the value as a real maximum.
			return Long.MIN_VALUE;
		}
	}

	/**
	 *	get60SecondMinimum - get the minimum value in the last 60 seconds.
	 *
	 *	@return - the minimum value.
	 */
	public long get60SecondMinimum() {
		if (DISABLE_60_SECOND_STATISTICS) return 0;

		synchronized (_lock) {
			long now = now();
			long base = getLast60SecondBase(now);

			// Return the 60 second minimum if we have data and it is valid. Otherwise
			// return MAX_VALUE.

			if (base == _60SecondBaseTime)
				return _60SecondMinimum;
			
			if (base == _last60SecondBaseTime)
				return _last60SecondMinimum;
			
			// With no sample in the previous full minute, MAX_VALUE is returned, even if the count
			// was non-zero and unchanged through that minute.
			return Long.MAX_VALUE;
		}
	}
	
	/**
	 *	get60SecondMaximum - get the maximum value in the last 60 seconds.
	 *
	 *	@return - the maximum value.
	 */
	public long get60SecondMaximum() {
		if (DISABLE_60_SECOND_STATISTICS) return 0;

		synchronized (_lock) {
			long now = now();
			long base = getLast60SecondBase(now);

			// Return the 60 second maximum if we have data and it is valid. Otherwise
			// return MIN_VALUE.

			if (base == _60SecondBaseTime)
				return _60SecondMaximum;
			
			if (base == _last60SecondBaseTime)
				return _last60SecondMaximum;
			
			return Long.MIN_VALUE;
		}
	}
	
	//--------------------------------------------------------------------------
	//
	//	PRIVATE.
	//
	//--------------------------------------------------------------------------

	// The lower bound and upper bound.

	private long _lowerBound = Long.MIN_VALUE;
	private long _upperBound = Long.MAX_VALUE;

	// The low and high water marks of the count.

	private long _lowWaterMark = Long.MAX_VALUE;
	private long _highWaterMark = Long.MIN_VALUE;

	// The statistics for the current 60 minute interval.

	private long _60MinuteBaseTime = 0;
	private long _60MinuteMinimum = Long.MAX_VALUE;
	private long _60MinuteMaximum = Long.MIN_VALUE;

	// The statistics for the current 60 second interval.

	private long _60SecondBaseTime = 0;
	private long _60SecondMinimum = Long.MAX_VALUE;
	private long _60SecondMaximum = Long.MIN_VALUE;

	// Statistics for the 60 minute interval before the current one.

	private long _last60MinuteBaseTime = 0;
	private long _last60MinuteMinimum = Long.MAX_VALUE;
	private long _last60MinuteMaximum = Long.MIN_VALUE;

	// Statistics for the 60 second interval before the current one.

	private long _last60SecondBaseTime = 0;
	private long _last60SecondMinimum = Long.MAX_VALUE;
	private long _last60SecondMaximum = Long.MIN_VALUE;

	// Instances by component, instance and statistic name.


	private static final HashMap _map = new HashMap();
	
	private RangeStatistic(String componentName, String instanceName,
		String statisticName, String unit, String displayName) {

		super(componentName, instanceName, statisticName, unit);

		// A null display name keeps the default that the superclass set from the statistic name.
		if (displayName != null)
			displayName(displayName);

		// Registration comes last, so the display name is already set when the statistic becomes
		// visible in the global map.
		addToMap();
	}

	/**
	 *	addWithLock(long) - add delta to this statistic. This routine obtains
	 *	a lock and then calls add.
	 *
	 *	@param	delta - amount to add; can be negative.
	 */
	private void addWithLock(long delta) {
		// The time is read before taking the lock to keep the clock call out of the critical
		// section. Under contention, samples can therefore be recorded with timestamps slightly
		// out of order.
		long now = now();
		synchronized (_lock) {
			add(delta, now);
		}
	}

	/**
	 *	add(delta, now) - add delta to this statistic. The current
	 *	time will be used to store the last sample time. At the same time,
	 *	determine if the new statistic is higher than the high water mark
	 *	or lower than the low water mark.
	 *
	 *	This routine must be protected by locks.
	 *
	 *	@param	delta - amount to add; can be negative.
	 *	@param	now - the current time.
	 */
	private void add(long delta, long now) {

		// Increment the count and check for minimum and maximums for this
		// statistic.

		long c = _count += delta;
		// Before the first sample the low mark is MAX_VALUE and the high mark MIN_VALUE, so the
		// first count replaces both. The marks follow the count only and are never clipped to the
		// lower or upper bound.
		if (c < _lowWaterMark) _lowWaterMark = c;
		if (c > _highWaterMark) _highWaterMark = c;

		if (!DISABLE_60_MINUTE_STATISTICS) {
			long base = get60MinuteBase(now);

			// Crossing into a new hour shifts the current interval into the "last" slots and
			// restarts it from the present count. When more than one hour has passed with no
			// samples, the "last" slot holds an older interval, which the getters reject because
			// its base is not exactly one hour back.
			if (_60MinuteBaseTime != base) {
				_last60MinuteBaseTime     = _60MinuteBaseTime;
				_last60MinuteMinimum      = _60MinuteMinimum;
				_last60MinuteMaximum      = _60MinuteMaximum;
				_60MinuteBaseTime = base;
				// The new interval starts from the count after this change, not from the value
				// before it, so a jump from 5 to 9 across a boundary records 9 as both minimum and
				// maximum.
				_60MinuteMinimum  = _count;
				_60MinuteMaximum  = _count;
			}
			else {
				_60MinuteMinimum = Math.min(_count, _60MinuteMinimum);
				_60MinuteMaximum = Math.max(_count, _60MinuteMaximum);
			}
		}
		if (!DISABLE_60_SECOND_STATISTICS) {
			long base = get60SecondBase(now);

			// The same rotation on one-minute intervals, using the minute base of the same
			// timestamp as the hour logic above.
			if (_60SecondBaseTime != base) {
				_last60SecondBaseTime     = _60SecondBaseTime;
				_last60SecondMinimum      = _60SecondMinimum;
				_last60SecondMaximum      = _60SecondMaximum;
				_60SecondBaseTime = base;
				_60SecondMinimum  = _count;
				_60SecondMaximum  = _count;
			}
			else {
				_60SecondMinimum = Math.min(_count, _60SecondMinimum);
				_60SecondMaximum = Math.max(_count, _60SecondMaximum);
			}
		}
		_lastSampleTime = now;
	}

	//-----------------------------------------------------------------------******
	//
	//	reset
	//
	//	Reset the statistic. All values are reset back to their initial values.
	//
	//------------------------------------------------------------------------------

	@Override
	public void reset() {
		// The base reset runs first and does not depend on _disabled. The range fields below are
		// reset only when this statistic is enabled.
		super.reset();
		if (DISABLE_STATISTICS || _disabled) return;

		synchronized (_lock) {
			_lowerBound = Long.MIN_VALUE;
			_upperBound = Long.MAX_VALUE;
			_lowWaterMark = Long.MAX_VALUE;
			_highWaterMark = Long.MIN_VALUE;
			_60MinuteBaseTime = 0;
			_60MinuteMinimum = Long.MAX_VALUE;
			_60MinuteMaximum = Long.MIN_VALUE;
			_60SecondBaseTime = 0;
			_60SecondMinimum = Long.MAX_VALUE;
			_60SecondMaximum = Long.MIN_VALUE;
			_last60MinuteBaseTime = 0;
			_last60MinuteMinimum = Long.MAX_VALUE;
			_last60MinuteMaximum = Long.MIN_VALUE;
			_last60SecondBaseTime = 0;
			_last60SecondMinimum = Long.MAX_VALUE;
			_last60SecondMaximum = Long.MIN_VALUE;
		}
	}
}
