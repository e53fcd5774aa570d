/*
 * Holds one runtime counter's readings as strings: the current and previous values with their
 * timestamps, plus a fixed-size array of secondary values. Each setCurrentValue call moves the
 * current reading into the previous slot. The two derived getters therefore need at least two
 * readings before they return anything but null. getRateofChangeValue gives the signed difference,
 * and getPerSecondValue gives the absolute difference divided by whole elapsed seconds, but only
 * for cumulative counters.
 */
package com.sybase.jaguar.management;

import java.util.Date;

public class JagRuntimeCounter {
	
	String	_name;
	String	_description;
	short	_key;
	int		_type;
	boolean _isCummulative;
	String	_initialValue;
	String	_curValue;
	String	_prevValue;
	String[] _secondaryValues;
	Date	_prevTime;
	Date	_curTime;
	
	public JagRuntimeCounter (String name, short key, boolean isCummulative) {
		_name = name;
		_key = key;
		_isCummulative = isCummulative;
		_description = "";
		_secondaryValues = new String[0];
	}
	
	public JagRuntimeCounter (String name, String description, short key, 
			boolean isCummulative, int numSecondaryValues) {
		_name = name;
		_key = key;
		_isCummulative = isCummulative;		
		_description = description;
		// A negative count yields an empty array; unset slots stay null and read back as "".
		if (numSecondaryValues < 0) {
			_secondaryValues = new String[0];
		}else {
			_secondaryValues = new String[numSecondaryValues];
		}
	}
	
	public void setInitialValue(String value) {
		_initialValue = value;
	}
	
	public void setCurrentValue(String value, Date curdate) {
		// Current shifts into previous before being overwritten, so after only one call the
		// previous value and time are still null.
		_prevValue = _curValue;
		_curValue = value;
		_prevTime = _curTime;
		_curTime = curdate;
	}
	
	public void setCurrentSecondaryValue(String value, int index) {
		// Out-of-range indexes are ignored instead of throwing.
		if (index < 0 || index >= _secondaryValues.length) {
			return;
		}
		_secondaryValues[index] = value;
	}
	
	public String getCurrentValue() {
		return _curValue;
	}
	
	public String getCurrentSecondaryValue(int index) {
		if (index < 0 || index >= _secondaryValues.length) {
			return "";
		}
		
		if (_secondaryValues[index] == null) {
			return "";
		}
		
		return _secondaryValues[index];
	}
	
	public String getPreviousValue() {
		return _prevValue;
	}
	
	public String getName() {
		return _name;
	}
	
	public String getDescription () {
		return _description;
	}
	
	public void setDescription (String description) {
		if (description == null) {
			_description = "";
		}else {
			_description = description;
		}
	}
	
	public String getRateofChangeValue () {
		if (_curValue == null || _prevValue == null) {
			return null;
		}
		try {
			Double CurVal = new Double(_curValue);
			Double PrevVal = new Double(_prevValue);
			// For example, current "10" and previous "15" give "-5.0"; non-numeric text falls to
			// the catch and returns null.
			Double RateofChange = new Double(CurVal.doubleValue() - PrevVal.doubleValue());
			return RateofChange.toString() ;
		} catch (NumberFormatException e) {
			return null;
		}
	}
	
	public String getPerSecondValue () {
		double diffVal;
		int elapsemSecs = 0;
		int elapseSecs = 0;
		
		if (_isCummulative == false) {
			// Non-cumulative counters report a resource string instead of a rate.
			return new String(MgmtResource.getString("050179", "N/A"));
		}
		// No rate until two samples have been recorded
		if (_prevTime == null || (_curTime == null)) {
			return null;
		}
		elapsemSecs = (int)_curTime.getTime() - (int)_prevTime.getTime();
		// Integer division drops the fraction, so 2500 ms counts as 2 seconds and anything under
		// 1000 ms returns "0".
		elapseSecs = elapsemSecs / 1000;
		if (elapseSecs == 0) {
			return "0";
		}
		try {
			double CurVal = Double.valueOf(_curValue);
			double PrevVal = Double.valueOf(_prevValue);
			diffVal = CurVal - PrevVal;
			// Use the absolute difference
			if (diffVal < 0) {
				diffVal = diffVal * -1;
			}
			// For example, previous "100" and current "40" taken 3 seconds apart give 60 / 3 =
			// "20.0".
			Double RatePerSec = new Double((diffVal) / elapseSecs);
			return RatePerSec.toString();
		} catch (NumberFormatException e) {
			return null;
		}
	}

}
