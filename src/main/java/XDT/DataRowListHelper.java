/*
 * Marshals DataRow arrays as an unbounded CORBA sequence of DataRow structs. write sends a ulong
 * count and then each row through DataRowHelper. read allocates an array of that length and fills
 * it in order. insert and extract apply the same layout to Any values.
 */
package XDT;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class DataRowListHelper
{

	private static String	_id	= "IDL:XDT/DataRowList:1.0";

	public static final Class[] CHILD_HELPERS = { DataRowHelper.class };

	public static void insert (Any a, DataRow[] that)
	{
		OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static DataRow[] extract (Any a)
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
			_type = ORB.init ().create_sequence_tc (0, DataRowHelper.type ());
		}
		return _type;
	}

	public static String id ()
	{
		return _id;
	}

	public static DataRow[] read (InputStream istream)
	{
		DataRow value[] = null;
		// The count read here sizes the array: a count of 3 allocates three slots and reads three
		// rows, while a count of 0 gives an empty array.
		int _len0 = istream.read_ulong ();
		value = new DataRow[_len0];
		for (int _o1 = 0;_o1 < value.length; ++_o1)
			value[_o1] = DataRowHelper.read (istream);
		return value;
	}

	public static void write (OutputStream ostream, DataRow[] value)
	{
		if (value == null)
			value = new DataRow[0];
		ostream.write_ulong (value.length);
		for (int _i0 = 0;_i0 < value.length; ++_i0)
			DataRowHelper.write (ostream, value[_i0]);
	}

}
