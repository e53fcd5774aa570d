/*
 * Streamable wrapper holding one DataRow, delegating marshalling and its TypeCode to
 * DataRowHelper. _read replaces value with a newly read row.
 */
package XDT;

final public class DataRowHolder implements org.omg.CORBA.portable.Streamable
{

	public DataRow value;

	public DataRowHolder ()
	{
	}

	public DataRowHolder (DataRow initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = DataRowHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		DataRowHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return DataRowHelper.type ();
	}

}
