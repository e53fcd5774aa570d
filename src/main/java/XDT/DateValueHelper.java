package XDT;

import org.omg.CORBA.TypeCode;

/**
 * Helper class for : DateValue
 *  
 */
public abstract class DateValueHelper
{

	/**
	 * Insert the type XDT::DateValue into a 
	 * @param a an Any
	 * @param that the value to insert into a
	 */
	public static void insert (org.omg.CORBA.Any a, DateValue that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Read XDT::DateValue from a marshalled stream
	 * @param istream the input stream from which to read the XDT::DateValue value
	 * @return the read XDT::DateValue value
	 */
	public static DateValue read(org.omg.CORBA.portable.InputStream istream)
	{
		DateValue new_one = new DateValue ();
		// The nested date is read before the isNull flag, matching write.
		new_one.value = DateInfoHelper.read(istream);
		new_one.isNull = istream.read_boolean();
		return new_one;

	}

	/**
	 * Write XDT::DateValue into a marshalled stream
	 * @param ostream the output stream into which the XDT::DateValue will be written
	 * @param value the XDT::DateValue to be written to the stream
	 */
	public static void write (org.omg.CORBA.portable.OutputStream ostream, DateValue value)
	{
		// A null argument becomes a default DateValue; its null date is written as zeroed fields.
		if (value == null)
			value = new DateValue ();
		DateInfoHelper.write(ostream, value.value);
		ostream.write_boolean(value.isNull);
	}

	/** 
	 * The list of child helpers needed to operate on an instance of XDT::DateValue
	 */
	public static final java.lang.Class[] CHILD_HELPERS = new java.lang.Class[] { DateInfoHelper.class,
																						   };

	/** 
	 * CORBA IDL for XDT::DateValue
	 * @return a string containing the IDL format of XDT::DateValue
	 */
	public static String _idl() {
		return "XDT::DateValue";
	}
	
	/** 
	 * DjC repository ID for XDT::DateValue
	 * @return a string containing the repository ID for XDT::DateValue
	 */
	public static String id() {
		return "IDL:XDT/DateValue:1.0";
	}
	
	/** 
	 * Cached type code
	 */
	public static TypeCode _type;

	
	/** 
	 * Return the type code for the DateValue struct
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
														 DateInfoHelper.type(),
														 null);

			_members[1] = new org.omg.CORBA.StructMember("isNull",
														 orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean),
														 null);

			_type = orb.create_struct_tc(id(),
											"DateValue",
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
	public static DateValue extract (org.omg.CORBA.Any a) {
		// An Any of another type is rejected with BAD_OPERATION.
		if(!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		org.omg.CORBA.portable.InputStream is = a.create_input_stream();
		return read(is);
	}
	
} // class DateValueHelper
