/*
 * Pairs a decimal held as a String with an isNull flag, laid out like DateValue and DateTimeValue.
 */
package XDT;

public final class DecimalValue
	implements org.omg.CORBA.portable.IDLEntity
{
	public  String value;
	public  boolean isNull;

	/**
	 * Leaves value null and isNull false, the Java field defaults.
	 */
	public DecimalValue() { }

	public DecimalValue(String value, boolean isNull) {
		this.value = value;
		this.isNull = isNull;
	}

	public void setValue( String __value) { value = __value; }
	public  String getValue() { return value; }

	public void setIsNull( boolean __isNull) { isNull = __isNull; }
	public  boolean getIsNull() { return isNull; }

} // DecimalValue
