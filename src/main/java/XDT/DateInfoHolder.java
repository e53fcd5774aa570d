/*
 * Wraps a DateInfo struct in a Streamable holder, delegating type code, reading and writing to
 * DateInfoHelper.
 */
package XDT;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : DateInfo
 *  
 */
public final  class DateInfoHolder implements Streamable
{
	public DateInfo value = null;

	public DateInfoHolder() {
	}

	public DateInfoHolder(DateInfo initial) {
		value = initial;
	}

	public TypeCode _type() {
		return DateInfoHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream is)	{
		// Replaces value with a new DateInfo read in wire order: year, month, day, zoneOffset.
		value = DateInfoHelper.read(is);
	}

	public void _write(org.omg.CORBA.portable.OutputStream os) {
		DateInfoHelper.write(os,value);
	}

} // DateInfoHolder
