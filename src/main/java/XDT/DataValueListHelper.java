package XDT;

import org.omg.CORBA.TypeCode;

/**
 * Helper class for : DataValueList
 *  
 */
public abstract class DataValueListHelper
{

	/**
	 * Insert the type XDT::DataValueList into a 
	 * @param a an Any
	 * @param that the value to insert into a
	 */
	public static void insert (org.omg.CORBA.Any a, DataValue [] that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Read XDT::DataValueList from a marshalled stream
	 * @param istream the input stream from which to read the XDT::DataValueList value
	 * @return the read XDT::DataValueList value
	 */
	public static DataValue [] read(org.omg.CORBA.portable.InputStream istream)
	{
		DataValue [] new_one;
		// The element count is an unsigned long on the wire; a count above the int range arrives
		// negative and the array allocation throws.
		int _len0 = istream.read_ulong();
		new_one = new DataValue[_len0];
		for (int _o0 = 0;_o0 < _len0; ++_o0) {
			new_one[_o0] = DataValueHelper.read(istream);
		}
		return new_one;

	}

	/**
	 * Write XDT::DataValueList into a marshalled stream
	 * @param ostream the output stream into which the XDT::DataValueList will be written
	 * @param value the XDT::DataValueList to be written to the stream
	 */
	public static void write (org.omg.CORBA.portable.OutputStream ostream, DataValue [] value)
	{
		// A null list is sent as an empty sequence with length 0.
		if (value == null)
			value = new DataValue[0];
		int _len0 = value.length;
		// The length precedes the elements so read can size the array before decoding.
		ostream.write_ulong(_len0);
		for (int _i0=0;_i0<_len0;_i0++) {
			DataValueHelper.write(ostream, value[_i0]);
		}
	}

	/** 
	 * The list of child helpers needed to operate on an instance of XDT::DataValueList
	 */
	public static final java.lang.Class[] CHILD_HELPERS = new java.lang.Class[] { DataValueHelper.class,
																						   };

	/** 
	 * DjC repository ID for XDT::DataValueList
	 * @return a string containing the repository ID for XDT::DataValueList
	 */
	public static String id() {
		return "IDL:XDT/DataValueList:1.0";
	}
	
	/** 
	 * Cached type code
	 */
	public static TypeCode _type;

	
	/** 
	 * Return the type code for the DataValueList sequence
	 * @return org.omg.CORBA.TypeCode
	 */
	public static TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(); 
			// A bound of 0 declares an unbounded sequence of DataValue.
			_type = orb.create_sequence_tc(0,
											  DataValueHelper.type());
		}
		return _type;
	
	}
	
	/** 
	 * Extract the value using the helper methods,. Throws a
	 * org.omg.CORBA.BAD_OPERATION if the type of the contained value is not the
	 * same as the type code.
	 * @param a an Any containing the sequence
	 * @return the extracted sequence
	 */
	public static DataValue [] extract (org.omg.CORBA.Any a) {
		if(!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		org.omg.CORBA.portable.InputStream is = a.create_input_stream();
		return read(is);
	}
	
} // class DataValueListHelper
