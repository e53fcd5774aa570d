/*
 * Marshals DataRow records for CORBA streams and Any values: a 32-bit type field, then the
 * property map, then the value list, each nested part handled by its own helper. read must consume
 * the parts in exactly the order write emits them, which is also the member order declared in
 * type(). The struct TypeCode is built on first use and kept in a static field.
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

abstract public class DataRowHelper
{

	private static String	_id	= "IDL:XDT/DataRow:1.0";

	public static final Class[] CHILD_HELPERS = { DataValueListHelper.class, PropertyMapHelper.class };

	public static void insert (Any a, DataRow that)
	{
		OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static DataRow extract (Any a)
	{
		// Rejects an Any whose TypeCode differs from the DataRow struct with BAD_OPERATION.
		if (!a.type ().equal (type ()))
			throw new BAD_OPERATION();
		return read (a.create_input_stream ());
	}

	public static String _idl ()
	{
		return "XDT::DataRow";
	}

	public static TypeCode _type	= null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			_type = ORB.init ().create_struct_tc (DataRowHelper.id (), "DataRow", new StructMember[]{
				new StructMember ("type", ORB.init ().get_primitive_tc (TCKind.tk_long), null),
				new StructMember ("properties", PropertyMapHelper.type (), null),
				new StructMember ("values", DataValueListHelper.type (), null)
			});
		}
		return _type;
	}

	public static String id ()
	{
		return _id;
	}

	public static DataRow read (InputStream istream)
	{
		DataRow value = new DataRow ();
		value.type	= istream.read_long ();
		value.properties	= PropertyMapHelper.read (istream);
		value.values	= DataValueListHelper.read (istream);
		return value;
	}

	public static void write (OutputStream ostream, DataRow value)
	{
		// A null row is replaced with a default-constructed DataRow, so a full struct is still
		// written.
		if (value == null)
			value = new DataRow ();
		ostream.write_long (value.type);
		PropertyMapHelper.write (ostream, value.properties);
		DataValueListHelper.write (ostream, value.values);
	}

}
