package XDT;

import org.omg.CORBA.TypeCode;

/**
 * Helper class for : DataValue
 *  
 */
public abstract class DataValueHelper
{

	/**
	 * Insert the type XDT::DataValue into a 
	 * @param a an Any
	 * @param that the value to insert into a
	 */
	public static void insert (org.omg.CORBA.Any a, DataValue that)
	{
		// The value is marshalled and then read back into the Any together with the union type
		// code, so the Any holds both the data and its type.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Read XDT::DataValue from a marshalled stream
	 * @param istream the input stream from which to read the XDT::DataValue value
	 * @return the read XDT::DataValue value
	 */
	public static DataValue read(org.omg.CORBA.portable.InputStream istream)
	{
		// A discriminator outside 0 and 1001 to 1014 matches no case, so the new union is returned
		// unset and no branch data is consumed from the stream.
		DataValue new_one = new DataValue ();
      // The discriminator is marshalled as a CORBA short first, ahead of the branch data, and must
      // stay in the same order as write.
      short u__disc = istream.read_short();
      switch (u__disc)
      {
        case  0 : new_one.nullValue( istream.read_short()); break;
        // Each case reads exactly the wire type that the matching case in write emits; changing
        // one side alone desynchronizes every later value in the stream.
        case  1001 : new_one.binaryValue( ByteArrayHelper.read(istream)); break;
        case  1002 : new_one.stringValue( istream.read_string()); break;
        case  1003 : new_one.booleanValue( istream.read_boolean()); break;
        case  1004 : new_one.floatValue( istream.read_float()); break;
        case  1005 : new_one.doubleValue( istream.read_double()); break;
        case  1006 : new_one.byteValue( istream.read_octet()); break;
        case  1007 : new_one.shortValue( istream.read_short()); break;
        // A CORBA long is 32 bits, so it maps to a Java int here, and a longlong maps to a Java
        // long.
        case  1008 : new_one.intValue( istream.read_long()); break;
        case  1009 : new_one.longValue( istream.read_longlong()); break;
        // Decimal and integer branches travel as strings, so precision is kept as text rather than
        // bounded by a numeric type.
        case  1010 : new_one.decimalValue( istream.read_string()); break;
        case  1011 : new_one.integerValue( istream.read_string()); break;
        case  1012 : new_one.dateValue( DateInfoHelper.read(istream)); break;
        case  1013 : new_one.timeValue( TimeInfoHelper.read(istream)); break;
        case  1014 : new_one.dateTimeValue( DateTimeInfoHelper.read(istream)); break;
      }
		return new_one;

	}

	/**
	 * Write XDT::DataValue into a marshalled stream
	 * @param ostream the output stream into which the XDT::DataValue will be written
	 * @param value the XDT::DataValue to be written to the stream
	 */
	public static void write (org.omg.CORBA.portable.OutputStream ostream, DataValue value)
	{
		// A null union is written as a default-constructed DataValue, so the receiver gets a value
		// rather than a missing one.
		if (value == null)
			value = new DataValue ();
		ostream.write_short(value.discriminator());
      // The switch must use the same discriminator just written; a value whose discriminator has
      // no case writes only the short.
      switch (value.discriminator())
      {
        case  0 : ostream.write_short(value.nullValue()); break;
        case  1001 : ByteArrayHelper.write(ostream, value.binaryValue()); break;
        case  1002 : ostream.write_string(value.stringValue()); break;
        case  1003 : ostream.write_boolean(value.booleanValue()); break;
        case  1004 : ostream.write_float(value.floatValue()); break;
        case  1005 : ostream.write_double(value.doubleValue()); break;
        case  1006 : ostream.write_octet(value.byteValue()); break;
        case  1007 : ostream.write_short(value.shortValue()); break;
        case  1008 : ostream.write_long(value.intValue()); break;
        case  1009 : ostream.write_longlong(value.longValue()); break;
        case  1010 : ostream.write_string(value.decimalValue()); break;
        case  1011 : ostream.write_string(value.integerValue()); break;
        case  1012 : DateInfoHelper.write(ostream, value.dateValue()); break;
        case  1013 : TimeInfoHelper.write(ostream, value.timeValue()); break;
        case  1014 : DateTimeInfoHelper.write(ostream, value.dateTimeValue()); break;
      }
	}

	/** 
	 * The list of child helpers needed to operate on an instance of XDT::DataValue
	 */
	public static final java.lang.Class[] CHILD_HELPERS = new java.lang.Class[] { ByteArrayHelper.class,
																						  DateInfoHelper.class,
																						  DateTimeInfoHelper.class,
																						  TimeInfoHelper.class,
																						   };

	/** 
	 * CORBA IDL for XDT::DataValue
	 * @return a string containing the IDL format of XDT::DataValue
	 */
	public static String _idl() {
		return "XDT::DataValue";
	}
	
	/** 
	 * DjC repository ID for XDT::DataValue
	 * @return a string containing the repository ID for XDT::DataValue
	 */
	public static String id() {
		return "IDL:XDT/DataValue:1.0";
	}
	
	/** 
	 * Cached type code
	 */
	public static TypeCode _type;

	
	/** 
	 * Return the type code for the DataValue union
	 * @return org.omg.CORBA.TypeCode
	 */
	public static TypeCode type ()
	{
		// The type code is built once and cached in a static field; the check is not synchronized,
		// so concurrent first calls may each build one.
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(); 
			// Fifteen members match the fifteen cases in read and write; each label must equal its
			// case value there.
			org.omg.CORBA.UnionMember[] members = new org.omg.CORBA.UnionMember[15];

			org.omg.CORBA.Any label;		
	      label = orb.create_any ();
	      label.insert_short ((short)0);
			members[0] = new org.omg.CORBA.UnionMember ("nullValue", label, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null);

	      label = orb.create_any ();
	      label.insert_short ((short)1001);
			members[1] = new org.omg.CORBA.UnionMember ("binaryValue", label, ByteArrayHelper.type(), null);

	      label = orb.create_any ();
	      label.insert_short ((short)1002);
			members[2] = new org.omg.CORBA.UnionMember ("stringValue", label, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);

	      label = orb.create_any ();
	      label.insert_short ((short)1003);
			members[3] = new org.omg.CORBA.UnionMember ("booleanValue", label, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);

	      label = orb.create_any ();
	      label.insert_short ((short)1004);
			members[4] = new org.omg.CORBA.UnionMember ("floatValue", label, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_float), null);

	      label = orb.create_any ();
	      label.insert_short ((short)1005);
			members[5] = new org.omg.CORBA.UnionMember ("doubleValue", label, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_double), null);

	      label = orb.create_any ();
	      label.insert_short ((short)1006);
			members[6] = new org.omg.CORBA.UnionMember ("byteValue", label, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet), null);

	      label = orb.create_any ();
	      label.insert_short ((short)1007);
			members[7] = new org.omg.CORBA.UnionMember ("shortValue", label, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null);

	      label = orb.create_any ();
	      label.insert_short ((short)1008);
			members[8] = new org.omg.CORBA.UnionMember ("intValue", label, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);

	      label = orb.create_any ();
	      label.insert_short ((short)1009);
			members[9] = new org.omg.CORBA.UnionMember ("longValue", label, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong), null);

	      label = orb.create_any ();
	      label.insert_short ((short)1010);
			members[10] = new org.omg.CORBA.UnionMember ("decimalValue", label, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);

	      label = orb.create_any ();
	      label.insert_short ((short)1011);
			members[11] = new org.omg.CORBA.UnionMember ("integerValue", label, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);

	      label = orb.create_any ();
	      label.insert_short ((short)1012);
			members[12] = new org.omg.CORBA.UnionMember ("dateValue", label, DateInfoHelper.type(), null);

	      label = orb.create_any ();
	      label.insert_short ((short)1013);
			members[13] = new org.omg.CORBA.UnionMember ("timeValue", label, TimeInfoHelper.type(), null);

	      label = orb.create_any ();
	      label.insert_short ((short)1014);
			members[14] = new org.omg.CORBA.UnionMember ("dateTimeValue", label, DateTimeInfoHelper.type(), null);

			// The discriminator type is short, matching the write_short that precedes every
			// branch.
			_type = orb.create_union_tc(id(),
											   "DataValue",
											   orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), 
											   members);
		}
		return _type;
	
	}
	
	/** 
	 * Extract the value using the helper methods,. Throws a
	 * org.omg.CORBA.BAD_OPERATION if the type of the contained value is not the
	 * same as the type code.
	 * @param a an Any containing the union structure
	 * @return the extracted structure
	 */
	public static DataValue extract (org.omg.CORBA.Any a) {
		// Type codes are compared before reading, so an Any holding another type fails fast
		// instead of misreading bytes.
		if(!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		org.omg.CORBA.portable.InputStream is = a.create_input_stream();
		return read(is);
	}
	
} // class DataValueHelper
