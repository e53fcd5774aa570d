/*
 * Wraps a DataValue array in a Streamable holder, delegating type code, reading and writing to
 * DataValueListHelper.
 */
package XDT;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : DataValueList
 *  
 */
public final  class DataValueListHolder implements Streamable
{
	public DataValue [] value = null;

	public DataValueListHolder() {
	}

	public DataValueListHolder(DataValue [] initial) {
		value = initial;
	}

	public TypeCode _type() {
		return DataValueListHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream is)	{
		// Builds a new array sized by the unsigned length prefix, reading each element with
		// DataValueHelper.
		value = DataValueListHelper.read(is);
	}

	public void _write(org.omg.CORBA.portable.OutputStream os) {
		// A null array goes out as a zero-length sequence, because the helper swaps in an empty
		// array before writing the length.
		DataValueListHelper.write(os,value);
	}

} // DataValueListHolder
