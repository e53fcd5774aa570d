package XDT;

import org.omg.CORBA.TypeCode;

/**
 * Helper class for : DateTimeInfo
 *  
 */
public abstract class DateTimeInfoHelper
{

	/**
	 * Insert the type XDT::DateTimeInfo into a 
	 * @param a an Any
	 * @param that the value to insert into a
	 */
	public static void insert (org.omg.CORBA.Any a, DateTimeInfo that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Read XDT::DateTimeInfo from a marshalled stream
	 * @param istream the input stream from which to read the XDT::DateTimeInfo value
	 * @return the read XDT::DateTimeInfo value
	 */
	public static DateTimeInfo read(org.omg.CORBA.portable.InputStream istream)
	{
		DateTimeInfo new_one = new DateTimeInfo ();
		// Nanosecond is marshalled first, before year; read, write and the type code must all keep
		// this order.
		new_one.nanosecond = istream.read_long();
		new_one.year = istream.read_long();
		new_one.month = istream.read_octet();
		new_one.day = istream.read_octet();
		// Hour, minute and second are single octets each.
		new_one.hour = istream.read_octet();
		new_one.minute = istream.read_octet();
		new_one.second = istream.read_octet();
		new_one.zoneOffset = istream.read_short();
		return new_one;

	}

	/**
	 * Write XDT::DateTimeInfo into a marshalled stream
	 * @param ostream the output stream into which the XDT::DateTimeInfo will be written
	 * @param value the XDT::DateTimeInfo to be written to the stream
	 */
	public static void write (org.omg.CORBA.portable.OutputStream ostream, DateTimeInfo value)
	{
		// A null timestamp is written as a default DateTimeInfo with zeroed fields.
		if (value == null)
			value = new DateTimeInfo ();
		ostream.write_long(value.nanosecond);
		ostream.write_long(value.year);
		ostream.write_octet(value.month);
		ostream.write_octet(value.day);
		ostream.write_octet(value.hour);
		ostream.write_octet(value.minute);
		ostream.write_octet(value.second);
		ostream.write_short(value.zoneOffset);
	}

	/** 
	 * CORBA IDL for XDT::DateTimeInfo
	 * @return a string containing the IDL format of XDT::DateTimeInfo
	 */
	public static String _idl() {
		return "XDT::DateTimeInfo";
	}
	
	/** 
	 * DjC repository ID for XDT::DateTimeInfo
	 * @return a string containing the repository ID for XDT::DateTimeInfo
	 */
	public static String id() {
		return "IDL:XDT/DateTimeInfo:1.0";
	}
	
	/** 
	 * Cached type code
	 */
	public static TypeCode _type;

	
	/** 
	 * Return the type code for the DateTimeInfo struct
	 * @return org.omg.CORBA.TypeCode
	 */
	public static TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(); 
			// Eight members mirror the eight fields in read and write, in the same order.
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[8];

			_members[0] = new org.omg.CORBA.StructMember("nanosecond",
														 orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long),
														 null);

			_members[1] = new org.omg.CORBA.StructMember("year",
														 orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long),
														 null);

			_members[2] = new org.omg.CORBA.StructMember("month",
														 orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet),
														 null);

			_members[3] = new org.omg.CORBA.StructMember("day",
														 orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet),
														 null);

			_members[4] = new org.omg.CORBA.StructMember("hour",
														 orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet),
														 null);

			_members[5] = new org.omg.CORBA.StructMember("minute",
														 orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet),
														 null);

			_members[6] = new org.omg.CORBA.StructMember("second",
														 orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet),
														 null);

			_members[7] = new org.omg.CORBA.StructMember("zoneOffset",
														 orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short),
														 null);

			_type = orb.create_struct_tc(id(),
											"DateTimeInfo",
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
	public static DateTimeInfo extract (org.omg.CORBA.Any a) {
		// Mismatched type codes raise BAD_OPERATION before any bytes are read.
		if(!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		org.omg.CORBA.portable.InputStream is = a.create_input_stream();
		return read(is);
	}
	
} // class DateTimeInfoHelper
