/*
 * Converts DataColumn records to and from CORBA streams and Any values, and supplies their struct
 * TypeCode. write emits two strings, seven shorts and two 32-bit longs, then the property map via
 * PropertyMapHelper. read consumes them in that same order, so both methods and the member list in
 * type() must stay aligned. insert and extract go through write and read.
 */
package XDT;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class DataColumnHelper
{

	private static String	_id	= "IDL:XDT/DataColumn:1.0";

	/**
	 * Helper classes of the nested types this struct is marshalled through; here only the property
	 * map.
	 */
	public static final Class[] CHILD_HELPERS = { PropertyMapHelper.class };

	/**
	 * Marshals the record into the Any's own stream, then loads those bytes back into the Any
	 * tagged with this TypeCode, replacing whatever it held.
	 */
	public static void insert (Any a, DataColumn that)
	{
		OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static DataColumn extract (Any a)
	{
		// An Any holding a different type, such as a DataRow, is refused with BAD_OPERATION before
		// any bytes are read.
		if (!a.type ().equal (type ()))
			throw new BAD_OPERATION();
		return read (a.create_input_stream ());
	}

	public static String _idl ()
	{
		return "XDT::DataColumn";
	}

	public static TypeCode _type	= null;
	public static TypeCode type ()
	{
		// Built on the first call from the singleton ORB and kept in the public static field. A
		// member added here needs matching read and write steps at the same position.
		if (_type == null)
		{
			_type = ORB.init ().create_struct_tc (DataColumnHelper.id (), "DataColumn", new StructMember[]{
				new StructMember ("name", ORB.init ().get_primitive_tc (TCKind.tk_string), null),
				new StructMember ("label", ORB.init ().get_primitive_tc (TCKind.tk_string), null),
				new StructMember ("type", ORB.init ().get_primitive_tc (TCKind.tk_short), null),
				new StructMember ("flags", ORB.init ().get_primitive_tc (TCKind.tk_short), null),
				new StructMember ("displaySize", ORB.init ().get_primitive_tc (TCKind.tk_short), null),
				new StructMember ("isNullable", ORB.init ().get_primitive_tc (TCKind.tk_short), null),
				new StructMember ("isWritable", ORB.init ().get_primitive_tc (TCKind.tk_short), null),
				new StructMember ("precision", ORB.init ().get_primitive_tc (TCKind.tk_short), null),
				new StructMember ("scale", ORB.init ().get_primitive_tc (TCKind.tk_short), null),
				new StructMember ("maxLength", ORB.init ().get_primitive_tc (TCKind.tk_long), null),
				new StructMember ("sqlType", ORB.init ().get_primitive_tc (TCKind.tk_long), null),
				new StructMember ("properties", PropertyMapHelper.type (), null)
			});
		}
		return _type;
	}

	public static String id ()
	{
		return _id;
	}

	public static DataColumn read (InputStream istream)
	{
		DataColumn value = new DataColumn ();
		value.name	= istream.read_string ();
		value.label	= istream.read_string ();
		value.type	= istream.read_short ();
		value.flags	= istream.read_short ();
		value.displaySize	= istream.read_short ();
		value.isNullable	= istream.read_short ();
		value.isWritable	= istream.read_short ();
		value.precision	= istream.read_short ();
		value.scale	= istream.read_short ();
		value.maxLength	= istream.read_long ();
		value.sqlType	= istream.read_long ();
		value.properties	= PropertyMapHelper.read (istream);
		return value;
	}

	public static void write (OutputStream ostream, DataColumn value)
	{
		// A null record is written as a default-constructed DataColumn, so the stream still
		// receives a complete struct.
		if (value == null)
			value = new DataColumn ();
		ostream.write_string (value.name);
		ostream.write_string (value.label);
		ostream.write_short (value.type);
		ostream.write_short (value.flags);
		ostream.write_short (value.displaySize);
		ostream.write_short (value.isNullable);
		ostream.write_short (value.isWritable);
		ostream.write_short (value.precision);
		ostream.write_short (value.scale);
		ostream.write_long (value.maxLength);
		ostream.write_long (value.sqlType);
		PropertyMapHelper.write (ostream, value.properties);
	}

}
