/*
 * Pairs a DateInfo with an isNull flag, which DateValueHelper marshals in that order, value first.
 */
package XDT;

public final class DateValue
	implements org.omg.CORBA.portable.IDLEntity
{
	public  DateInfo value;
	public  boolean isNull;

	/**
	 * Leaves value null; DateValueHelper.write then sends a default DateInfo in its place.
	 */
	public DateValue() { }

	public DateValue(DateInfo value, boolean isNull) {
		this.value = value;
		this.isNull = isNull;
	}

	public void setValue( DateInfo __value) { value = __value; }
	public  DateInfo getValue() { return value; }

	public void setIsNull( boolean __isNull) { isNull = __isNull; }
	public  boolean getIsNull() { return isNull; }

} // DateValue
