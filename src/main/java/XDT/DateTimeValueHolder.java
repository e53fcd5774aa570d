/*
 * Wraps a DateTimeValue struct in a Streamable holder, delegating type code, reading and writing
 * to DateTimeValueHelper.
 */
package XDT;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : DateTimeValue
 *  
 */
public final  class DateTimeValueHolder implements Streamable
{
	public DateTimeValue value = null;

	public DateTimeValueHolder() {
	}

	public DateTimeValueHolder(DateTimeValue initial) {
		value = initial;
	}

	public TypeCode _type() {
		return DateTimeValueHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream is)	{
		value = DateTimeValueHelper.read(is);
	}

	public void _write(org.omg.CORBA.portable.OutputStream os) {
		// A null value is written as a new DateTimeValue, whose own null value field then goes out
		// as a default DateTimeInfo.
		DateTimeValueHelper.write(os,value);
	}

} // DateTimeValueHolder
