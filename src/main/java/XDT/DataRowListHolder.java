/*
 * Streamable wrapper for a DataRow array whose _read, _write and _type go through
 * DataRowListHelper. Writing a null value sends an empty sequence.
 */
package XDT;

final public class DataRowListHolder implements org.omg.CORBA.portable.Streamable
{

	public DataRow value[];

	public DataRowListHolder ()
	{
	}

	public DataRowListHolder (DataRow[] initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = DataRowListHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		DataRowListHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return DataRowListHelper.type ();
	}

}
