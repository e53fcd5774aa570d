/*
 * Marshals DataColumn arrays as an unbounded CORBA sequence: a ulong element count, then each
 * column written by DataColumnHelper, with read mirroring that layout. insert and extract apply
 * the same routines to Any values, and type() caches a sequence TypeCode built over the column
 * struct TypeCode.
 */
package XDT;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class DataColumnListHelper
{

	private static String	_id	= "IDL:XDT/DataColumnList:1.0";

	public static final Class[] CHILD_HELPERS = { DataColumnHelper.class };

	public static void insert (Any a, DataColumn[] that)
	{
		OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static DataColumn[] extract (Any a)
	{
		if (!a.type ().equal (type ()))
			throw new BAD_OPERATION();
		return read (a.create_input_stream ());
	}

	public static TypeCode _type	= null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			// Bound 0 marks the sequence as unbounded.
			_type = ORB.init ().create_sequence_tc (0, DataColumnHelper.type ());
		}
		return _type;
	}

	public static String id ()
	{
		return _id;
	}

	public static DataColumn[] read (InputStream istream)
	{
		DataColumn value[] = null;
		int _len0 = istream.read_ulong ();
		value = new DataColumn[_len0];
		for (int _o1 = 0;_o1 < value.length; ++_o1)
			value[_o1] = DataColumnHelper.read (istream);
		return value;
	}

	public static void write (OutputStream ostream, DataColumn[] value)
	{
		// A null array goes out as count 0 with no elements, so reading it back yields an empty
		// array rather than null.
		if (value == null)
			value = new DataColumn[0];
		ostream.write_ulong (value.length);
		for (int _i0 = 0;_i0 < value.length; ++_i0)
			DataColumnHelper.write (ostream, value[_i0]);
	}

}
