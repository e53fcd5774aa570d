package XDT;

/**
 * Helper class :  a Sequence of String
 */ 
public abstract class StringArrayHelper
{
	/**
	 * Built lazily by type(); unsynchronized, so two threads racing may each build one equal
	 * TypeCode.
	 */
	public static org.omg.CORBA.TypeCode _type;
	/**
	 * Read a String[] from a stream
	 * @param stream Stream to read from
	 * @return A String[]
	 */ 
	public static String[] read( org.omg.CORBA.portable.InputStream stream )
	{
		// The length prefix is an unsigned long read into an int, so a count of 2^31 or more turns
		// negative and makes the array allocation throw.
		int _len = stream.read_ulong();
		String s[] = new String[ _len ];

		for (int i=0; i < _len; i++ )
			s[i] = stream.read_string();

		return s;
	}
    
	/**
	 * Write a String[] to a stream 
	 * @param stream Stream to write to
	 * @param s String[] to be written
	 */ 
	public static void write( org.omg.CORBA.portable.OutputStream stream, String[] s )
	{
		// A null array goes out as length 0, so it comes back as an empty array, never as null.
		if (s == null)
			s = new String[ 0 ];

		int _len = s.length;
		stream.write_ulong(_len);

		// Each element goes through write_string, so the array must not hold null entries.
		for (int i = 0 ; i < _len ; i++ )
			stream.write_string( s[i] );
	}

	/**
	 * Return type code for String[]
	 * @return TypeCode
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		if ( _type == null )
		{  
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();  
			// Bound 0 makes this an unbounded sequence of strings.
			_type = orb.create_sequence_tc
			( 0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		}

		return _type;
	} 
	
	/**
	 * Insert String[] into an Any
	 * @param a An Any
	 * @param s String[] to be inserted
	 */ 
	public static void insert( org.omg.CORBA.Any a, String[] s )
	{
		org.omg.CORBA.portable.OutputStream stream = a.create_output_stream();
		write( stream, s );
		// The Any is loaded by writing the value and reading it back with the sequence TypeCode,
		// so its contents match what read() expects.
		a.read_value( stream.create_input_stream(), type() );
	}
    
	/**
	 * Extract String[] from an Any
	 * @param a An Any
	 * @return String[] extracted from Any
	 */ 
	public static String[] extract( org.omg.CORBA.Any a )
	{
		// extract() only accepts an Any whose TypeCode equals this sequence type; anything else
		// raises BAD_OPERATION.
		if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();

		return read( a.create_input_stream() );
	}
	
	/**
	 * Return Repository Id
	 * @return Repository Id
	 */ 
	public static String id()
	{
		return "IDL:XDT/StringArray:1.0";
	}
}
