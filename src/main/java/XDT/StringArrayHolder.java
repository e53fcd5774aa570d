package XDT;

/**
 * Holder class for String[]
 *
 */ 
public final class StringArrayHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * May be null; _write then sends an empty sequence, so _read afterwards gives an empty array.
	 */
	public String[] value;
	
	/**
	 * Class default constructor
	 */ 
	public StringArrayHolder()
	{
	}
    
	/**
	 * Class constructor
	 */ 
	public StringArrayHolder(String[] s)
	{
		value = s;
	}
    
	/**
	 * Return the type code
	 * @return Type code
	 */ 
	public org.omg.CORBA.TypeCode _type()
	{
		return StringArrayHelper.type();
	}

	/**
	 * Read String[] from stream
	 * @param stream Stream to read from
	 */ 
	public void _read(org.omg.CORBA.portable.InputStream stream)
	{
		// Replaces value with a newly read array rather than filling the existing one.
		value = StringArrayHelper.read(stream);
	}

	/**
	 * Write String[] to stream
	 * @param stream Stream to write to
	 */ 
	public void _write(org.omg.CORBA.portable.OutputStream stream)
	{
		StringArrayHelper.write(stream, value);
	}
}
