/*
 * Pairs a Timestamp with an isNull flag so a nullable timestamp can be carried as a CORBA struct;
 * the public fields and the getter and setter pairs read and change the same state.
 */
package SelneLin;

import MJD.Timestamp;

import org.omg.CORBA.portable.IDLEntity;

public final class TimestampValue
	implements IDLEntity
{
	public TimestampValue()
	{
	}

	public TimestampValue(Timestamp __value, boolean __isNull)
	{
		value = __value;
		isNull = __isNull;
	}

	public void setValue(Timestamp _arg)
	{
		value = _arg;
	}

	public Timestamp getValue()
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

	public Timestamp value;
	public boolean isNull;
}
