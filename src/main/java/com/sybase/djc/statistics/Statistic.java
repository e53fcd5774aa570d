package com.sybase.djc.statistics;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base for named statistics. Global and per-component switches are read from system properties
 * once, in the static initializers below, so changing a property later has no effect on them.
 */
public abstract class Statistic {
	
	public static final BooleanProperty disableStatisticsProperty =
		new BooleanProperty(
			SystemProperties.class,
			"djc.disableStatistics");

	public static final BooleanProperty disable60MinuteStatisticsProperty =
		new BooleanProperty(
			SystemProperties.class,
			"djc.disable60MinuteStatistics");

	public static final BooleanProperty disable60SecondStatisticsProperty =
		new BooleanProperty(
			SystemProperties.class,
			"djc.disable60SecondStatistics");

	//-----------------------------------------------------------------------******
	//
	//	Protected variables. These are used by the subclasses of Statistic. These
	//	are allowed to be non-private.
	//
	//------------------------------------------------------------------------------

	// The map to all statistics.
	
	protected static TreeMap _statistics = new TreeMap();

	// Set to true if any statistic is explicitly enabled by an
	// enableStatistics: property.
	
	protected static final boolean ANY_ENABLED_STATISTICS =
		anyEnabledStatistics();

	// Set to true if all statistics are disabled.

	protected static final boolean DISABLE_STATISTICS =
		disableStatisticsProperty.getBoolean();

	// Set to true if 60 minute and 60 second statistics are disabled.
	
	protected static final boolean DISABLE_60_MINUTE_STATISTICS =
		DISABLE_STATISTICS ||
		disable60MinuteStatisticsProperty.getBoolean();

	protected static final boolean DISABLE_60_SECOND_STATISTICS =
		DISABLE_STATISTICS ||
		disable60SecondStatisticsProperty.getBoolean();

	// Constants.

	protected static final long MS_IN_60_MINUTES    =  3600000;
	protected static final long MS_IN_60_SECONDS    =  60000;

	protected static final double MS_IN_60_MINUTES_DOUBLE =  3600000.0;
	protected static final double MS_IN_60_SECONDS_DOUBLE =  60000.0;
	
	//-----------------------------------------------------------------------******
	//
	//	Instance variables. The instance variables here are used by sub-
	//	classes of Statistic; hence, the protected modifier is used here.
	//
	//------------------------------------------------------------------------------

	// Component name.

	protected String _componentName;
	
	// Instance name.

	protected String _instanceName;

	// Name of the statistic.

	protected String _statisticName;

	// Display name of the statistic.

	protected String _displayName;

	// The units that the statistic is measured in.

	protected String _unit;

	// Set to true if this a statistic template.
	
	protected boolean _isTemplate;
	
	// Closed. Set to true if the statistic is closed.

	protected boolean _closed;
	
	// Disabled. This is set if the statistic is not enabled for its component
	// (see enabled(String)).

	protected final boolean _disabled;

	// A lock. Used by the subclasses to synchronize access to the
	// statistic. Null if the statistics have been disabled. Only the subclasses
	// should be doing locking.

	protected final Object _lock;

	// The count used by counters or the denominator used to calculate
	// means or percentages.

	protected long _count;
	
	// The time the statistic was established.

	protected long _startTime;
	
	// The time the last sample was taken.

	protected long _lastSampleTime;

	//-----------------------------------------------------------------------******
	//
	//	Constructors.
	//
	//	The constructor does little more than copy in the parameters, with one
	//	exception -- it sets the value of "disabled" if the statistic is not
	//	enabled for its component name.
	//
	//------------------------------------------------------------------------------

	protected Statistic(
		String componentName,
		String instanceName,
		String statisticName,
		String unit) {

		// Copy in the parameters.

		_componentName = componentName;
		_instanceName = instanceName;
		_statisticName = statisticName;
		_displayName   = statisticName;
		_unit = unit;
		
		// Initialize statistics for the counter. They are initialized with
		// predetermined values so that the reset function can be invoked to
		// reset the statistic in response to user invocation.
		
		if (!DISABLE_STATISTICS) {

			_lock = new Object();
			
			// Set the count to 0 and start time to the current beginning of time.
		
			_count = 0;
			_startTime = now();
			_lastSampleTime = 0;
		}
		else {
			// A null lock is safe only because every synchronized block first returns early on
			// DISABLE_STATISTICS. Any new locking code has to keep that guard or it will throw
			// NullPointerException.
			_lock = null;
		}

		// Now check to see if the statistic has been disabled. This is done by
		// checking the enableStatistics:<component name> or
		// disableStatistics:<component name> system properties.

		_disabled = !enabled(componentName);
	}

	/**
	 *	addToMap() - add the statistics to the map. Doing so registers the statistic
	 *	so that it can be seen by users.
	 */
	
	protected void addToMap() {
		if (!_disabled) {

			// Build the key out of compNameSuffix:statName:instName:compName

			String key = JavaClass.getNameSuffix(_componentName) + ":" + _statisticName + ":"
				+ ((_instanceName == null) ? "" : _instanceName) + ":" + _componentName;

			// Disabled statistics never get here, so they stay invisible even though callers still
			// hold and use them.
			synchronized (_statistics) {
				_statistics.put(key, this);
			}
		}
	}

	//--------------------------------------------------------------------******
	//
	//	.getTemplateFlag () - return the template flag.
	//
	//--------------------------------------------------------------------------

	protected boolean getTemplateFlag() {
		return _isTemplate;
	}
	
	//--------------------------------------------------------------------------
	//
	//	TimeBase - these functions determine the 60-second and 60-minute base times
	//	for the timestamp passed in. These are protected because if there are sub-
	//	classes that need to use them, they can use them.
	//
	//--------------------------------------------------------------------------
	
	/**
	 *	get60SecondBase(now) - get the base for the minute that the current time
	 *	is stored in.
	 *
	 *	@param	time - the time.
	 *	@return - the base.
	 */
	protected long get60SecondBase(long time) {

		// This is a no-brainer. The code will return the time as of "now" with
		// seconds, milliseconds and smaller values reset.

		return time - (time % MS_IN_60_SECONDS);
	}

	/**
	 *	getLast60SecondBase(now) - get the last minute base of this time.
	 *
	 *	@param	time - the time.
	 *	@return - the last 60 second base.
	 */
	protected long getLast60SecondBase(long time) {
		return get60SecondBase(time) - MS_IN_60_SECONDS;
	}

	/**
	 *	get60MinuteBase(now) - get the base for the 60 minute interval
	 *	that the current time is stored in.
	 *
	 *	@return - the base.
	 */
	protected long get60MinuteBase(long time) {

		// This is a no-brainer. The code will return the time as of "now" with
		// minutes, seconds, milliseconds and smaller values reset.

		return time - (time % MS_IN_60_MINUTES);
	}

	/**
	 *	getLast60MinuteBase(now) - get the last 60 minute base of the time specified.
	 *
	 *	@param	time - the time.
	 *	@return - the last 60 minute base.
	 */
	protected long getLast60MinuteBase(long time) {
		return get60MinuteBase(time) - MS_IN_60_MINUTES;
	}
		
	/**
	 *	.close() - this is a hint to the statistics
	 *	engine that it is no longer needed. A 'closed' statistic is reopened
	 *	by reset(). User interfaces should not display closed statistics.
	 */
	
	public void close() {
		if (DISABLE_STATISTICS)
			return;

		// This guard skips the per-component _disabled flag, so closing a disabled statistic still
		// sets the flag, and reset() clears it again.
		synchronized (_lock) {
			_closed = true;
		}
	}

	//--------------------------------------------------------------------******
	//
	//	anyEnabledStatistics() - return true if any statistics are being enabled
	//	as opposed to disabled.
	//
	//--------------------------------------------------------------------------

	/**
	 *	anyEnabledStatistics() - check for any enabled statistics.
	 *
	 *	@return - true if any statistics are being enabled.
	 */
	public static boolean anyEnabledStatistics() {
		boolean any = false;

		Iterator i = SystemProperties.getInstance().entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry entry = (Map.Entry)i.next();
			String name = (String)entry.getKey();

			// Any single enableStatistics: property switches the whole system into allow-list
			// mode, whatever its value, even false.
			if (name.startsWith("enableStatistics:")) {
				any = true;
				break;
			}
		}
		return any;
	}
	
	//--------------------------------------------------------------------******
	//
	//	enabled(forName, forClass) - return true if the statistics is to be
	//	enabled; false otherwise. If djc.disableStatistics is set, nothing is
	//	enabled. Otherwise, if any enableStatistics: property exists, only the
	//	names enabled that way are enabled; if none exists, everything is
	//	enabled except names given in disableStatistics: properties.
	//
	//--------------------------------------------------------------------------

	/**
	 *	enabled(Class) - return true if the class is enabled.
	 *
	 * 	@param	forClass - the class.
	 *	@return - true if statistics are enabled for the class.
	 */
	public static boolean enabled(Class forClass) {
		return enabled(forClass.getName());
	}

	/**
	 *	enabled(String) - return true if the statistic name is enabled.
	 */
	public static boolean enabled(String forName) {
		if (DISABLE_STATISTICS)
			return false;

		if (ANY_ENABLED_STATISTICS) {
			BooleanProperty prop1 = new BooleanProperty(
				SystemProperties.class, "enableStatistics:" + forName);

			BooleanProperty prop2 = new BooleanProperty(
				SystemProperties.class, "enableStatistics:" +
					JavaClass.getNameSuffix(forName));

			return prop1.getBoolean() || prop2.getBoolean();
		}
		else {
			BooleanProperty prop1 = new BooleanProperty(
				SystemProperties.class, "disableStatistics:" + forName);

			BooleanProperty prop2 = new BooleanProperty(
				SystemProperties.class, "disableStatistics:" +
					JavaClass.getNameSuffix(forName));

			// In deny-list mode a component is enabled unless either form of its name is disabled.
			return !prop1.getBoolean() && !prop2.getBoolean();
		}
	}

	/**
	 *	enabled() - return false if all statistics have been disabled.
	 *
	 *	@return - true if statistics are enabled
	 */
	public static boolean enabled() {
		return !DISABLE_STATISTICS;
	}

	/**
	 *	enabled60Second() - return false if 60 second statistics have been disabled.
	 *
	 *	@return - true if 60 second statistics are enabled
	 */
	public static boolean enabled60Second() {
		return !DISABLE_60_SECOND_STATISTICS;
	}

	/**
	 *	enabled60Minute() - return false if 60 minute statistics have been disabled.
	 *
	 *	@return - true if 60 minute statistics are enabled
	 */
	public static boolean enabled60Minute() {
		return !DISABLE_60_MINUTE_STATISTICS;
	}

	//--------------------------------------------------------------------******
	//
	//	getAllStatistics - get all statistics.
	//
	//--------------------------------------------------------------------------

	public static TreeMap getAllStatistics() {
		// This returns the live map, not a copy. Callers that iterate it must synchronize on it as
		// this class does, or they risk ConcurrentModificationException.
		return _statistics;
	}

	public List getAllWithPrefix(String instanceNamePrefix) {
		List list = new ArrayList();
		synchronized (_statistics) {
			Iterator i = _statistics.values().iterator();
			while (i.hasNext()) {
				Statistic s = (Statistic)i.next();
				// Statistics with no instance name never match a prefix, even an empty one.
				if (s._instanceName == null)
					continue;
				if (s._componentName.equals(_componentName) &&
					s._statisticName.equals(_statisticName) &&
					s._instanceName.startsWith(instanceNamePrefix))

					list.add(s);
			}
		}
		return list;
	}

	public static List getAllInstanceNamePrefix(
		String componentName, String instanceNamePrefix) {

		List list = new ArrayList();
		synchronized (_statistics) {
			Iterator i = _statistics.values().iterator();
			while (i.hasNext()) {
				Statistic s = (Statistic)i.next();
				if (s._instanceName == null)
					continue;
				if (s._componentName.equals(componentName) &&
					s._instanceName.startsWith(instanceNamePrefix))

					list.add(s);
			}
		}
		return list;
	}

	//--------------------------------------------------------------------------
	//
	//	Get '<foo>Name. Used to get names and units.
	//
	//--------------------------------------------------------------------------

	public String getFullName() {
		return _componentName + ":" + _instanceName + ":" + _statisticName;
	}
	
	public String getComponentName() {
		return _componentName;
	}
	
	public String getInstanceName() {
		return _instanceName;
	}
	
	public String getStatisticName() {
		return _statisticName;
	}

	public String getDisplayName() {
		return _displayName;
	}

	public Object getLock() {
		return _lock;
	}
	
	public String getUnit() {
		return _unit;
	}

	//-----------------------------------------------------------------------******
	//
	//	Get count APIs.
	//
	//------------------------------------------------------------------------------

	/**
	 *	getCount - get the count as a long. If statistics have been disabled,
	 *	return 0.
	 *
	 *	@return - the count.
	 */
	public final long getCount() {
		if (DISABLE_STATISTICS)
			return 0;
		
		synchronized (_lock) {
			return _count;
		}
	}

	public final long getStartTime() {
		if (DISABLE_STATISTICS)
			return 0;
		
		synchronized (_lock) {
			return _startTime;
		}
	}

	public final long getLastSampleTime() {
		if (DISABLE_STATISTICS)
			return 0;
		
		synchronized (_lock) {
			return _lastSampleTime;
		}
	}

	public boolean isClosed() {
		if (DISABLE_STATISTICS)
			return false;

		synchronized (_lock) {
			return _closed;
		}
	}

	//-----------------------------------------------------------------------******
	//
	//	now() - return the current time as a timestamp, or 0 if statistics
	//	have been disabled.
	//
	//------------------------------------------------------------------------------

	public final long now() {
		// Returning 0 when disabled avoids reading the clock. Every interval base therefore
		// becomes 0, which matches the initial base fields.
		if (DISABLE_STATISTICS)
			return 0;

		return SystemClock.now(); 
 	}

	//-----------------------------------------------------------------------******
	//
	//	reset
	//
	//	Reset the statistic. All values are reset back to their initial values.
	//
	//------------------------------------------------------------------------------

	/**
	 *	reset() - reset the statistic back to its initial values. This
	 *	clears the count and last sample time and sets the start time to now.
	 *
	 */
	public void reset() {
		if (DISABLE_STATISTICS)
			return;
		
		synchronized (_lock) {

			_closed = false;
			_count = 0;
			_startTime = now();
			_lastSampleTime = 0;
		}
	}
}
