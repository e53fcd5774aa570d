/*
 * Pairs a DateTimeInfo with an isNull flag, which DateTimeValueHelper marshals in that order,
 * value first.
 */
package XDT;

public final class DateTimeValue
	implements org.omg.CORBA.portable.IDLEntity
{
	public  DateTimeInfo value;
	public  boolean isNull;

	/**
	 * Leaves value null; DateTimeValueHelper.write then sends a default DateTimeInfo in its place.
	 */
	public DateTimeValue() { }

	public DateTimeValue(DateTimeInfo value, boolean isNull) {
		this.value = value;
		this.isNull = isNull;
	}

	public void setValue( DateTimeInfo __value) { value = __value; }
	public  DateTimeInfo getValue() { return value; }

	public void setIsNull( boolean __isNull) { isNull = __isNull; }
	public  boolean getIsNull() { return isNull; }

} // DateTimeValue
