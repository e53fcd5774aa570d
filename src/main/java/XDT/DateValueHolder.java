/*
 * Wraps a DateValue struct in a Streamable holder, delegating type code, reading and writing to
 * DateValueHelper.
 */
package XDT;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : DateValue
 *  
 */
public final  class DateValueHolder implements Streamable
{
	public DateValue value = null;

	public DateValueHolder() {
	}

	public DateValueHolder(DateValue initial) {
		value = initial;
	}

	public TypeCode _type() {
		return DateValueHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream is)	{
		value = DateValueHelper.read(is);
	}

	public void _write(org.omg.CORBA.portable.OutputStream os) {
		// A null value is written as a new DateValue, whose null value field then goes out as a
		// default DateInfo.
		DateValueHelper.write(os,value);
	}

} // DateValueHolder
