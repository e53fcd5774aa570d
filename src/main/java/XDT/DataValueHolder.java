/*
 * Wraps a DataValue union in a Streamable holder whose type code, reading and writing all go
 * through DataValueHelper.
 */
package XDT;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : DataValue
 *  
 */
public final  class DataValueHolder implements Streamable
{
	public DataValue value = null;

	public DataValueHolder() {
	}

	public DataValueHolder(DataValue initial) {
		value = initial;
	}

	public TypeCode _type() {
		return DataValueHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream is)	{
		value = DataValueHelper.read(is);
	}

	public void _write(org.omg.CORBA.portable.OutputStream os) {
		// A null value is sent as a freshly constructed DataValue, since DataValueHelper.write
		// replaces null before writing the discriminator.
		DataValueHelper.write(os,value);
	}

} // DataValueHolder
