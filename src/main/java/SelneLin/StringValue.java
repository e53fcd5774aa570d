/*
 * Pairs a string with an isNull flag so a nullable string can be carried as a CORBA struct; the
 * public fields and the getter and setter pairs read and change the same state.
 */
package SelneLin;

import org.omg.CORBA.portable.IDLEntity;

public final class StringValue
	implements IDLEntity
{
	public StringValue()
	{
	}

	public StringValue(String __value, boolean __isNull)
	{
		value = __value;
		isNull = __isNull;
	}

	public void setValue(String _arg)
	{
		value = _arg;
	}

	public String getValue()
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

	public String value;
	public boolean isNull;
}
