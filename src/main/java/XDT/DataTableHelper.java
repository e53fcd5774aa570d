/*
 * Marshals whole DataTable records: the property map, then the column list, then the row list,
 * each delegated to its helper. A table's bytes are therefore those three encodings in sequence.
 * read must take the parts in the same order write sends them, matching the struct members
 * declared in type(). insert and extract reuse these routines for Any values.
 */
package XDT;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class DataTableHelper
{

	private static String	_id	= "IDL:XDT/DataTable:1.0";

	public static final Class[] CHILD_HELPERS = { DataColumnListHelper.class, DataRowListHelper.class, PropertyMapHelper.class };

	public static void insert (Any a, DataTable that)
	{
		OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static DataTable extract (Any a)
	{
		// The TypeCode comparison covers the nested column and row types too, so an Any holding a
		// differently shaped struct is refused with BAD_OPERATION.
		if (!a.type ().equal (type ()))
			throw new BAD_OPERATION();
		return read (a.create_input_stream ());
	}

	public static String _idl ()
	{
		return "XDT::DataTable";
	}

	public static TypeCode _type	= null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			_type = ORB.init ().create_struct_tc (DataTableHelper.id (), "DataTable", new StructMember[]{
				new StructMember ("properties", PropertyMapHelper.type (), null),
				new StructMember ("columns", DataColumnListHelper.type (), null),
				new StructMember ("rows", DataRowListHelper.type (), null)
			});
		}
		return _type;
	}

	public static String id ()
	{
		return _id;
	}

	public static DataTable read (InputStream istream)
	{
		DataTable value = new DataTable ();
		value.properties	= PropertyMapHelper.read (istream);
		value.columns	= DataColumnListHelper.read (istream);
		value.rows	= DataRowListHelper.read (istream);
		return value;
	}

	public static void write (OutputStream ostream, DataTable value)
	{
		// A null table is written as a default-constructed DataTable.
		if (value == null)
			value = new DataTable ();
		PropertyMapHelper.write (ostream, value.properties);
		DataColumnListHelper.write (ostream, value.columns);
		DataRowListHelper.write (ostream, value.rows);
	}

}
