/*
 * Carries a BCD.Money amount plus an isNull flag, so one IDL struct can represent an amount that
 * may be absent; the accessors only read or replace the fields.
 */
package SelneLin;

public final class MoneyValue
	implements org.omg.CORBA.portable.IDLEntity
{
	public BCD.Money value;
	public boolean isNull;


	public MoneyValue()
	{
	}


	public MoneyValue(BCD.Money value, boolean isNull)
	{
		this.value = value;
		this.isNull = isNull;
	}


	public void setValue(BCD.Money newValue)
	{
		value = newValue;
	}


	public BCD.Money getValue()
	{
		return value;
	}


	public void setIsNull(boolean newIsNull)
	{
		isNull = newIsNull;
	}


	public boolean getIsNull()
	{
		return isNull;
	}

}
