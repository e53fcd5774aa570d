package XDT;

import org.omg.CORBA.TypeCode;

/**
 * Helper class for : DateTimeValue
 *  
 */
public abstract class DateTimeValueHelper
{

	/**
	 * Insert the type XDT::DateTimeValue into a 
	 * @param a an Any
	 * @param that the value to insert into a
	 */
	public static void insert (org.omg.CORBA.Any a, DateTimeValue that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Read XDT::DateTimeValue from a marshalled stream
	 * @param istream the input stream from which to read the XDT::DateTimeValue value
	 * @return the read XDT::DateTimeValue value
	 */
	public static DateTimeValue read(org.omg.CORBA.portable.InputStream istream)
	{
		DateTimeValue new_one = new DateTimeValue ();
		// The nested struct is read before the isNull flag, matching write and member order.
		new_one.value = DateTimeInfoHelper.read(istream);
		new_one.isNull = istream.read_boolean();
		return new_one;

	}

	/**
	 * Write XDT::DateTimeValue into a marshalled stream
	 * @param ostream the output stream into which the XDT::DateTimeValue will be written
	 * @param value the XDT::DateTimeValue to be written to the stream
	 */
	public static void write (org.omg.CORBA.portable.OutputStream ostream, DateTimeValue value)
	{
		// A null argument becomes a default DateTimeValue, whose null value field the nested
		// helper then writes as zeroed fields.
		if (value == null)
			value = new DateTimeValue ();
		DateTimeInfoHelper.write(ostream, value.value);
		ostream.write_boolean(value.isNull);
	}

	/** 
	 * The list of child helpers needed to operate on an instance of XDT::DateTimeValue
	 */
	public static final java.lang.Class[] CHILD_HELPERS = new java.lang.Class[] { DateTimeInfoHelper.class,
																						   };

	/** 
	 * CORBA IDL for XDT::DateTimeValue
	 * @return a string containing the IDL format of XDT::DateTimeValue
	 */
	public static String _idl() {
		return "XDT::DateTimeValue";
	}
	
	/** 
	 * DjC repository ID for XDT::DateTimeValue
	 * @return a string containing the repository ID for XDT::DateTimeValue
	 */
	public static String id() {
		return "IDL:XDT/DateTimeValue:1.0";
	}
	
	/** 
	 * Cached type code
	 */
	public static TypeCode _type;

	
	/** 
	 * Return the type code for the DateTimeValue struct
	 * @return org.omg.CORBA.TypeCode
	 */
	public static TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(); 
			// Two members, value then isNull, in wire order.
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];

			_members[0] = new org.omg.CORBA.StructMember("value",
														 DateTimeInfoHelper.type(),
														 null);

			_members[1] = new org.omg.CORBA.StructMember("isNull",
														 orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean),
														 null);

			_type = orb.create_struct_tc(id(),
											"DateTimeValue",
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
	public static DateTimeValue extract (org.omg.CORBA.Any a) {
		// An Any of another type is rejected with BAD_OPERATION.
		if(!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		org.omg.CORBA.portable.InputStream is = a.create_input_stream();
		return read(is);
	}
	
} // class DateTimeValueHelper
