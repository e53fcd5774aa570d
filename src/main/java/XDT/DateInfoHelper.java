package XDT;

import org.omg.CORBA.TypeCode;

/**
 * Helper class for : DateInfo
 *  
 */
public abstract class DateInfoHelper
{

	/**
	 * Insert the type XDT::DateInfo into a 
	 * @param a an Any
	 * @param that the value to insert into a
	 */
	public static void insert (org.omg.CORBA.Any a, DateInfo that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Read XDT::DateInfo from a marshalled stream
	 * @param istream the input stream from which to read the XDT::DateInfo value
	 * @return the read XDT::DateInfo value
	 */
	public static DateInfo read(org.omg.CORBA.portable.InputStream istream)
	{
		DateInfo new_one = new DateInfo ();
		// Field order year, month, day, zoneOffset must match write and the struct type code
		// member order.
		new_one.year = istream.read_long();
		// Month and day are single octets, so each holds one byte per field.
		new_one.month = istream.read_octet();
		new_one.day = istream.read_octet();
		new_one.zoneOffset = istream.read_short();
		return new_one;

	}

	/**
	 * Write XDT::DateInfo into a marshalled stream
	 * @param ostream the output stream into which the XDT::DateInfo will be written
	 * @param value the XDT::DateInfo to be written to the stream
	 */
	public static void write (org.omg.CORBA.portable.OutputStream ostream, DateInfo value)
	{
		// A null date is written as a default DateInfo, so the receiver gets zeroed fields.
		if (value == null)
			value = new DateInfo ();
		ostream.write_long(value.year);
		ostream.write_octet(value.month);
		ostream.write_octet(value.day);
		ostream.write_short(value.zoneOffset);
	}

	/** 
	 * CORBA IDL for XDT::DateInfo
	 * @return a string containing the IDL format of XDT::DateInfo
	 */
	public static String _idl() {
		return "XDT::DateInfo";
	}
	
	/** 
	 * DjC repository ID for XDT::DateInfo
	 * @return a string containing the repository ID for XDT::DateInfo
	 */
	public static String id() {
		return "IDL:XDT/DateInfo:1.0";
	}
	
	/** 
	 * Cached type code
	 */
	public static TypeCode _type;

	
	/** 
	 * Return the type code for the DateInfo struct
	 * @return org.omg.CORBA.TypeCode
	 */
	public static TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(); 
			// Member names and kinds must mirror the read and write order; a mismatch makes
			// extract reject or misparse.
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[4];

			_members[0] = new org.omg.CORBA.StructMember("year",
														 orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long),
														 null);

			_members[1] = new org.omg.CORBA.StructMember("month",
														 orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet),
														 null);

			_members[2] = new org.omg.CORBA.StructMember("day",
														 orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet),
														 null);

			_members[3] = new org.omg.CORBA.StructMember("zoneOffset",
														 orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short),
														 null);

			_type = orb.create_struct_tc(id(),
											"DateInfo",
											_members);
		}
		return _type;
	
	}
	
	/** 
	 * Extract the value using the helper methods,. Throws a
	 * org.omg.CORBA.BAD_OPERATION if the type of the contained value is not the
	 * same as the type code.
	 * @param a an Any containing the struct
	 * @return the extracted structure
	 */
	public static DateInfo extract (org.omg.CORBA.Any a) {
		// An Any holding another struct type is refused with BAD_OPERATION.
		if(!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		org.omg.CORBA.portable.InputStream is = a.create_input_stream();
		return read(is);
	}
	
} // class DateInfoHelper
