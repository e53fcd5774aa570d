/*
 * Wraps a DateTimeInfo struct in a Streamable holder, delegating type code, reading and writing to
 * DateTimeInfoHelper.
 */
package XDT;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : DateTimeInfo
 *  
 */
public final  class DateTimeInfoHolder implements Streamable
{
	public DateTimeInfo value = null;

	public DateTimeInfoHolder() {
	}

	public DateTimeInfoHolder(DateTimeInfo initial) {
		value = initial;
	}

	public TypeCode _type() {
		return DateTimeInfoHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream is)	{
		// Fields are read in wire order: nanosecond, year, month, day, hour, minute, second, then
		// zoneOffset.
		value = DateTimeInfoHelper.read(is);
	}

	public void _write(org.omg.CORBA.portable.OutputStream os) {
		DateTimeInfoHelper.write(os,value);
	}

} // DateTimeInfoHolder
