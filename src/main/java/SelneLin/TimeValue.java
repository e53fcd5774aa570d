/*
 * Pairs a Time with an isNull flag so a nullable time can be carried as a CORBA struct; the public
 * fields and the getter and setter pairs reach the same state.
 */
package SelneLin;

import MJD.Time;

import org.omg.CORBA.portable.IDLEntity;

public final class TimeValue
	implements IDLEntity
{
	public TimeValue()
	{
	}

	public TimeValue(Time __value, boolean __isNull)
	{
		value = __value;
		isNull = __isNull;
	}

	public void setValue(Time _arg)
	{
		value = _arg;
	}

	public Time getValue()
	{
		return value;
	}

	public void setIsNull(boolean _arg)
	{
		isNull = _arg;
	}

	public boolean getIsNull()
	{
		return isNull;
	}

	public Time value;
	public boolean isNull;
}
