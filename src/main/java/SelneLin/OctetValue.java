/*
 * Pairs a single octet with an isNull flag, so an optional byte travels as one IDL struct; the
 * accessors only read or replace the fields.
 */
package SelneLin;

public final class OctetValue
	implements org.omg.CORBA.portable.IDLEntity
{
	public byte value;
	public boolean isNull;


	public OctetValue()
	{
	}


	public OctetValue(byte value, boolean isNull)
	{
		this.value = value;
		this.isNull = isNull;
	}


	public void setValue(byte newValue)
	{
		value = newValue;
	}


	public byte getValue()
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
